/*
 * Maps a JSON reply listing LeadsList entries under "data", with the reply code, message, command
 * name, one image path and a Subuser from this package, a different type from the agenda package's
 * SubUser used by the event containers. Only the fields carry @JsonProperty; the plain getters and
 * setters match the same keys by name.
 */
package com.selvevex.hootie.model.leads;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class LeadsContainer {

    @JsonProperty("replyCode")
    private String replyCode;
    @JsonProperty("replyMsg")
    private String replyMsg;
    /**
     * Left null when "data" is missing.
     */
    @JsonProperty("data")
    private List<LeadsList> data = null;
    @JsonProperty("subuser")
    private Subuser subuser;
    @JsonProperty("cmd")
    private String cmd;
    @JsonProperty("imgPath")
    private String imgPath;

    public String getReplyCode() {
        return replyCode;
    }

    public void setReplyCode(String replyCode) {
        this.replyCode = replyCode;
    }

    public String getReplyMsg() {
        return replyMsg;
    }

    public void setReplyMsg(String replyMsg) {
        this.replyMsg = replyMsg;
    }

    public List<LeadsList> getData() {
        return data;
    }

    public void setData(List<LeadsList> data) {
        this.data = data;
    }

    public Subuser getSubuser() {
        return subuser;
    }

    public void setSubuser(Subuser subuser) {
        this.subuser = subuser;
    }

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

}
