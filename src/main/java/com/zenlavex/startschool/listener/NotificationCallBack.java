package com.zenlavex.startschool.listener;

/**
 * 描述: 禁言回调
 */
public interface NotificationCallBack {

    /**
     * Separate calls for muting and unmuting, not a single flag.
     */
    void muted();//禁言了

    void deMuted();//解禁
}
