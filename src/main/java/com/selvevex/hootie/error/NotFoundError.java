/*
 * Error carrying code 404 with a data-not-found message.
 */
package com.selvevex.hootie.error;

public class NotFoundError extends Error {

    public NotFoundError() {
        setCode(404);
        setMessage("Data Not Found");
    }
}
