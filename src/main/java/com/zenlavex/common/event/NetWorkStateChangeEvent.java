package com.zenlavex.common.event;

import com.zenlavex.lib_base.util.network.enums.NetworkState;

/**
 * 网络状态改变: the network the device is now on.
 */
public class NetWorkStateChangeEvent {

    private final NetworkState networkState;

    public NetWorkStateChangeEvent(NetworkState networkState) {
        this.networkState = networkState;
    }

    public NetworkState getNetworkState() {
        return networkState;
    }
}
