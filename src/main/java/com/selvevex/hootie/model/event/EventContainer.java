/*
 * Holds one parsed JSON reply that carries a list of events together with a reply code and
 * message, the sub-user object, the command name and several image path strings. Jackson fills it
 * by matching each JSON key to the field, getter or setter that carries the same @JsonProperty
 * name. Nothing here checks or derives values, so every field is whatever the reply held, or null
 * when its key was absent.
 */
package com.selvevex.hootie.model.event;

import com.selvevex.hootie.model.agenda.SubUser;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

public class EventContainer implements Serializable {

    @JsonProperty("replyCode")
    private String replyCode;
    @JsonProperty("replyMsg")
    private String replyMsg;
    /**
     * Starts null and stays null if the reply has no "data" key, so callers must check before
     * iterating rather than expecting an empty list.
     */
    @JsonProperty("data")
    private List<Event> events = null;
    @JsonProperty("subuser")
    private SubUser subuser;
    @JsonProperty("cmd")
    private String cmd;
    /**
     * The key starts with a capital letter and is bound through this field annotation, since the
     * getter and setter carry none.
     */
    @JsonProperty("EventimgPath")
    private String EventimgPath;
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
     * Declared after its accessors, which does not matter to Jackson; the same name on field,
     * getter and setter makes them one property.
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
     * Kept as text, so callers must parse it before doing arithmetic on the count.
     */
    @JsonProperty("global_noty_count")
    private String global_noty_count;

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
