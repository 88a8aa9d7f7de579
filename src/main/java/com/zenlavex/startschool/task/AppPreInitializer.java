/*
 * Runs synchronous startup work under App Startup on the calling thread. It sets up the HTTP
 * layer, turns debug logging off, sets up the toast helper, initialises the cache helper, forces
 * light mode and pre-initialises analytics. It declares no dependencies, so initializers that list
 * it, such as QdAppInitializer, run after it.
 */
package com.zenlavex.startschool.task;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.share.UMengHelper;
import com.zenlavex.common.utils.UiModeUtils;
import com.zenlavex.lib_base.constant.Config;
import com.zenlavex.lib_base.http.api.BaseApiRequest;
import com.zenlavex.lib_base.util.LogUtils;
import com.zenlavex.lib_base.widget.CustomToast;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: app预初始化
 */
public class AppPreInitializer implements Initializer<String> {

    @NonNull
    @Override
    public String create(@NonNull Context context) {
        // 初始化HTTP
        BaseApiRequest.init(context.getApplicationContext());
        LogUtils.setDebug(false, Config.LogLevel);
        CustomToast.getInstance(context);
        // Initialised here, before the background workers and QdProvider reach the cache helper
        // through getInstance.
        PmCacheHelper.initialize(context.getApplicationContext());
        // 强制开启亮色模式
        UiModeUtils.applyLightMode();

        UMengHelper.preInit(context.getApplicationContext());

        // This value is only the initializer's result; nothing in the shown code reads it.
        return "AppPreInit";
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        // An empty list means App Startup can run this initializer first.
        return new ArrayList<>();
    }
}
