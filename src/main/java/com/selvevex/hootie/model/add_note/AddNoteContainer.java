/*
 * Jackson-mapped reply of the add-note call; AddNoteActivity toasts replyMsg and closes only when
 * replyCode is "success".
 */
package com.selvevex.hootie.model.add_note;

import com.fasterxml.jackson.annotation.JsonProperty;

public class AddNoteContainer {

    @JsonProperty("replyCode")
    private String replyCode;
    @JsonProperty("replyMsg")
    private String replyMsg;

    public String getReplyCode() {
        return replyCode;
    }

    public String getReplyMsg() {
        return replyMsg;
    }
}
