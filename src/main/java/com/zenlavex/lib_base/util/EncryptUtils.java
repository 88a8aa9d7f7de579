/*
 * Computes MD5 digests of UTF-8 text as uppercase hex strings.
 */
package com.zenlavex.lib_base.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 摘要
 */
public final class EncryptUtils {

    private EncryptUtils() {
    }

    /**
     * MD5 的十六进制大写串；data 为 null 时为空串
     */
    public static String encryptMD5ToString(String data) {
        if (data == null) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(data.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // %02X formats a byte's unsigned value in two digits, so -1 gives "FF" and 10
                // gives "0A"; the 16-byte digest becomes 32 characters.
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // A missing algorithm also returns "", the same result as null input.
            return "";
        }
    }
}
