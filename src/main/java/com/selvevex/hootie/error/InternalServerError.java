/*
 * Error carrying code 500 with the generic not-responding message.
 */
package com.selvevex.hootie.error;

public class InternalServerError extends Error {

    public InternalServerError() {
        setCode(500);
        setMessage("Server Is Not Responding");
    }
}
