/*
 * Holds the JSON reply of the profile endpoints. Jackson fills each field from the key named in
 * its annotation, so the reply's "data" object lands in userProfile, next to the status code,
 * message, session id, image path and command strings. The class is Serializable, so Java
 * serialization of an instance also needs UserProfile to be serializable.
 */
package com.selvevex.hootie.model.user_profile;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class UserProfileContainer implements Serializable {

    @JsonProperty("replyCode")
    private String replyCode;
    @JsonProperty("replyMsg")
    private String replyMsg;
    /**
     * Maps the reply's "data" object, not a "userProfile" key; the annotation, not the field name,
     * chooses the JSON key.
     */
    @JsonProperty("data")
    private UserProfile userProfile;
    @JsonProperty("sid")
    private String sid;
    @JsonProperty("imgPath")
    private String imgPath;
    @JsonProperty("cmd")
    private String cmd;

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

    public UserProfile getUserProfile() {
        return userProfile;
    }

    public void setUserProfile(UserProfile userProfile) {
        this.userProfile = userProfile;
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
