/*
 * Reply of a badge scan: reply code and message, an image path, the matched lead list, tags and a
 * sub-user point. Jackson or Gson maps it. The list and object fields are null when their keys are
 * absent.
 */
package com.selvevex.hootie.model.scancode;

import com.selvevex.hootie.model.leads.LeadsList;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ScanCodeContainer {

    @JsonProperty("replyCode")
    @SerializedName("replyCode")
    private String replyCode;
    @JsonProperty("replyMsg")
    @SerializedName("replyMsg")
    private String replyMsg;
    /**
     * Read as a plain string; nothing here joins it to any lead's image.
     */
    @JsonProperty("imgPath")
    @SerializedName("imgPath")
    private String imgPath;
    /**
     * The scanned badge's lead; callers read element 0.
     */
    @JsonProperty("data")
    @SerializedName("data")
    private List<LeadsList> data = null;
    /**
     * Null, not empty, when the reply has no tags key.
     */
    @JsonProperty("tags")
    @SerializedName("tags")
    private List<Tags> tags = null;
    /**
     * A nested object whose only field read here is its id.
     */
    @JsonProperty("subUserPoint")
    @SerializedName("subUserPoint")
    private SubUserPoint subUserPoint;

    public String getReplyCode() {
        return replyCode;
    }

    public String getReplyMsg() {
        return replyMsg;
    }

    public String getImgPath() {
        return imgPath;
    }

    public List<LeadsList> getData() {
        return data;
    }

    public List<Tags> getTags() {
        return tags;
    }

    public SubUserPoint getSubUserPoint() {
        return subUserPoint;
    }
}
