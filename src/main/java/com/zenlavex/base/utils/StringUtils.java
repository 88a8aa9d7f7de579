/*
 * Formats the current time with a caller-given SimpleDateFormat pattern, keeping one formatter per
 * pattern in a lazily created map so repeated calls reuse it.
 */
package com.zenlavex.base.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class StringUtils {

    /**
     * HH is the 24-hour hour, so 14:05 renders as 14:05.
     */
    public final static String PATTERN_TIME = "yyyy-MM-dd HH:mm";

    private StringUtils() {
    }

	/**
	 * Pattern to formatter; grows by one entry per distinct pattern and is never cleared.
	 */
	private static Map<String, SimpleDateFormat> cacheFormat;

	public static String getDate(String parttern) {
		if (cacheFormat == null) {
			cacheFormat = new HashMap<String, SimpleDateFormat>();
		}
		SimpleDateFormat sdf = cacheFormat.get(parttern);
		if (sdf == null) {
			sdf = new SimpleDateFormat(parttern);
			cacheFormat.put(parttern, sdf);
		}
		return sdf.format(new Date(System.currentTimeMillis()));
	}
}
