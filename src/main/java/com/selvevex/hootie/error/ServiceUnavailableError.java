/*
 * Error carrying code 503 with the generic not-responding message.
 */
package com.selvevex.hootie.error;

public class ServiceUnavailableError extends Error {

    public ServiceUnavailableError() {
        setCode(503);
        setMessage("Server Is Not Responding");
    }
}
