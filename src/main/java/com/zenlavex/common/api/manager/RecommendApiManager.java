/*
 * Serves RecommendApis through a single RecommendApiManager built on first use; BaseApiRequest
 * turns the interface into a service and is given common-parameter and token interceptors by the
 * overrides.
 */
package com.zenlavex.common.api.manager;

import android.content.Context;

import com.zenlavex.common.api.apis.RecommendApis;
import com.zenlavex.common.interceptor.CommonParamInterceptor;
import com.zenlavex.common.interceptor.TokenInterceptor;
import com.zenlavex.lib_base.http.api.BaseApiRequest;

import okhttp3.Interceptor;

public class RecommendApiManager extends BaseApiRequest {
    private static RecommendApiManager instance;
    private RecommendApis apis;

    private RecommendApiManager() {}

    public static RecommendApiManager getInstance() {
        // Double-checked on the class monitor so concurrent first calls still yield one manager.
        if (instance == null) {
            synchronized (RecommendApiManager.class) {
                if (instance == null) {
                    instance = new RecommendApiManager();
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
     * Builds RecommendApis via createService while instance is set, storing it in apis before
     * returning it.
     */
    public RecommendApis getApis() {
        if (instance != null) {
            apis = instance.createService(RecommendApis.class);
        }
        return apis;
    }
}
