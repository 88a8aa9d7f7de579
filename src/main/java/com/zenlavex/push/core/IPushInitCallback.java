/*
 * Callback through which push setup obtains the push client to use for a given Context.
 */
package com.zenlavex.push.core;

import android.content.Context;

/**
 * 初始化推送时选择推送客户端
 */
public interface IPushInitCallback {
    IPushClient onInitPushClient(Context context);
}
