package com.zenlavex.base.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.text.format.Formatter;

/**
 * Device memory figures for feedback reports.
 */
public final class PhoneUtils {

    private PhoneUtils() {
    }

    /** Total memory, e.g. "3.8 GB" (from the runtime's view of the device). */
    public static String getTotalMemory() {
        return String.format("%.1f GB", Runtime.getRuntime().maxMemory() / (1024f * 1024f * 1024f));
    }

    /** Memory free for apps. */
    public static String getFreeMemory(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        return Formatter.formatFileSize(context, info.availMem);
    }
}
