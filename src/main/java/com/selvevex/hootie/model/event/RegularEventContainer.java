/*
 * Maps a JSON reply whose "data" list holds RegularEvent items, alongside the reply code, message,
 * sub-user, command name and one event image path. It has none of the leaderboard, floor map,
 * exhibitor map or notification count keys that EventContainer reads, so those values are not
 * available from this type. Jackson fills it through the @JsonProperty names.
 */
package com.selvevex.hootie.model.event;

import com.selvevex.hootie.model.agenda.SubUser;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

public class RegularEventContainer implements Serializable {

    @JsonProperty("replyCode")
    private String replyCode;
    @JsonProperty("replyMsg")
    private String replyMsg;
    /**
     * Null when the reply has no "data" key, so callers must check before iterating.
     */
    @JsonProperty("data")
    private List<RegularEvent> events = null;
    @JsonProperty("subuser")
    private SubUser subuser;
    @JsonProperty("cmd")
    private String cmd;
    /**
     * The capitalized key is bound by this field annotation, because the accessors carry none.
     */
    @JsonProperty("EventimgPath")
    private String EventimgPath;

    public String getEventimgPath() {
        return EventimgPath;
    }

    public void setEventimgPath(String eventimgPath) {
        EventimgPath = eventimgPath;
    }

    @JsonProperty("replyCode")
    public String getReplyCode() {
        return replyCode;
    }

    @JsonProperty("replyCode")
    public void setReplyCode(String replyCode) {
        this.replyCode = replyCode;
    }

    @JsonProperty("replyMsg")
    public String getReplyMsg() {
        return replyMsg;
    }

    @JsonProperty("replyMsg")
    public void setReplyMsg(String replyMsg) {
        this.replyMsg = replyMsg;
    }

    @JsonProperty("data")
    public List<RegularEvent> getEvents() {
        return events;
    }

    @JsonProperty("data")
    public void setEvents(List<RegularEvent> events) {
        this.events = events;
    }

    @JsonProperty("subuser")
    public SubUser getSubuser() {
        return subuser;
    }

    @JsonProperty("subuser")
    public void setSubuser(SubUser subuser) {
        this.subuser = subuser;
    }

    @JsonProperty("cmd")
    public String getCmd() {
        return cmd;
    }

    @JsonProperty("cmd")
    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

}
