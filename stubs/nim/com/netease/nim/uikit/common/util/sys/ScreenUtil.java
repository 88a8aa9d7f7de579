/*
 * Stand-in for the NetEase NIM SDK / UIKit, which no registry serves: only what the older app
 * calls.
 */
package com.netease.nim.uikit.common.util.sys;

import android.content.res.Resources;

public class ScreenUtil {
    /** The shorter side of the screen in pixels. */
    public static int screenMin = Math.min(Resources.getSystem().getDisplayMetrics().widthPixels,
            Resources.getSystem().getDisplayMetrics().heightPixels);

    public static int dip2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
