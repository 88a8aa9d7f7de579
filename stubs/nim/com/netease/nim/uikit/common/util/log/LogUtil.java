/*
 * Stand-in for the NetEase NIM SDK / UIKit, which no registry serves: only what the older app
 * calls.
 */
package com.netease.nim.uikit.common.util.log;

import android.util.Log;

public class LogUtil {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void ui(String msg) {
        Log.i("ui", msg);
    }
}
