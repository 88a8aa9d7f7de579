/*
 * Stand-in for the NetEase NIM SDK / UIKit, which no registry serves: only what the older app
 * calls.
 */
package com.netease.nim.uikit.common.util.sys;

public class TimeUtil {
    /** Whole seconds, rounded. */
    public static long getSecondsByMilliseconds(long milliseconds) {
        return Math.round(milliseconds / 1000.0);
    }
}
