/*
 * Forces the app into light mode and reads whether the current configuration is in night mode.
 * That reading decides whether status and navigation bar icons may be dark.
 */
package com.zenlavex.common.utils;

import android.content.Context;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatDelegate;

import com.zenlavex.lib_base.base.BaseApp;

/**
 * 深色/浅色模式
 */
public class UiModeUtils {

    /**
     * 应用固定使用浅色模式
     */
    public static void applyLightMode() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }

    /**
     * 当前是否深色模式
     */
    public static boolean isDarkMode(Context context) {
        if (context == null) {
            return false;
        }
        // Masking keeps only the night bits of uiMode, so other mode flags do not affect the
        // comparison.
        int uiMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return uiMode == Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * 状态栏/导航栏是否用深色图标：深色模式下不用
     */
    public static boolean checkStatusBarDarkFont(boolean isDarkFont) {
        return isDarkFont && !isDarkMode(BaseApp.getInstance());
    }
}
