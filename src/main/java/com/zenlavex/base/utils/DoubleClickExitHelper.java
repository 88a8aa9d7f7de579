/*
 * Turns the back key into a two-press exit. The first press shows a short toast and sets
 * isOnKeyBacking, which a main-looper callback clears after EXIT_INTERVAL. A press while the flag
 * is still set cancels that callback and the toast and finishes the activity. Every back press is
 * consumed, and other keys return false so the caller handles them.
 */
package com.zenlavex.base.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.Toast;

/**
 * Back pressed twice within two seconds leaves the app; the first press only says so.
 */
public class DoubleClickExitHelper {

    /**
     * Milliseconds counted from the first press: a second press 2500 ms later finds the flag
     * cleared and only shows the toast again.
     */
    private static final long EXIT_INTERVAL = 2000;

    private final Activity mActivity;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean isOnKeyBacking;
    private Toast mBackToast;

    public DoubleClickExitHelper(Activity activity) {
        mActivity = activity;
    }

    /** Handles the back key; true when it was taken. */
    public boolean onKeyDown(int keyCode, KeyEvent event, String appName) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        if (isOnKeyBacking) {
            // Dropping the pending reset keeps it from running after the activity is finishing.
            mHandler.removeCallbacksAndMessages(null);
            if (mBackToast != null) {
                mBackToast.cancel();
            }
            mActivity.finish();
            return true;
        }
        isOnKeyBacking = true;
        mBackToast = Toast.makeText(mActivity, "再按一次退出" + appName, Toast.LENGTH_SHORT);
        mBackToast.show();
        mHandler.postDelayed(() -> isOnKeyBacking = false, EXIT_INTERVAL);
        return true;
    }
}
