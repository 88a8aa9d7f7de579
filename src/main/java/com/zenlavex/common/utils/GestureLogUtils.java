/*
 * Writes one debug log line per recognized gesture. Each public method passes a fixed Chinese
 * label, plus the scale for zoom gestures, to one shared formatter.
 */
package com.zenlavex.common.utils;

import com.zenlavex.lib_base.util.LogUtils;

/**
 * 手势日志：记录 {@link ViewGestureUtils.MyGestureCallBack} 收到的手势
 */
public class GestureLogUtils {

    public static void logSingleClick(Object source) {
        log(source, "单击");
    }

    public static void logDoubleClick(Object source) {
        log(source, "双击");
    }

    public static void logLongPress(Object source) {
        log(source, "长按");
    }

    public static void logScrollDown(Object source) {
        log(source, "下滑");
    }

    public static void logScrollLeft(Object source) {
        log(source, "左滑");
    }

    public static void logScrollRight(Object source) {
        log(source, "右滑");
    }

    public static void logZoomToMin(Object source, float scale) {
        log(source, "缩小:" + scale);
    }

    public static void logZoomToMax(Object source, float scale) {
        log(source, "放大:" + scale);
    }

    public static void logZoomStop(Object source) {
        log(source, "手势停止");
    }

    /**
     * Output looks like Gesture:<source class name>-->><label>. A null source leaves the class
     * part empty, so the line still gets written.
     */
    private static void log(Object source, String gesture) {
        LogUtils.logD("Gesture:" + (source == null ? "" : source.getClass().getName()) + "-->>" + gesture);
    }
}
