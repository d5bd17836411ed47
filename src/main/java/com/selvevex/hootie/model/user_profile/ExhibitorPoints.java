/*
 * One entry of exhibitor_points, carrying only its code string, mapped by Jackson.
 */
package com.selvevex.hootie.model.user_profile;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ExhibitorPoints {

    @JsonProperty("code")
    private String code;

    public String getCode() {
        return code;
    }
}
