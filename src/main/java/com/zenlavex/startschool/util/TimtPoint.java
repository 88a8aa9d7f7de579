/*
 * Static helpers for timestamp text, the device's IPv4 address, the installed app's version name,
 * weekday names and a resend countdown label. Second-based timestamps become Date objects by
 * multiplying by 1000 or appending three zeros. The reverse conversion drops the last three digits
 * of the millisecond value. The methods share no state.
 */
package com.zenlavex.startschool.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Locale;

public class TimtPoint {

	private static final int seconds_of_1minute = 60;
	private static final int seconds_of_30minutes = 30 * 60;
	private static final int seconds_of_1day = 24 * 60 * 60;
	private static final int seconds_of_2hour = 2 * 60 * 60;

	/**
	 * Takes a timestamp in seconds and compares it with the current time in seconds; e.g. one 600
	 * seconds old gives "10分钟前", anything from 30 minutes up to 2 hours old gives "1小时前", and a
	 * timestamp in the future lands in the first branch.
	 */
	public static String getTimeElapse(long mss) {
		String display = null;
		long now = new Date().getTime() / 1000;
		long elapse = now - mss;
		if (elapse < seconds_of_1minute) {
			display = "刚刚";
		} else if (elapse < seconds_of_30minutes) {
			display = elapse / 60 + "分钟前";
		} else if (elapse < seconds_of_2hour) {
			display = "1小时前";
		} else if (elapse < seconds_of_1day) {
			SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm",
					Locale.CHINA);
			display = dateFormat.format(new Date(Long.valueOf(mss) * 1000));
		} else {
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd",
					Locale.CHINA);
			display = dateFormat.format(new Date(Long.valueOf(mss) * 1000));
		}
		return display;
	}

	public static String timeStamp2Date(String seconds, String format) {
		if (seconds == null || seconds.isEmpty() || seconds.equals("null")) {
			return "";
		}
		if (format == null || format.isEmpty()) {
			format = "yyyy-MM-dd HH:mm:ss";
		}
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		// Appending "000" turns seconds into milliseconds, e.g. "1" becomes 1000; a non-numeric
		// string makes Long.valueOf throw NumberFormatException.
		return sdf.format(new Date(Long.valueOf(seconds + "000")));
	}

	/**
	 * 日期字符串转为秒级时间戳字符串
	 */
	public static String data(String time) {
		SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
				Locale.CHINA);
		Date date;
		String times = null;
		try {
			date = sdr.parse(time);
			// The first ten digits of the millisecond count are the seconds while that count has
			// thirteen digits; a parse failure leaves the result null.
			times = String.valueOf(date.getTime()).substring(0, 10);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return times;
	}

	/**
	 * 获取手机IP地址
	 * 
	 * @return
	 */
	public static String getPhoneIp() {
		try {
			for (Enumeration<NetworkInterface> en = NetworkInterface
					.getNetworkInterfaces(); en.hasMoreElements();) {
				NetworkInterface intf = en.nextElement();
				for (Enumeration<InetAddress> enumIpAddr = intf
						.getInetAddresses(); enumIpAddr.hasMoreElements();) {
					InetAddress inetAddress = enumIpAddr.nextElement();
					if (!inetAddress.isLoopbackAddress()
							&& (inetAddress instanceof Inet4Address)) {
						Log.e("IP地址", inetAddress.getHostAddress().toString());
						return inetAddress.getHostAddress().toString();
					}
				}
			}
		} catch (Exception ex) {
		}
		return "127.0.0.1";
	}

	public static String getAppVersionName(Context context) {
		String versionName = "";
		try {
			// ---get the package info---
			PackageManager pm = context.getPackageManager();
			PackageInfo pi = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0);
			// Any failure is only printed, leaving the empty string as the result.
			versionName = pm.getPackageInfo(pi.packageName, 0).versionName;
			if (TextUtils.isEmpty(versionName)) {
				return "";
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return versionName;
	}

	/**
	 * 获取星期几使用
	 * 
	 * @param time
	 *            时间
	 */
	public static String getWeek(String time) {
		String Week = "星期";

		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		Calendar c = Calendar.getInstance();
		try {
			c.setTime(format.parse(time));
		} catch (ParseException e) {
			e.printStackTrace();
			return "";
		}

		// Calendar numbers the week from 1 for Sunday to 7 for Saturday, so case 1 appends "日".
		switch (c.get(Calendar.DAY_OF_WEEK)) {
		case 1:
			Week += "日";
			break;
		case 2:
			Week += "一";
			break;
		case 3:
			Week += "二";
			break;
		case 4:
			Week += "三";
			break;
		case 5:
			Week += "四";
			break;
		case 6:
			Week += "五";
			break;
		case 7:
			Week += "六";
			break;
		}

		return Week;
	}

	public static String parseSecondsToDays(int time) {
		int h = time / 3600 / 24;
		int m = (time - h * 3600 * 24) / 3600;
		int s = (time - h * 3600 * 24 - m * 3600) / 60;
		int sc = time - h * 3600 * 24 - m * 3600 - s * 60;
		// Returns the input seconds with the resend suffix, e.g. 60 gives "60秒后重新获取".
		return time + "秒后重新获取";
	}

}
