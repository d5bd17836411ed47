/*
 * An event with description, times, location, sponsor image and point_code. It is read only
 * through Jackson, since it carries no Gson annotations, and it is Serializable.
 */
package com.selvevex.hootie.model.event;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class RegularEvent implements Serializable {

    /**
     * An Integer, so it is null when the reply has no id.
     */
    @JsonProperty("id")
    private Integer id;
    @JsonProperty("name")
    private String name;
    @JsonProperty("description")
    private String description;
    @JsonProperty("image")
    private String image;
    @JsonProperty("start_date")
    private String startDate;
    @JsonProperty("end_date")
    private String endDate;
    /**
     * Start and end times stay as raw strings, separate from the date fields; nothing here
     * combines or parses them.
     */
    @JsonProperty("st_time")
    private String st_time;
    @JsonProperty("et_time")
    private String et_time;
    @JsonProperty("location")
    private String location;
    @JsonProperty("sponsor_img")
    private String sponsor_img;
    /**
     * Kept as the plain string from point_code.
     */
    @JsonProperty("point_code")
    private String point_code;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getSt_time() {
        return st_time;
    }

    public String getEt_time() {
        return et_time;
    }

    public String getLocation() {
        return location;
    }

    public String getSponsor_img() {
        return sponsor_img;
    }

    public String getPoint_code() {
        return point_code;
    }
}
