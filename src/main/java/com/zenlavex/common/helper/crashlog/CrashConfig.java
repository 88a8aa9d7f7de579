/*
 * Holds crash-logging settings in one shared instance, set through chained setters that each
 * return that same instance. CrashCatchHandler reads only the description and the exit wait time.
 * The email, file and network settings are stored here but have no getters.
 */
package com.zenlavex.common.helper.crashlog;

import com.zenlavex.common.helper.crashlog.send.email.EmailConfigBean;

/**
 * 崩溃日志的配置。邮件和网络上报的开关由调用方关闭，日志只写到本地文件
 */
public class CrashConfig {

    private static volatile CrashConfig sInstance;

    private EmailConfigBean mEmailConfig;
    private boolean mSendWithEmail;
    private boolean mSendEmailWithFile;
    private String mCrashServerUrl;
    private boolean mSendWithNet;
    private String mCrashDescription;
    private long mExitWaitTime;

    /**
     * This is double-checked locking. The volatile field lets other threads see the instance only
     * once it is fully built, and the lock stops two threads from each creating one.
     */
    public static CrashConfig getInstance() {
        if (sInstance == null) {
            synchronized (CrashConfig.class) {
                if (sInstance == null) {
                    sInstance = new CrashConfig();
                }
            }
        }
        return sInstance;
    }

    public CrashConfig setEmailConfig(EmailConfigBean emailConfig) {
        mEmailConfig = emailConfig;
        return this;
    }

    public CrashConfig setSendWithEmail(boolean sendWithEmail) {
        mSendWithEmail = sendWithEmail;
        return this;
    }

    public CrashConfig setSendEmailWithFile(boolean sendEmailWithFile) {
        mSendEmailWithFile = sendEmailWithFile;
        return this;
    }

    public CrashConfig setCrashServerUrl(String crashServerUrl) {
        mCrashServerUrl = crashServerUrl;
        return this;
    }

    public CrashConfig setSendWithNet(boolean sendWithNet) {
        mSendWithNet = sendWithNet;
        return this;
    }

    /**
     * 附加在日志里的描述（账号、页面等）
     */
    public CrashConfig setCrashDescription(String crashDescription) {
        mCrashDescription = crashDescription;
        return this;
    }

    /**
     * 记录日志后，交给系统处理前等待的毫秒数
     */
    public CrashConfig setExitWaitTime(long exitWaitTime) {
        // A value of 0 or less means no wait. For example, 2000 makes the crashing thread sleep
        // for two seconds before the earlier handler runs.
        mExitWaitTime = exitWaitTime;
        return this;
    }

    public String getCrashDescription() {
        return mCrashDescription;
    }

    public long getExitWaitTime() {
        return mExitWaitTime;
    }
}
