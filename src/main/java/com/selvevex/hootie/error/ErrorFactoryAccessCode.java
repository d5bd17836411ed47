/*
 * Instance-method variant for access-code requests: 401 gives AccessCodeAuthenticationError, and
 * 400, 403, 500, 502 and 503 match ErrorFactory. There is no default branch, so every other code,
 * including 404 and 999, returns null and callers need a null check.
 */
package com.selvevex.hootie.error;

public class ErrorFactoryAccessCode {

    public Error createError(final int code) {
        Error error = null;
        switch (code) {
            case 401:
                error = new AccessCodeAuthenticationError();
                break;
            case 400:
                error = new BadRequestError();
                break;
            case 403:
                error = new ForbiddenError();
                break;
            case 502:
                error = new BadGatewayError();
                break;
            case 503:
                error = new ServiceUnavailableError();
                break;
            case 500:
                error = new InternalServerError();
                break;
        }
        return error;
    }
}
