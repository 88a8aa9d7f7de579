/*
 * Process-wide holder of the push connection status: one eagerly created instance is read and
 * written through get(), and the status starts as disconnected.
 */
package com.zenlavex.push.core;

/**
 * 推送的连接状态
 */
public final class PmPushManager {
    /**
     * 未连接
     */
    public static final int STATUS_DISCONNECT = 0;
    /**
     * 已连接
     */
    public static final int STATUS_CONNECTED = 1;

    private static final PmPushManager INSTANCE = new PmPushManager();
    /**
     * Volatile, so a status written on one thread is seen by readers on other threads.
     */
    private volatile int mConnectStatus = STATUS_DISCONNECT;

    private PmPushManager() {
    }

    public static PmPushManager get() {
        return INSTANCE;
    }

    public int getConnectStatus() {
        return mConnectStatus;
    }

    public void setConnectStatus(int connectStatus) {
        mConnectStatus = connectStatus;
    }
}
