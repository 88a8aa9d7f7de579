package com.zenlavex.lib.helper;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.zenlavex.lib_base.util.LogUtils;

import java.util.HashMap;

/**
 * 友盟统计分析 帮助类
 *
 */
public class StatisHelper {

    private StatisHelper() {
    }

    /**
     * 初始化
     */
    public static void init() {
        // SDK debug mode follows the app's logging flag.
        MobclickAgent.setDebugMode(LogUtils.isLog());

        // init also turns on capture of uncaught exceptions.
        setCatchUncaughtExceptions(true);
    }

    /**
     * 是否捕获程序未处理的 Exception
     *
     * @param isCatchUncaughtExceptions
     */
    public static void setCatchUncaughtExceptions(boolean isCatchUncaughtExceptions) {
        MobclickAgent.setCatchUncaughtExceptions(isCatchUncaughtExceptions);
    }

    /**
     * 在 activity 的 onResume 方法中调用
     *
     * @param context
     */
    public static void onResume(Context context) {
        // Pairs with onPause for the same activity.
        if (context != null)
            MobclickAgent.onResume(context);
    }

    /**
     * 在 activity 的 onPause 方法中调用
     *
     * @param context
     */
    public static void onPause(Context context) {
        if (context != null)
            MobclickAgent.onPause(context);
    }

    /**
     * 页面统计开始
     *
     * @param activityName
     */
    public static void onPageStart(String activityName) {
        // Pairs with onPageEnd using the same name.
        MobclickAgent.onPageStart(activityName);
    }

    /**
     * 页面统计结束
     *
     * @param activityName
     */
    public static void onPageEnd(String activityName) {
        MobclickAgent.onPageEnd(activityName);
    }

    /**
     * 自定义事件统计
     *
     * @param context
     * @param eventId 事件ID
     */
    public static void onEvent(Context context, String eventId) {
        if (context != null)
            MobclickAgent.onEvent(context, eventId);
    }

    /**
     * 自定义事件统计，以事件ID作为 key
     *
     * @param context
     * @param eventId    事件ID
     * @param eventLabel 事件标识
     */
    public static void onEvent(Context context, String eventId, String eventLabel) {
        // The event ID doubles as the attribute key. onEvent(ctx, "share", "wechat") records
        // {"share": "wechat"} under event "share".
        onEvent(context, eventId, eventId, eventLabel);
    }

    /**
     * 自定义事件统计，携带一个 key-value 属性
     *
     * @param context
     * @param eventId     事件ID
     * @param key         key的名字
     * @param eventLabel  事件标识对应key的value
     */
    public static void onEvent(Context context, String eventId, String key, String eventLabel) {
        if (context != null) {
            HashMap<String, String> map = new HashMap<>();
            // A single-entry attribute map.
            map.put(key, eventLabel);
            onEvent(context, eventId, map);
        }
    }

    /**
     * 自定义事件统计，属性以 Map 的形式传递
     *
     * @param context
     * @param eventId 事件ID
     * @param map     属性的集合
     */
    public static void onEvent(Context context, String eventId, HashMap<String, String> map) {
        if (context != null) {
            MobclickAgent.onEvent(context, eventId, map);
        }
    }

    /**
     * 手工上传错误信息，仅在不输出日志时上传
     *
     * @param context
     * @param tr      try catch异常
     */
    public static void reportError(Context context, Throwable tr) {
        // When logging is on, nothing is uploaded.
        if (context != null && !LogUtils.isLog()) {
            MobclickAgent.reportError(context, tr);
        }

    }

    /**
     * 手工上传错误信息，仅在不输出日志时上传
     *
     * @param context
     * @param errorMsg
     */
    public static void reportError(Context context, String errorMsg) {
        // Same rule as above: nothing is uploaded while logging is on.
        if (context != null && !LogUtils.isLog()) {
            MobclickAgent.reportError(context, errorMsg);
        }
    }

    /**
     * 在子线程中通知统计 SDK 进程即将结束
     */
    public static void onKillProcess(final Context context) {
        if (context != null) {
            // Runs on a new thread; the caller does not wait for it to finish.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    MobclickAgent.onKillProcess(context);
                }
            }).start();
        }
    }
}
