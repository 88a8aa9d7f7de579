/*
 * Provides OtherApis calls through one lazily created OtherApiManager, whose BaseApiRequest parent
 * receives a CommonParamInterceptor and a TokenInterceptor from the overrides and builds the
 * service in createService.
 */
package com.zenlavex.common.api.manager;

import android.content.Context;

import com.zenlavex.common.api.apis.OtherApis;
import com.zenlavex.common.interceptor.CommonParamInterceptor;
import com.zenlavex.common.interceptor.TokenInterceptor;
import com.zenlavex.lib_base.http.api.BaseApiRequest;

import okhttp3.Interceptor;

public class OtherApiManager extends BaseApiRequest {
    private static OtherApiManager instance;

    private OtherApis apis;

    private OtherApiManager() {
    }

    public static OtherApiManager getInstance () {
        // Cheap unlocked test first; the locked re-test guards against two threads both seeing
        // null and each creating a manager.
        if (instance == null) {
            synchronized (OtherApiManager.class) {
                if (instance == null) {
                    instance = new OtherApiManager();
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
     * The service is rebuilt and apis overwritten whenever instance is set.
     */
    public OtherApis getApis() {
        if (instance != null) {
            apis = instance.createService(OtherApis.class);
        }
        return apis;
    }
}
