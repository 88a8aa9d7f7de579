/*
 * Forwards each broadcast it receives, as a network state code from NetUtils (-1, 0 or 1), to the
 * NetEvent given at construction.
 */
package com.zenlavex.startschool.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Tells its page the network state (NetUtils) whenever connectivity changes.
 */
public class NetReceiver extends BroadcastReceiver {

    public interface NetEvent {
        void onNetChange(int netWorkState);
    }

    private final NetEvent mEvent;

    public NetReceiver(NetEvent event) {
        mEvent = event;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null event is allowed, and broadcasts are then ignored.
        if (mEvent != null) {
            mEvent.onNetChange(NetUtils.getNetWorkState(context));
        }
    }
}
