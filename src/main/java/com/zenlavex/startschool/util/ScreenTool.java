/*
 * Reads the default display's metrics through the activity's window manager and returns the height
 * in pixels.
 */
package com.zenlavex.startschool.util;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Screen sizes.
 */
public final class ScreenTool {

    private ScreenTool() {
    }

    public static int getDisplayHeight(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }
}
