/*
 * Maps a JSON reply whose "data" list holds AgendaList entries, reusing the agenda package's
 * AgendaList and SubUser types, along with the reply code, message, command name and a user image
 * path. Jackson binds each key through the field annotations, and absent keys leave fields null.
 */
package com.selvevex.hootie.model.scan_user;

import com.selvevex.hootie.model.agenda.AgendaList;
import com.selvevex.hootie.model.agenda.SubUser;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

public class ScanUserContainer implements Serializable {

    @JsonProperty("replyCode")
    private String replyCode;
    @JsonProperty("replyMsg")
    private String replyMsg;
    /**
     * Null, not empty, when "data" is absent, so check before iterating getData.
     */
    @JsonProperty("data")
    private List<AgendaList> data = null;
    @JsonProperty("subuser")
    private SubUser subuser;
    @JsonProperty("cmd")
    private String cmd;
    /**
     * The key begins with a capital letter, and this field annotation binds it because the
     * accessors have no annotation.
     */
    @JsonProperty("UserimgPath")
    private String UserimgPath;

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

    public List<AgendaList> getData() {
        return data;
    }

    public void setData(List<AgendaList> data) {
        this.data = data;
    }

    public SubUser getSubuser() {
        return subuser;
    }

    public void setSubuser(SubUser subuser) {
        this.subuser = subuser;
    }

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public String getUserimgPath() {
        return UserimgPath;
    }

    public void setUserimgPath(String userimgPath) {
        UserimgPath = userimgPath;
    }

}
