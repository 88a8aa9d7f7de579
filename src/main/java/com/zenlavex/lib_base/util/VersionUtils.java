/*
 * Compares dotted version strings segment by segment as integers, padding the shorter one with
 * zeros, so 1.0 equals 1.
 */
package com.zenlavex.lib_base.util;

/**
 * 版本号比较
 */
public final class VersionUtils {

    private VersionUtils() {
    }

    /**
     * 按点分段逐段比较数字，version1 较新为 1，较旧为 -1，相同为 0，如 ("2.10.0", "2.9") 为 1
     */
    public static int compareVersion(String version1, String version2) {
        String[] a = version1 == null ? new String[0] : version1.trim().split("\\.");
        String[] b = version2 == null ? new String[0] : version2.trim().split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? parse(a[i]) : 0;
            int y = i < b.length ? parse(b[i]) : 0;
            if (x != y) {
                return x > y ? 1 : -1;
            }
        }
        return 0;
    }

    private static int parse(String part) {
        // Non-digits are dropped, so 10-beta counts as 10 and a segment with no digits counts as
        // 0. More digits than an int holds throw NumberFormatException.
        String digits = part.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
