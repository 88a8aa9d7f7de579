/*
 * Formats a byte count as a short label with 1024-based units, choosing K, M or GB by its size.
 */
package chatroom.picker.util;

import java.math.BigDecimal;

public class PickerUtil {

	/**
	 * 文件大小
	 */
	public static String getFileSizeString(long size) {
		// Zero and negative sizes both print as 0B.
		if (size <= 0)
			return "0B";
		if (size < 1024) {
			return size + "B";
		} else if (size >= 1024 && size < 1024 * 1024) {// K
			double dout = new Double(size) / new Double(1024);
			BigDecimal bd = new BigDecimal(dout);
			// Kilobytes round half-up to a whole number, so 1536 bytes becomes 2K.
			bd = bd.setScale(0, BigDecimal.ROUND_HALF_UP);
			return (int) bd.doubleValue() + "K";
		} else if (size >= 1024 * 1024 && size < 1024 * 1024 * 1024) {// M
			double dout = new Double(size) / new Double(1024 * 1024);
			BigDecimal bd = new BigDecimal(dout);
			bd = bd.setScale(1, BigDecimal.ROUND_HALF_UP);
			// One decimal place for megabytes, so 1572864 bytes prints 1.5M and 1048576 prints
			// 1.0M.
			return bd.doubleValue() + "M";
		} else {// G
			double dout = new Double(size) / new Double(1024 * 1024 * 1024);
			BigDecimal bd = new BigDecimal(dout);
			// Gigabytes keep two decimals and use the suffix GB.
			bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
			return bd.doubleValue() + "GB";
		}
	}

}
