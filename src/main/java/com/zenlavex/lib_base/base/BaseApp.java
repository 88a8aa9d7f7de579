/*
 * Application base that exposes the running instance statically and leaves per-module setup to two
 * abstract hooks.
 */
package com.zenlavex.lib_base.base;

import android.app.Application;

public abstract class BaseApp extends Application {

    private static BaseApp sInstance;

    public static BaseApp getInstance() {
        return sInstance;
    }

    //是否在前台
    public static boolean mIsFront;

    @Override
    public void onCreate() {
        // Assigned before super.onCreate, so getInstance returns null only until this runs.
        sInstance = this;
        super.onCreate();
    }

    /**
     * 不同模块不同业务初始化
     * @param app 引入项目
     */
    public abstract void initModuleApp(Application app);

    /**
     * 被引入模块数据处理
     * @param app 引入项目
     */
    public abstract void initModuleData(Application app);

}
