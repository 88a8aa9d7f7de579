/*
 * Forwards screen-on and screen-off broadcasts to the listener passed to the constructor and
 * ignores every other action. The listener is called without a null check, so it must not be null.
 */
package com.zenlavex.startschool.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ScreenBroadcastReceiver extends BroadcastReceiver {
    private ScreenStateListener mScreenStateListener;
    private String action = null;

    public interface ScreenStateListener {
        void onScreenOn();
        void onScreenOff();
    }

    public ScreenBroadcastReceiver(ScreenStateListener screenStateListener) {
        this.mScreenStateListener=screenStateListener;
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        // Stored in a field and overwritten on each broadcast.
        action = intent.getAction();
        if (Intent.ACTION_SCREEN_ON.equals(action)) { // 开屏

            mScreenStateListener.onScreenOn();
        } else if (Intent.ACTION_SCREEN_OFF.equals(action)) { // 锁屏
            mScreenStateListener.onScreenOff();
        }
    }
}
