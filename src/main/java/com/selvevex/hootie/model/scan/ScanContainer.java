package com.selvevex.hootie.model.scan;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

/**
 * Read by Jackson from a 200 reply and by Gson from an error body.
 */
public class ScanContainer {

    /**
     * Jackson and Gson names must stay equal. A 200 reply is read by one parser and an error body
     * by the other.
     */
    @JsonProperty("replyCode")
    @SerializedName("replyCode")
    private String replyCode;
    @JsonProperty("replyMsg")
    @SerializedName("replyMsg")
    private String replyMsg;

    public String getReplyCode() {
        return replyCode;
    }

    public String getReplyMsg() {
        return replyMsg;
    }
}
