/*
 * Turns second counts into clock-style or day-based countdown text, clamping negatives to zero.
 * Formats and compares epoch milliseconds in the default time zone, using Locale.CHINA for
 * formatting.
 */
package com.zenlavex.lib_base.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化与倒计时文字
 */
public final class TimeUtils {

    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private TimeUtils() {
    }

    /**
     * 秒数转为 HH:mm:ss，不足一小时为 mm:ss，如 3725 为 01:02:05，90 为 01:30
     */
    public static String change(int seconds) {
        if (seconds < 0) {
            // Negative input is clamped, so -5 prints 00:00.
            seconds = 0;
        }
        int hour = seconds / 3600;
        int minute = seconds % 3600 / 60;
        int second = seconds % 60;
        // Locale.CHINA keeps the digits ASCII whatever the default locale is.
        return hour > 0 ? String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second)
                : String.format(Locale.CHINA, "%02d:%02d", minute, second);
    }

    /**
     * 秒数转为带天数的倒计时，如 90061 为 1天01:01:01；showDaySuffix 为 false 时不足一天不显示“0天”，为 true 时总显示天数
     */
    public static String transToDay(int seconds, boolean showDaySuffix) {
        if (seconds < 0) {
            seconds = 0;
        }
        int day = seconds / 86400;
        int rest = seconds % 86400;
        String time = String.format(Locale.CHINA, "%02d:%02d:%02d", rest / 3600, rest % 3600 / 60, rest % 60);
        // With showDaySuffix true, 3661 seconds prints 0天01:01:01.
        return day > 0 || showDaySuffix ? day + "天" + time : time;
    }

    /**
     * 秒数转为“天 + 小时”的粗略倒计时，如 (90061, true, "h") 为 1天1h；不足一小时为分钟
     */
    public static String transToDay(int seconds, boolean showDay, String hourUnit) {
        if (seconds < 0) {
            seconds = 0;
        }
        int day = seconds / 86400;
        int hour = seconds % 86400 / 3600;
        if (day == 0 && hour == 0) {
            // Under one hour the text is whole minutes with a floor of 1, so 30 seconds reads 1分钟.
            return Math.max(1, seconds / 60) + "分钟";
        }
        // With showDay false, the days fold into the hours, so 90061 seconds with unit h reads
        // 25h.
        return (showDay && day > 0 ? day + "天" : "") + (showDay ? hour : day * 24 + hour) + hourUnit;
    }

    public static String getDateToString(long millis, String pattern) {
        // A new SimpleDateFormat is made on each call, so no formatter instance is shared between
        // threads.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    public static String millis2String(long millis) {
        return getDateToString(millis, DEFAULT_PATTERN);
    }

    public static String getNowString() {
        return millis2String(System.currentTimeMillis());
    }

    public static boolean isToday(long millis) {
        return isSameDay(millis, System.currentTimeMillis());
    }

    public static boolean isSameDay(long millis1, long millis2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(millis1);
        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(millis2);
        // Calendar.getInstance uses the default time zone, so the same two instants can compare
        // differently on devices set to other zones.
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }
}
