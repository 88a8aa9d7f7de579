/*
 * Reports a display cutout by reading the decor view's root window insets, which carry cutouts
 * only from API 28.
 */
package com.zenlavex.lib_base.util;

import android.app.Activity;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.WindowInsets;

/**
 * 刘海屏
 */
public final class NotchUtils {

    private NotchUtils() {
    }

    /**
     * 窗口有 DisplayCutout 时为 true（API 28 起）
     */
    public static boolean hasNotchInScreen(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return false;
        }
        // getRootWindowInsets is null until the decor view is attached, so a call before that
        // returns false.
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        DisplayCutout cutout = insets == null ? null : insets.getDisplayCutout();
        return cutout != null && !cutout.getBoundingRects().isEmpty();
    }
}
