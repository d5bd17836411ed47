package com.selvevex.hootie.error;

/**
 * A response code and the message shown to the user for it.
 */
public class Error {

    /**
     * code is only written; nothing here reads it back, only the message.
     */
    private int code;
    private String message;

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
