/*
 * Holds only the id of the subUserPoint object, kept as a String and filled by Jackson or Gson.
 */
package com.selvevex.hootie.model.scancode;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

public class SubUserPoint {

    @JsonProperty("id")
    @SerializedName("id")
    private String id;

    public String getId() {
        return id;
    }
}
