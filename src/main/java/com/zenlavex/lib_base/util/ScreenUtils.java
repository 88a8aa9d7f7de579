/*
 * Reads pixel sizes from the given context's display metrics and reads density from the system
 * resources, so the density call needs no context.
 */
package com.zenlavex.lib_base.util;

import android.content.Context;
import android.content.res.Resources;

/**
 * 屏幕尺寸
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static int getScreenWidth(Context context) {
        // widthPixels follows the current orientation.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float getScreenDensity() {
        return Resources.getSystem().getDisplayMetrics().density;
    }
}
