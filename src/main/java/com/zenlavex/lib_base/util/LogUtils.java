/*
 * Gates android.util.Log output behind one static debug flag and a minimum level, both set through
 * setDebug. Every message method funnels into logD, logE or the throwable variant, and each of
 * these checks both values before writing.
 */
package com.zenlavex.lib_base.util;

import android.util.Log;

/**
 * 日志：setDebug 打开后输出，级别为 android.util.Log 的 VERBOSE..ERROR
 * （老代码的 d/e/isLog/updateLogStatus 是同一开关的另一组名字）。
 */
public final class LogUtils {

    private static final String TAG = "StartSchool";

    private static boolean sDebug;
    private static int sLevel = Log.VERBOSE;

    private LogUtils() {
    }

    /**
     * @param isDebug 是否输出日志
     * @param level   最低输出级别；不在 VERBOSE..ASSERT 之内时全部输出
     */
    public static void setDebug(boolean isDebug, int level) {
        sDebug = isDebug;
        // For example, setDebug(true, Log.ERROR) silences logD but keeps logE, and a level of 99
        // falls back to VERBOSE.
        sLevel = level >= Log.VERBOSE && level <= Log.ASSERT ? level : Log.VERBOSE;
    }

    public static void updateLogStatus(boolean isDebug) {
        // Changes only the flag; the level last given to setDebug stays in force.
        sDebug = isDebug;
    }

    public static boolean isLog() {
        return sDebug;
    }

    public static void log(String msg) {
        logD(TAG, msg);
    }

    public static void logD(String msg) {
        logD(TAG, msg);
    }

    public static void logD(String tag, String msg) {
        if (sDebug && sLevel <= Log.DEBUG) {
            // String.valueOf turns a null message into the text null.
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void logE(String msg) {
        logE(TAG, msg);
    }

    public static void logE(String tag, String msg) {
        if (sDebug && sLevel <= Log.ERROR) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void d(String msg) {
        logD(TAG, msg);
    }

    public static void e(String msg) {
        logE(TAG, msg);
    }

    public static void e(String tag, Throwable throwable) {
        if (sDebug && sLevel <= Log.ERROR) {
            // The message is the throwable's toString, and its stack trace follows.
            Log.e(tag, String.valueOf(throwable), throwable);
        }
    }
}
