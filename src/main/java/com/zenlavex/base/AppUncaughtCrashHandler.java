/*
 * Process-wide handler for uncaught exceptions, installed in place of the previous default
 * handler, which it keeps. With logging on, every crash goes straight to that previous handler.
 * Otherwise the crash is written to a timestamped file in the cache directory, headed by version
 * and channel info from AppRuntime, and the app is asked to exit through AppUiManager. The
 * previous handler gets the exception only when writing fails.
 */
package com.zenlavex.base;

import android.content.Context;

import com.zenlavex.base.utils.IoUtils;
import com.zenlavex.base.utils.StringUtils;
import com.zenlavex.lib_base.util.LogUtils;

import java.io.File;

/**
 * 程序未捕获异常 处理类;
 * <p/>
 * 单例
 */
public class AppUncaughtCrashHandler implements Thread.UncaughtExceptionHandler {

    /* 单例 */
    private static AppUncaughtCrashHandler instance;

    /* 系统默认的 全局异常捕获处理类 */
    private Thread.UncaughtExceptionHandler defaultExceptionHandler;

    /* 用来获取 上下文的环境 */
    private Context context;

    /**
     * SINGLE MODE
     */
    public static AppUncaughtCrashHandler getInstance() {
        // Created on first call; nothing is installed until init runs.
        if (instance == null) {
            instance = new AppUncaughtCrashHandler();
        }
        return instance;
    }

    private AppUncaughtCrashHandler() {
    }

    /**
     * 初始化程序
     */
    public void init(Context context) {
        this.context = context;
        // Order matters: reading the default after the set call would return this handler itself.
        this.defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler(); // 获取系统默认的异常处理器
        Thread.setDefaultUncaughtExceptionHandler(this); // 设置系统为程序默认的异常内置处理器
    }

    /**
     * 当UncaughtException发生时回触发本方法;
     */
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // 日志模式下直接交给系统默认的异常处理器; 否则如果用户没有处理则让系统默认的异常处理器来处理
        if (LogUtils.isLog() || !handleException(ex) && defaultExceptionHandler != null) {
            // && binds tighter than ||, so in log mode handleException is skipped entirely;
            // otherwise the previous handler runs only when handling returned false and one was
            // recorded.
            defaultExceptionHandler.uncaughtException(thread, ex);
        }
    }

    /**
     * 处理异常信息
     *
     * @param ex 需要处理的异常
     * @return true:处理了该异常信息;否则返回false [系统会退出;]
     */
    private boolean handleException(Throwable ex) {
        if (ex == null) {
            return false;
        }
        try {
            StackTraceElement[] elements = ex.getStackTrace();

            StringBuilder builder = new StringBuilder();
            // Wrapping in a new Exception makes getMessage return ex.toString(), i.e. the class
            // name followed by the message.
            builder.append(new Exception(ex).getMessage()).append("\n");
            if (elements != null && elements.length != 0) {
                int length = elements.length;
                for (int i = 0; i < length; i++) {
                    builder.append(elements[i].toString()).append("\n");
                }
            }

            String message = collectLogMsg(context);
            String errMsg = message + "\n\n" + builder.toString();

            if (LogUtils.isLog()) {
                LogUtils.e(errMsg);
            }

            // The name carries a timestamp to the second, so two crashes in the same second write
            // to the same name.
            File output = new File(AppRuntime.PATH_DEF_CACHE + "/crash_" + StringUtils.getDate("yyyyMMdd_HH_mm_ss") + ".log");
            IoUtils.saveFile(output, errMsg);

        } catch (Exception e) {
            // On failure the app is not exited here, and the caller falls back to the previous
            // handler.
            return false;
        }
        reStarApp(); // 强制退出的异常,需要进行重新开启;
        return true;
    }


    /**
     * 收集日志信息;
     *
     * @param context 上下文
     * @return 收集到的日志信息;
     */
    private String collectLogMsg(Context context) {
        // Returns an empty header when init never set a context.
        if (context == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        try {
            // 时间 版本号等相关信息 ;
            String timeText = StringUtils.getDate("yyyy-MM-dd HH:mm");
            builder.append("Time :").append(timeText);

            builder.append(", verName:").append(AppRuntime.ver_name);
            builder.append(", verCode:").append(AppRuntime.ver_code);
            builder.append(", channel:").append(AppRuntime.channel_id);

        } catch (Exception e) {
        }
        return builder.toString();
    }

    /**
     * 重启应用程序;
     * 1. 退出当前任务栈
     */
    private void reStarApp() {
        AppUiManager.getInstance().exitApp(context, false);
    }


}
