package com.zenlavex.common.utils;

/**
 * 描述：链接与接口路径中 id 的编码。
 * An id n travels as (n * 30 + 20) written in base 32 (digits 0-9a-v); callers get n back with
 * (base32Decrypt(code) - 20) / 30 and treat a result of 0 or less as "no id".
 */
public class EncryptDecryptUtils {

    public static String encodeId(int id) {
        return Long.toString(id * 30L + 20, 32);
    }

    /**
     * Text that is no base-32 number (null, empty, other characters) gives 0.
     */
    public static long base32Decrypt(String code) {
        try {
            return Long.parseLong(code, 32);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
