/*
 * Error for a failed username and password login, carrying code 401.
 */
package com.selvevex.hootie.error;

public class AuthenticationError extends Error {

    public AuthenticationError() {
        setCode(401);
        setMessage("Invalid Username or Password");
    }
}
