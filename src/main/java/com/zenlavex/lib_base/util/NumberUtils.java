package com.zenlavex.lib_base.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 数字格式化
 */
public final class NumberUtils {

    private NumberUtils() {
    }

    /**
     * 保留两位小数（四舍五入）
     */
    public static double formatDouble(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * value 按 pattern 格式化，如 (850.29, "0.0") 为 "850.3"
     */
    public static String divisionToFloat(double value, String pattern) {
        return new DecimalFormat(pattern).format(value);
    }

    /**
     * a / b 保留一位小数，如 (5400, 3600) 为 "1.5"；b 为 0 时为 "0"
     */
    public static String divisionToFloat(long a, long b) {
        return divisionToFloat(a, b, "0.0");
    }

    /**
     * a / b 按 pattern 格式化，如 (45, 10, "0.0") 为 "4.5"；b 为 0 时按 0 格式化
     */
    public static String divisionToFloat(double a, double b, String pattern) {
        return divisionToFloat(b == 0 ? 0 : a / b, pattern);
    }
}
