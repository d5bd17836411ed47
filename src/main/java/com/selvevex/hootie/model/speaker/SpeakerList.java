/*
 * One speaker as Jackson reads it: name, lname, company_name and image, all strings with getters
 * only.
 */
package com.selvevex.hootie.model.speaker;

import com.fasterxml.jackson.annotation.JsonProperty;

public class SpeakerList {

    @JsonProperty("name")
    private String name;
    @JsonProperty("lname")
    private String lname;
    @JsonProperty("company_name")
    private String companyName;
    @JsonProperty("image")
    private String image;

    public String getName() {
        return name;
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
}
