/*
 * Error carrying code 403, whose message reports an expired session.
 */
package com.selvevex.hootie.error;

public class ForbiddenError extends Error {

    public ForbiddenError() {
        setCode(403);
        setMessage("Session Is Expired");
    }
}
