/*
 * Wraps the chat contact list found under the reply's data key; getChatdata returns null when that
 * key is absent.
 */
package com.selvevex.hootie.model.chat;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChatContainer {

    @JsonProperty("data")
    @SerializedName("data")
    private List<ChatData> chatdata = null;

    public List<ChatData> getChatdata() {
        return chatdata;
    }
}
