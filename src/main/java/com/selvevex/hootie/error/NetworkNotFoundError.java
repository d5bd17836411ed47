/*
 * Error carrying code 619 with an empty message text.
 */
package com.selvevex.hootie.error;

public class NetworkNotFoundError extends Error {

    public NetworkNotFoundError() {
        setCode(619);
        setMessage("");
    }
}
