/*
 * Stand-in for the older Polyv VOD player API (com.easefun.polyvsdk), which no registry serves:
 * only what the older app calls.
 */
package com.easefun.polyvsdk.util;

import android.app.Activity;
import android.util.DisplayMetrics;

public class ScreenTool {

    /** Width and height of the player in portrait: the screen's width at 16:9. */
    public static int[] getNormalWH(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int w = Math.min(dm.widthPixels, dm.heightPixels);
        return new int[]{w, w * 9 / 16};
    }
}
