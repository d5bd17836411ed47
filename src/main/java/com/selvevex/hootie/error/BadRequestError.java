/*
 * Error for a rejected request, carrying code 400.
 */
package com.selvevex.hootie.error;

public class BadRequestError extends Error {

    public BadRequestError() {
        setCode(400);
        setMessage("Invalid Request");
    }
}
