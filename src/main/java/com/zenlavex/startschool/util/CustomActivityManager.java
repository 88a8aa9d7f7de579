package com.zenlavex.startschool.util;

import android.app.Activity;

import com.zenlavex.base.AppUiManager;

/**
 * The page on top of the older app's page stack.
 */
public final class CustomActivityManager {

    private static final CustomActivityManager INSTANCE = new CustomActivityManager();

    private CustomActivityManager() {
    }

    public static CustomActivityManager getInstance() {
        return INSTANCE;
    }

    public Activity getTopActivity() {
        return AppUiManager.getInstance().currentActivity();
    }
}
