/*
 * Part of the stand-in for the app's backend (see StubServer).
 */
package com.zenlavex.stubserver;

/**
 * A refused request: the reply carries CODE and MESSAGE (and, for the endpoints the app reads as
 * a plain JsonObject, the message again as RESULT, which the app shows as the error text).
 */
public class ApiError extends RuntimeException {
    public final int code;

    public ApiError(int code, String message) {
        super(message);
        this.code = code;
    }
}
