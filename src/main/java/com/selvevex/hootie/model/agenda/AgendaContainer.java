/*
 * Jackson-mapped envelope for an agenda list response. It holds a reply code and message, the
 * agenda entries, tracks, a subuser object, a cmd string, a keys string and two image path
 * strings. Each JsonProperty name appears on both the field and its getter and setter, so reading
 * and writing use the same JSON key. The two lists start null, so a response that omits data or
 * tracks leaves them null rather than empty.
 */
package com.selvevex.hootie.model.agenda;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

public class AgendaContainer implements Serializable {

    @JsonProperty("replyCode")
    private String replyCode;
    @JsonProperty("replyMsg")
    private String replyMsg;
    /**
     * The JSON key data fills agendaList, so the Java name differs from the name on the wire.
     */
    @JsonProperty("data")
    private List<AgendaList> agendaList = null;
    @JsonProperty("tracks")
    private List<Tracks> tracks = null;
    @JsonProperty("subuser")
    private SubUser subuser;

    @JsonProperty("keys")
    private String keys;
    @JsonProperty("cmd")
    private String cmd;
    @JsonProperty("imgPath")
    private String imgPath;
    @JsonProperty("attendeeImgPath")
    private String attendeeImgPath;

    /**
     * The keys accessors carry no annotation; the field's JsonProperty and the bean name both
     * resolve to keys, so mapping is unchanged.
     */
    public String getKeys() {
        return keys;
    }

    public void setKeys(String keys) {
        this.keys = keys;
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

    /**
     * Returns the list as read from data. It may be null when the key is absent, so callers should
     * check before iterating.
     */
    @JsonProperty("data")
    public List<AgendaList> getAgendaList() {
        return agendaList;
    }

    @JsonProperty("data")
    public void setAgendaList(List<AgendaList> agendaList) {
        this.agendaList = agendaList;
    }

    @JsonProperty("tracks")
    public List<Tracks> getTracks() {
        return tracks;
    }

    @JsonProperty("tracks")
    public void setTracks(List<Tracks> tracks) {
        this.tracks = tracks;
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

    @JsonProperty("imgPath")
    public String getImgPath() {
        return imgPath;
    }

    @JsonProperty("imgPath")
    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    @JsonProperty("attendeeImgPath")
    public String getAttendeeImgPath() {
        return attendeeImgPath;
    }

    @JsonProperty("attendeeImgPath")
    public void setAttendeeImgPath(String attendeeImgPath) {
        this.attendeeImgPath = attendeeImgPath;
    }
}
