/*
 * Static date helpers that compare times with the device clock, using the default time zone and
 * locale.
 */
package com.zenlavex.common.widget.wheelpicker.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public class DateUtils {

    /**
     * 现在距离 time（毫秒）过去了多久
     *
     * @param unit "d" 天，"h" 小时，"m" 分钟，其他按秒
     */
    public static long getTimeDifference(long time, String unit) {
        // A time in the future gives a negative difference; the division truncates toward zero, so
        // 36 hours gives 1 day.
        long diff = System.currentTimeMillis() - time;
        // Switching on a String throws NullPointerException when unit is null.
        switch (unit) {
            case "d":
                return diff / (24 * 60 * 60 * 1000L);
            case "h":
                return diff / (60 * 60 * 1000L);
            case "m":
                return diff / (60 * 1000L);
            default:
                return diff / 1000L;
        }
    }

    /**
     * 今天之后第 days 天的日期（负数为之前）
     */
    public static String getIntervalDate(String pattern, int days) {
        Calendar calendar = Calendar.getInstance();
        // Adding to DAY_OF_YEAR crosses year boundaries: -1 on 1 January gives 31 December of the
        // year before.
        calendar.add(Calendar.DAY_OF_YEAR, days);
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(calendar.getTime());
    }

    /**
     * date 是否是今天
     */
    public static boolean isSameDay(Date date) {
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        Calendar today = Calendar.getInstance();
        // Both the year and the day of the year must match, so the same date in another year is
        // not today.
        return day.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                && day.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * time（毫秒）是否是今天
     */
    public static boolean compareToday(long time) {
        return isSameDay(new Date(time));
    }
}
