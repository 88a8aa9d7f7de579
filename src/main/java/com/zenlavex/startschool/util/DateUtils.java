package com.zenlavex.startschool.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Times of live tasks, written "yyyy-MM-dd HH:mm:ss".
 */
public final class DateUtils {

    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    private DateUtils() {
    }

    /** An epoch time in milliseconds as text. */
    public static String timeDate(long millis) {
        return new SimpleDateFormat(PATTERN, Locale.CHINA).format(new Date(millis));
    }

    /** Milliseconds from now until the time (negative once passed; 0 when unreadable). */
    public static long compareNowTime(String time) {
        try {
            return new SimpleDateFormat(PATTERN, Locale.CHINA).parse(time).getTime() - System.currentTimeMillis();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }
}
