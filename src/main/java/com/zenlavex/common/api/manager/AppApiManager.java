/*
 * Provides AppApis request objects from one shared AppApiManager, which extends BaseApiRequest and
 * hands it interceptors for common parameters and tokens.
 */
package com.zenlavex.common.api.manager;

import android.content.Context;

import com.zenlavex.common.api.apis.AppApis;
import com.zenlavex.common.interceptor.CommonParamInterceptor;
import com.zenlavex.common.interceptor.TokenInterceptor;
import com.zenlavex.lib_base.http.api.BaseApiRequest;

import okhttp3.Interceptor;

public class AppApiManager extends BaseApiRequest {
    private static AppApiManager instance;
    private AppApis apis;

    /**
     * Hidden constructor, so the only way in is getInstance.
     */
    private AppApiManager() {
    }

    public static AppApiManager getInstance() {
        // Double-checked creation: the unlocked test skips synchronization once the manager is
        // built, and the locked one stops a second manager.
        if (instance == null) {
            synchronized (AppApiManager.class) {
                if (instance == null) {
                    instance = new AppApiManager();
                }
            }
        }
        return instance;
    }

    @Override
    protected Interceptor createCommonParamInterceptor(Context context) {
        return new CommonParamInterceptor(context);
    }

    @Override
    protected Interceptor createTokenInterceptor(Context context) {
        return new TokenInterceptor(context);
    }

    /**
     * Each call asks createService for a new AppApis and overwrites apis with it.
     */
    public AppApis getApis() {
        if (instance != null) {
            apis = instance.createService(AppApis.class);
        }
        return apis;
    }
}
