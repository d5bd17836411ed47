/*
 * Error for a rejected access code, carrying code 401.
 */
package com.selvevex.hootie.error;

public class AccessCodeAuthenticationError extends Error {

    public AccessCodeAuthenticationError() {
        setCode(401);
        setMessage("Invalid Access Code");
    }
}
