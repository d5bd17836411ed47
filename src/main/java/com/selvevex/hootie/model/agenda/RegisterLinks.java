/*
 * A register link's label and target, read from register_text and register_link. Jackson and Gson
 * annotations name the same keys, so either parser fills it, and it is Serializable.
 */
package com.selvevex.hootie.model.agenda;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RegisterLinks implements Serializable {

    @JsonProperty("register_text")
    @SerializedName("register_text")
    private String registerText;
    @JsonProperty("register_link")
    @SerializedName("register_link")
    private String registerLink;

    public String getRegisterText() {
        return registerText;
    }

    public String getRegisterLink() {
        return registerLink;
    }
}
