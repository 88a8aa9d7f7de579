/*
 * Part of the stand-in for the app's backend (see StubServer).
 */
package com.zenlavex.stubserver;

import com.google.gson.JsonElement;

/**
 * What a handler answers when a bare RESULT is not enough: a MESSAGE of its own, or raw bytes
 * (an uploaded image served back).
 */
public class Reply {
    final JsonElement result;
    final String message;
    final byte[] bytes;
    final String contentType;

    private Reply(JsonElement result, String message, byte[] bytes, String contentType) {
        this.result = result;
        this.message = message;
        this.bytes = bytes;
        this.contentType = contentType;
    }

    public static Reply ok(JsonElement result, String message) {
        return new Reply(result, message, null, null);
    }

    public static Reply bytes(String contentType, byte[] bytes) {
        return new Reply(null, null, bytes, contentType);
    }
}
