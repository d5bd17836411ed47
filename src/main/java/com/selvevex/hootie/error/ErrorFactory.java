/*
 * Builds a fresh Error subtype with a preset code and message for a numeric status: 400, 401, 403,
 * 404, 500, 502, 503 and 999 each get their own type. Any other value, such as 504, falls to the
 * default branch and yields an UnknownError with code 0, so the result is never null but the input
 * code is lost.
 */
package com.selvevex.hootie.error;

public class ErrorFactory {
    public static Error createError(int code) {
        Error error = null;
        switch (code) {
            case 401:
                error = new AuthenticationError();
                break;
            case 404:
                error = new NotFoundError();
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
            case 999:
                error = new SqliteError();
                break;
            default:
                error = new UnknownError();
        }
        return error;
    }
}
