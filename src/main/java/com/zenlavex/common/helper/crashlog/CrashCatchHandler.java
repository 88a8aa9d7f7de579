/*
 * Installs itself as the default handler for uncaught exceptions across the process. Before any
 * crash, getCrashCatchHandler and then init must be called, because saveCrashLog reads mContext
 * and mConfig. A crash then runs in this order: the log is written, the thread waits the
 * configured time, and the earlier handler is called.
 */
package com.zenlavex.common.helper.crashlog;

import android.content.Context;

import com.zenlavex.common.helper.crashlog.data.DeviceCollectInfo;
import com.zenlavex.lib_base.util.LogUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;

/**
 * 未捕获异常的处理：把设备信息、描述和异常堆栈写入 crash 目录下的日志文件，再交给原来的处理器
 */
public class CrashCatchHandler implements Thread.UncaughtExceptionHandler {

    private static volatile CrashCatchHandler sInstance;

    private final String mTag;
    private final CrashConfig mConfig;
    private Context mContext;
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    private CrashCatchHandler(String tag, CrashConfig config) {
        mTag = tag;
        mConfig = config;
    }

    /**
     * Only the first call creates the instance, so the tag and config from later calls are
     * ignored.
     */
    public static CrashCatchHandler getCrashCatchHandler(String tag, CrashConfig config) {
        if (sInstance == null) {
            synchronized (CrashCatchHandler.class) {
                if (sInstance == null) {
                    sInstance = new CrashCatchHandler(tag, config);
                }
            }
        }
        return sInstance;
    }

    /**
     * Calling this again causes no harm. When this object is already the default handler, the
     * saved earlier handler stays as it is. Saving itself there would make uncaughtException call
     * itself forever.
     */
    public void init(Context context) {
        mContext = context.getApplicationContext();
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        if (current != this) {
            mDefaultHandler = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        saveCrashLog(throwable);
        // The thread sleeps only when the wait is above 0. An interrupt cuts the wait short, and
        // the interrupt flag is set again so that it is not lost.
        if (mConfig.getExitWaitTime() > 0) {
            try {
                Thread.sleep(mConfig.getExitWaitTime());
            } catch (InterruptedException ignored) {
                Thread.currentThread().interrupt();
            }
        }
        // If no handler was installed before this one, nothing else runs for the throwable after
        // the log is saved.
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, throwable);
        }
    }

    private void saveCrashLog(Throwable throwable) {
        Writer stack = new StringWriter();
        throwable.printStackTrace(new PrintWriter(stack));
        // The log is the device info, then the description (a null description adds nothing), then
        // a newline and the full stack trace.
        String log = new DeviceCollectInfo().collectInfo(mContext)
                + (mConfig.getCrashDescription() == null ? "" : mConfig.getCrashDescription())
                + "\n" + stack;
        LogUtils.logE(mTag + " crash:\n" + log);
        // Each crash gets its own file, crash_<millis>.log. If the folder cannot be created, the
        // log appears only in LogUtils output.
        File dir = new File(mContext.getCacheDir(), "crash");
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        try (FileWriter writer = new FileWriter(new File(dir, "crash_" + System.currentTimeMillis() + ".log"))) {
            writer.write(log);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
