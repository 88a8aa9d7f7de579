/*
 * Gives two memory figures. The first is the total, read from the first line of /proc/meminfo and
 * turned from kilobytes into gigabytes with one decimal. The second is the memory ActivityManager
 * reports as available, formatted as a size by the platform.
 */
package com.zenlavex.base.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.text.format.Formatter;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * Device memory figures for feedback reports.
 */
public final class PhoneUtils {

    private PhoneUtils() {
    }

    /** Total memory from /proc/meminfo, e.g. "3.8 GB". */
    public static String getTotalMemory() throws IOException {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/meminfo"))) {
            String line = reader.readLine();
            // An empty file, or a first line without a value field, becomes an IOException instead
            // of an index error.
            String[] parts = line == null ? new String[0] : line.trim().split("\\s+");
            if (parts.length < 2) {
                throw new IOException("no MemTotal");
            }
            // The second field is in kB, so dividing by 1024 × 1024 gives GB: 3984588 / 1048576 ≈
            // 3.8.
            return String.format("%.1f GB", Long.parseLong(parts[1]) / (1024f * 1024f));
        }
    }

    /** Memory free for apps. */
    public static String getFreeMemory(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        return Formatter.formatFileSize(context, info.availMem);
    }
}
