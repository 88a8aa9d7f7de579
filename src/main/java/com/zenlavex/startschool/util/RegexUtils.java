package com.zenlavex.startschool.util;

import java.util.regex.Pattern;

/**
 * Format checks of the student data form and chat messages.
 */
public final class RegexUtils {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    private static final Pattern URL = Pattern.compile("^(https?://)?[\\w-]+(\\.[\\w-]+)+(:\\d+)?(/\\S*)?$");

    private RegexUtils() {
    }

    public static boolean checkMobile(String text) {
        return text != null && MOBILE.matcher(text).matches();
    }

    public static boolean checkEmail(String text) {
        return text != null && EMAIL.matcher(text).matches();
    }

    /** Whether the whole text is a web address. */
    public static boolean checkSimlpeURL(String text) {
        return text != null && URL.matcher(text.trim()).matches();
    }
}
