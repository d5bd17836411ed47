/*
 * Fallback Error with code 0 that ErrorFactory returns for any unlisted code.
 */
package com.selvevex.hootie.error;

public class UnknownError extends Error {

    public UnknownError() {
        setCode(0);
        setMessage("Server is not responding");
    }
}
