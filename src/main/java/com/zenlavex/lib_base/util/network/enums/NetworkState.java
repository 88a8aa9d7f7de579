package com.zenlavex.lib_base.util.network.enums;

/**
 * 当前网络的类型
 */
public enum NetworkState {
    WIFI,//无线网络标识
    CELLULAR,//移动网络标识
    NONE;//未知网络
}
