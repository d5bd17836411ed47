/*
 * Error carrying code 502 with the generic not-responding message.
 */
package com.selvevex.hootie.error;

public class BadGatewayError extends Error {

    public BadGatewayError() {
        setCode(502);
        setMessage("Server Is Not Responding");
    }
}
