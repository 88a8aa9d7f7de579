/*
 * Reads the status bar height from the framework's status_bar_height dimension. Switches status
 * bar icon colour either through WindowInsetsControllerCompat or by flipping a vendor bit in
 * WindowManager.LayoutParams through reflection.
 */
package com.zenlavex.lib_base.util;

import android.app.Activity;
import android.content.res.Resources;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.view.WindowInsetsControllerCompat;

import java.lang.reflect.Field;

/**
 * 状态栏高度与状态栏文字深浅
 */
public final class StatusBarUtils {

    private StatusBarUtils() {
    }

    public static int getStatusBarHeight() {
        Resources res = Resources.getSystem();
        int resId = res.getIdentifier("status_bar_height", "dimen", "android");
        // A missing resource gives id 0, so the height falls back to 0.
        return resId > 0 ? res.getDimensionPixelSize(resId) : 0;
    }

    /**
     * @param isLight true 为浅色状态栏（深色文字）
     */
    public static void setStatusBarLightMode(Activity activity, boolean isLight) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        // A light appearance means dark icons on a light background.
        new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightStatusBars(isLight);
    }

    /**
     * 魅族 Flyme 的深色状态栏文字；不是 Flyme 时返回 false
     */
    public static boolean FlymeSetStatusBarLightMode(Window window, boolean dark) {
        if (window == null) {
            return false;
        }
        try {
            WindowManager.LayoutParams lp = window.getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            // The flag is a static field, hence getInt(null); the flags field belongs to this
            // window's LayoutParams instance.
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            // Sets the bit when dark is true and clears it otherwise, leaving other bits alone.
            // setAttributes makes the window apply the changed params.
            meizuFlags.setInt(lp, dark ? value | bit : value & ~bit);
            window.setAttributes(lp);
            return true;
        } catch (Exception e) {
            // Devices without these fields throw NoSuchFieldException, which this false result
            // reports.
            return false;
        }
    }
}
