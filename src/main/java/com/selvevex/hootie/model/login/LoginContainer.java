/*
 * Maps a login reply parsed with Gson: reply code and message, a session id, an image path, the
 * command name and the user profile under "data". Every field carries @Expose, so each one is read
 * even when Gson skips unexposed fields.
 */
package com.selvevex.hootie.model.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selvevex.hootie.model.user_profile.UserProfile;

public class LoginContainer {

    @SerializedName("replyCode")
    @Expose
    private String replyCode;
    /**
     * Typed as Object, so Gson stores whatever JSON form the message takes, such as a String for
     * text or a map for an object; check its type before casting.
     */
    @SerializedName("replyMsg")
    @Expose
    private Object replyMsg;
    @SerializedName("sid")
    @Expose
    private String sid;
    @SerializedName("imgPath")
    @Expose
    private String imgPath;
    @SerializedName("cmd")
    @Expose
    private String cmd;
    /**
     * The signed-in user's details.
     */
    @SerializedName("data")
    @Expose
    private UserProfile data;

    /**
     * There is no setter, because Gson writes the field directly by reflection.
     */
    public UserProfile getData() {
        return data;
    }

    public String getReplyCode() {
        return replyCode;
    }

    public void setReplyCode(String replyCode) {
        this.replyCode = replyCode;
    }

    public Object getReplyMsg() {
        return replyMsg;
    }

    public void setReplyMsg(Object replyMsg) {
        this.replyMsg = replyMsg;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

}
