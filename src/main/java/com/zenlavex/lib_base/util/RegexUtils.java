/*
 * Matches whole strings against precompiled patterns, with null input always false, and masks the
 * middle of an 11-character phone number.
 */
package com.zenlavex.lib_base.util;

import java.util.regex.Pattern;

/**
 * 手机号、邮箱、网址校验
 */
public final class RegexUtils {

    /**
     * Eleven digits starting with 1 and a second digit from 3 to 9, so 12812345678 fails.
     */
    private static final Pattern MOBILE_EXACT = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    /**
     * Scheme, port and path are optional, but the host needs at least one dot, so a.b passes and a
     * single label fails.
     */
    private static final Pattern URL = Pattern.compile("^(https?://)?[\\w-]+(\\.[\\w-]+)+(:\\d+)?(/\\S*)?$");

    private RegexUtils() {
    }

    public static boolean isMobileExact(CharSequence input) {
        return input != null && MOBILE_EXACT.matcher(input).matches();
    }

    public static boolean isEmail(CharSequence input) {
        return input != null && EMAIL.matcher(input).matches();
    }

    public static boolean isURL(CharSequence input) {
        return input != null && URL.matcher(input).matches();
    }

    /**
     * 手机号中间四位打码，如 13812345678 为 138****5678；不是 11 位时原样返回
     */
    public static String hideMiddlePhone(String phone) {
        if (phone == null || phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
