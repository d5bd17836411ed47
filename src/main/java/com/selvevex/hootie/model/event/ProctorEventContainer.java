/*
 * Maps a JSON reply with the same keys and field types as EventContainer: reply code and message,
 * an event list under "data", the sub-user, the command name, image path strings and a
 * notification count. It is a separate type, so an instance cannot be passed where EventContainer
 * is expected, and values must be copied across. Jackson binds each key through @JsonProperty, and
 * absent keys leave fields null.
 */
package com.selvevex.hootie.model.event;

import com.selvevex.hootie.model.agenda.SubUser;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

public class ProctorEventContainer implements Serializable {

    @JsonProperty("replyCode")
    private String replyCode;
    @JsonProperty("replyMsg")
    private String replyMsg;
    /**
     * A missing "data" key leaves this null rather than empty, so guard before looping over
     * getEvents.
     */
    @JsonProperty("data")
    private List<Event> events = null;
    @JsonProperty("subuser")
    private SubUser subuser;
    @JsonProperty("cmd")
    private String cmd;
    @JsonProperty("EventimgPath")
    private String EventimgPath;
    /**
     * Bound through this field annotation, since the accessors carry no annotation of their own.
     */
    @JsonProperty("LeaderboardimgPath")
    private String LeaderboardimgPath;
    @JsonProperty("FloorMapimgPath")
    private String FloorMapimgPath;

    public String getEventimgPath() {
        return EventimgPath;
    }

    public void setEventimgPath(String eventimgPath) {
        EventimgPath = eventimgPath;
    }

    @JsonProperty("ExhibitorMapimgPath")
    public String getExhibitorMapimgPath() {
        return ExhibitorMapimgPath;
    }

    @JsonProperty("ExhibitorMapimgPath")
    public void setExhibitorMapimgPath(String exhibitorMapimgPath) {
        ExhibitorMapimgPath = exhibitorMapimgPath;
    }

    /**
     * Field, getter and setter all name "ExhibitorMapimgPath", so Jackson treats them as one
     * property even though the field is declared below its accessors.
     */
    @JsonProperty("ExhibitorMapimgPath")
    private String ExhibitorMapimgPath;

    @JsonProperty("global_noty_count")
    public String getGlobal_noty_count() {
        return global_noty_count;
    }

    @JsonProperty("global_noty_count")
    public void setGlobal_noty_count(String global_noty_count) {
        this.global_noty_count = global_noty_count;
    }

    /**
     * A count delivered as a String; convert it before comparing or adding.
     */
    @JsonProperty("global_noty_count")
    private String global_noty_count;

    /**
     * The reply code is a String, so compare it with equals rather than as a number.
     */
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
    public List<Event> getEvents() {
        return events;
    }

    @JsonProperty("data")
    public void setEvents(List<Event> events) {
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

    public String getLeaderboardimgPath() {
        return LeaderboardimgPath;
    }

    public void setLeaderboardimgPath(String leaderboardimgPath) {
        LeaderboardimgPath = leaderboardimgPath;
    }

    public String getFloorMapimgPath() {
        return FloorMapimgPath;
    }

    public void setFloorMapimgPath(String floorMapimgPath) {
        FloorMapimgPath = floorMapimgPath;
    }

}
