/*
 * Error carrying code 504 with the generic not-responding message.
 */
package com.selvevex.hootie.error;

public class GatewayTimeOutError extends Error {

    public GatewayTimeOutError() {
        setCode(504);
        setMessage("Server Is Not Responding");
    }
}
