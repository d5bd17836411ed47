/*
 * Jackson-only model with identity, contact, company, social links and a list of exhibitor points,
 * all with getters only. Login.saveUser copies id, pid, name, image, email, companyName, phone and
 * roomProctor into AppPreferenceUtils. The three Integers among them are turned into text with
 * String.valueOf.
 */
package com.selvevex.hootie.model.user_profile;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * The signed-in user's profile: "data" of /profile, /proctor_profile and /login.
 */
public class UserProfile {

    /**
     * An Integer, so a missing id is null, and saveUser then stores "null".
     */
    @JsonProperty("id")
    private Integer id;
    @JsonProperty("pid")
    private Integer pid;
    /**
     * saveUser stores name as the full name; fname and lname come from separate keys and are not
     * stored there.
     */
    @JsonProperty("name")
    private String name;
    @JsonProperty("fname")
    private String fname;
    @JsonProperty("lname")
    private String lname;
    @JsonProperty("email")
    private String email;
    @JsonProperty("phone")
    private String phone;
    @JsonProperty("company_name")
    private String companyName;
    /**
     * An Integer that saveUser stores as text, so 1 becomes "1".
     */
    @JsonProperty("room_proctor")
    private Integer roomProctor;
    @JsonProperty("image")
    private String image;
    @JsonProperty("logo")
    private String logo;
    @JsonProperty("description")
    private String description;
    @JsonProperty("website")
    private String website;
    @JsonProperty("fb")
    private String fb;
    @JsonProperty("twitter")
    private String twitter;
    /**
     * The JSON key is the lowercase linkedin; the annotation maps it to the field linkedIn.
     */
    @JsonProperty("linkedin")
    private String linkedIn;
    @JsonProperty("instagram")
    private String instagram;
    /**
     * Null when the key is absent, not an empty list.
     */
    @JsonProperty("exhibitor_points")
    private List<ExhibitorPoints> exhibitorPoints = null;

    public Integer getId() {
        return id;
    }

    public Integer getPid() {
        return pid;
    }

    public String getName() {
        return name;
    }

    public String getFname() {
        return fname;
    }

    public String getLname() {
        return lname;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getCompanyName() {
        return companyName;
    }

    public Integer getRoomProctor() {
        return roomProctor;
    }

    public String getImage() {
        return image;
    }

    public String getLogo() {
        return logo;
    }

    public String getDescription() {
        return description;
    }

    public String getWebsite() {
        return website;
    }

    public String getFb() {
        return fb;
    }

    public String getTwitter() {
        return twitter;
    }

    public String getLinkedIn() {
        return linkedIn;
    }

    public String getInstagram() {
        return instagram;
    }

    public List<ExhibitorPoints> getExhibitorPoints() {
        return exhibitorPoints;
    }
}
