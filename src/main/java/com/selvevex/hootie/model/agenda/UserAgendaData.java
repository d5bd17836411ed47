/*
 * An agenda user's id, name, company and image, read from the keys id, name, company_name and
 * image by Jackson or Gson, and Serializable. Setters exist for every field, so an instance can
 * also be built in code.
 */
package com.selvevex.hootie.model.agenda;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserAgendaData implements Serializable {

    /**
     * Filled by the parsers or by setId, but no getter here returns it.
     */
    @JsonProperty("id")
    @SerializedName("id")
    private String id;
    @JsonProperty("name")
    @SerializedName("name")
    private String name;
    @JsonProperty("company_name")
    @SerializedName("company_name")
    private String companyName;
    @JsonProperty("image")
    @SerializedName("image")
    private String image;

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
