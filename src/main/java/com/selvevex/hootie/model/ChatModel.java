/*
 * Serializable holder for one chat message: its text, a type, a message type, a thumbnail path,
 * two media names and a flag that marks it as sent by the local user. The only constructor sets
 * the text, flag, type and thumbnail path. media_name, media_org_name and msg_type start null and
 * are filled only through their setters.
 */
package com.selvevex.hootie.model;

import java.io.Serializable;

public class ChatModel implements Serializable
{
    private String type;
    private String message;
    private String thumb_path;
    private String media_name;
    private String media_org_name;
    private String msg_type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * isMe and getIsme both return the same isMe field, so callers may use either.
     */
    public boolean isMe() {
        return isMe;
    }

    public String getMedia_name() {
        return media_name;
    }

    public void setMedia_name(String media_name) {
        this.media_name = media_name;
    }

    public String getMedia_org_name() {
        return media_org_name;
    }

    public void setMedia_org_name(String media_org_name) {
        this.media_org_name = media_org_name;
    }

    public String getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }

    public String getThumb_path() {
        return thumb_path;
    }

    public void setThumb_path(String thumb_path) {
        this.thumb_path = thumb_path;
    }

    /**
     * Declared after the accessors but read by both isMe and getIsme; setMe is its only setter
     * besides the constructor.
     */
    private boolean isMe;

    public boolean getIsme() {
        return isMe;
    }

    public void setMe(boolean isMe) {
        this.isMe = isMe;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * The only constructor. With no no-argument form, any framework that builds instances
     * reflectively must be able to use these four arguments.
     */
    public ChatModel(String message, boolean isMe,String type,String thumb_path) {
        super();
        this.message = message;
        this.isMe = isMe;
        this.type = type;
        this.thumb_path = thumb_path;
    }

}
