/*
 * Names the current network type for crash logs.
 */
package com.zenlavex.common.helper.crashlog.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 崩溃日志用的网络工具
 */
public class HttpConnectionUtil {

    /**
     * 当前网络类型的名称：WIFI、MOBILE... 无网络时 "NONE"
     */
    public static String strNetworkType(Context context) {
        // A null context gives "UNKNOWN". A missing connectivity service, or no connected active
        // network, gives "NONE".
        if (context == null) {
            return "UNKNOWN";
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "NONE";
        }
        return info.getTypeName();
    }
}
