/*
 * Static log gate for the push code: d() forwards each message to the current ILogger under one
 * fixed tag.
 */
package com.zenlavex.push.logs;

import android.util.Log;

/**
 * 推送日志：默认输出到 Logcat，可替换输出对象，可关闭
 */
public final class PushLog {
    private static final String TAG = "PmPush";
    private static ILogger sLogger = (tag, message) -> Log.d(tag, message);
    private static boolean sDebug = true;

    private PushLog() {
    }

    public static void setLogger(ILogger logger) {
        sLogger = logger;
    }

    public static void debug(boolean debug) {
        sDebug = debug;
    }

    public static void d(String message) {
        // Output happens only while debug is on and a logger is set, so setLogger(null) also
        // silences it.
        if (sDebug && sLogger != null) {
            sLogger.log(TAG, message);
        }
    }
}
