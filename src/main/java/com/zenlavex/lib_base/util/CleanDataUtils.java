/*
 * Reports and clears the app's internal and external cache directories, using DeviceUtils for
 * sizing and FileUtils for deletion.
 */
package com.zenlavex.lib_base.util;

import android.content.Context;
import android.text.format.Formatter;

import java.io.File;

/**
 * 应用缓存的大小与清理
 */
public final class CleanDataUtils {

    private CleanDataUtils() {
    }

    /**
     * 内部与外部缓存目录的总大小，如 "1.2 MB"
     */
    public static String getTotalCacheSize(Context context) {
        // getFolderSize returns 0 for a null directory, so a missing external cache adds nothing.
        long size = DeviceUtils.getFolderSize(context.getCacheDir()) + DeviceUtils.getFolderSize(context.getExternalCacheDir());
        return Formatter.formatFileSize(context, size);
    }

    public static void clearAllCache(Context context) {
        FileUtils.deleteAllInDir(context.getCacheDir());
        File external = context.getExternalCacheDir();
        // The external cache directory is null when external storage is unavailable.
        if (external != null) {
            FileUtils.deleteAllInDir(external);
        }
    }
}
