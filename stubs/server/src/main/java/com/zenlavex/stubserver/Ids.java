/*
 * Part of the stand-in for the app's backend (see StubServer).
 */
package com.zenlavex.stubserver;

/**
 * Ids as the app writes them in paths and links (its EncryptDecryptUtils.encodeId): id n travels
 * as n * 30 + 20 written in base 32 (digits 0-9a-v). The server has its own copy of the rule.
 */
public final class Ids {
    private Ids() {
    }

    public static String encode(int id) {
        return Long.toString(id * 30L + 20, 32);
    }

    /** The id, or -1 when the text is no encoded id. */
    public static int decode(String code) {
        try {
            long v = Long.parseLong(code.trim(), 32);
            return v > 20 && (v - 20) % 30 == 0 ? (int) ((v - 20) / 30) : -1;
        } catch (RuntimeException e) {
            return -1;
        }
    }
}
