/*
 * One lead as Jackson or Gson reads it: id, fname, lname, company, image, email, phone and title.
 * AddNoteActivity and Notes receive it as a Serializable Intent extra under AppConstants.LeadData,
 * and both send getId as text in their requests.
 */
package com.selvevex.hootie.model.leads;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LeadsList implements Serializable {

    /**
     * An Integer turned into text by String.valueOf in the note requests: id 42 is sent as "42",
     * and a missing id as "null".
     */
    @JsonProperty("id")
    @SerializedName("id")
    private Integer id;
    /**
     * fname and lname are separate keys, and nothing here joins them.
     */
    @JsonProperty("fname")
    @SerializedName("fname")
    private String fname;
    @JsonProperty("lname")
    @SerializedName("lname")
    private String lname;
    @JsonProperty("company_name")
    @SerializedName("company_name")
    private String companyName;
    @JsonProperty("image")
    @SerializedName("image")
    private String image;
    @JsonProperty("email")
    @SerializedName("email")
    private String email;
    @JsonProperty("phone")
    @SerializedName("phone")
    private String phone;
    @JsonProperty("title")
    @SerializedName("title")
    private String title;

    public Integer getId() {
        return id;
    }

    public String getFname() {
        return fname;
    }

    public String getLname() {
        return lname;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getImage() {
        return image;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getTitle() {
        return title;
    }
}
