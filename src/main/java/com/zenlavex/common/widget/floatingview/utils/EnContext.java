/*
 * Returns the Application instance exposed by BaseApp.getInstance() for floating-window code that
 * needs a global context.
 */
package com.zenlavex.common.widget.floatingview.utils;

import android.app.Application;

import com.zenlavex.lib_base.base.BaseApp;

/**
 * 悬浮窗使用的全局Context
 */
public class EnContext {

    public static Application get() {
        return BaseApp.getInstance();
    }
}
