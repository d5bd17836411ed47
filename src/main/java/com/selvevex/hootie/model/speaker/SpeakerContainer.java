/*
 * Jackson-only reply for speakers: a message, the speaker list under data (null when that key is
 * absent) and imgPath, which sits beside the list.
 */
package com.selvevex.hootie.model.speaker;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class SpeakerContainer {

    @JsonProperty("replyMsg")
    private String replyMsg;
    @JsonProperty("data")
    private List<SpeakerList> data = null;
    @JsonProperty("imgPath")
    private String imgPath;

    public String getReplyMsg() {
        return replyMsg;
    }

    public List<SpeakerList> getData() {
        return data;
    }

    public String getImgPath() {
        return imgPath;
    }
}
