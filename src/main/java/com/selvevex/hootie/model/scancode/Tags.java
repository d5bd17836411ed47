/*
 * One entry of the scan reply's tags array: an Integer id, null when missing, and a name. Jackson
 * or Gson fills it.
 */
package com.selvevex.hootie.model.scancode;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

public class Tags {

    @JsonProperty("id")
    @SerializedName("id")
    private Integer id;
    @JsonProperty("name")
    @SerializedName("name")
    private String name;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
