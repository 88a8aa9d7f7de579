/*
 * Formats durations and dates for display: seconds are split into zero-padded day, hour, minute
 * and second TextViews, milliseconds into padded hours (days folded in), minutes and seconds, a
 * "yyyy-MM-dd HH:mm" string is parsed to epoch milliseconds, and a minute count becomes Chinese
 * day/hour/minute text. The methods are static and share no state.
 */
package com.zenlavex.startschool.util;

import android.util.Log;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class TimeUtils {
	private static int mssed = 10;

	/**
	 * 秒(s)转天、小时、分钟、秒
	 * 
	 * @param time
	 * @param tv_day
	 * @param tv_hour
	 * @param tv_minute
	 * @param tv_sc
	 */
	public static void parseSecondsToDays(int time, TextView tv_day,
			TextView tv_hour, TextView tv_minute, TextView tv_sc) {
		// Whole days come off first, then hours, minutes and seconds from what is left; e.g. 90061
		// gives 1, 1, 1, 1, each shown as "01".
		int h = time / 3600 / 24;
		int m = (time - h * 3600 * 24) / 3600;
		int s = (time - h * 3600 * 24 - m * 3600) / 60;
		int sc = time - h * 3600 * 24 - m * 3600 - s * 60;
		Log.e("倒计时时间", h + "天" + m + "小时" + s + "分" + sc + "秒");
		if (h < 10) {
			tv_day.setText("0" + String.valueOf(h));
		} else {
			tv_day.setText(String.valueOf(h));
		}
		if (m < 10) {
			tv_hour.setText("0" + String.valueOf(m));
		} else {
			tv_hour.setText(String.valueOf(m));
		}
		if (s < 10) {
			tv_minute.setText("0" + String.valueOf(s));
		} else {
			tv_minute.setText(String.valueOf(s));
		}
		if (sc < 10) {
			tv_sc.setText("0" + String.valueOf(sc));
		} else {
			tv_sc.setText(String.valueOf(sc));
		}

	}

	/**
	 * 毫秒(ms)转小时
	 * 
	 * @param time
	 * @param tv_hour
	 * @param tv_minute
	 * @param tv_sc
	 * @param tv_mss
	 */
	public static void parsemillToHours(long time, TextView tv_hour,
			TextView tv_minute, TextView tv_sc, TextView tv_mss) {
		long d = time / 24 / 3600 / 1000;
		// Days are folded back into hours, so the hour field can exceed 24: 90061000 ms gives 25
		// hours, 1 minute, 1 second.
		long h = d * 24 + time % (24 * 3600 * 1000L) / 3600 / 1000;
		long m = time % (3600 * 1000L) / 60000;
		long s = time % 60000 / 1000;
		if (h < 10) {
			tv_hour.setText("0" + String.valueOf(h));
		} else {
			tv_hour.setText(String.valueOf(h));
		}
		if (m < 10) {
			tv_minute.setText("0" + String.valueOf(m));
		} else {
			tv_minute.setText(String.valueOf(m));
		}
		if (s < 10) {
			tv_sc.setText("0" + String.valueOf(s));
		} else {
			tv_sc.setText(String.valueOf(s));
		}
	}

	/**
	 * 格式化时间
	 * 
	 * @param time
	 * @return
	 */
	public static long formatDate(String time) {
		SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		// Stays 0 when parsing fails, so callers get the epoch start rather than an exception.
		long d = 0l;
		try {
			d = sf.parse(time).getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return d;
	}
	
	public static String getChineseTimeLength(int length){
		//将分钟转成天、小时、分钟
		int d = length / (24 * 60);
		int h = length % (24 * 60) / 60;
		int m = (length % (24 * 60)) % 60;
		// With any days only days and hours are shown, otherwise hours and minutes, and zero parts
		// are left out: 1505 gives "1天1小时", 125 gives "2小时5分钟", 0 gives an empty string.
		String time = d > 0 ? (d > 0 ? d + "天" : "") + (h > 0 ? h + "小时" : "") : h > 0
				? (h > 0 ? h + "小时" : "") + (m > 0 ? m + "分钟" : "") : m > 0
				? m + "分钟" : "";
		return time;
	}
}
