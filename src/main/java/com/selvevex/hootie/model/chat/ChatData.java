/*
 * One chat contact as Jackson or Gson reads it: id, username, image, company, last message, online
 * and room_access_key. Every field has a getter only, so values come from parsing.
 */
package com.selvevex.hootie.model.chat;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

/**
 * One chat contact; travels to Chat as Gson JSON under "user_data".
 */
public class ChatData {

    /**
     * An Integer, so a reply without id leaves it null instead of 0.
     */
    @JsonProperty("id")
    @SerializedName("id")
    private Integer id;
    @JsonProperty("username")
    @SerializedName("username")
    private String username;
    @JsonProperty("image")
    @SerializedName("image")
    private String image;
    @JsonProperty("company_name")
    @SerializedName("company_name")
    private String companyName;
    @JsonProperty("last_message")
    @SerializedName("last_message")
    private String last_message;
    /**
     * Kept as a String, not a boolean, so it holds whatever text the server sends.
     */
    @JsonProperty("online")
    @SerializedName("online")
    private String online;
    @JsonProperty("room_access_key")
    @SerializedName("room_access_key")
    private String room_access_key;

    public Integer getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getImage() {
        return image;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getLast_message() {
        return last_message;
    }

    public String getOnline() {
        return online;
    }

    public String getRoom_access_key() {
        return room_access_key;
    }
}
