/*
 * Supplies MarketingApis services from a single lazily made MarketingApiManager, whose overrides
 * give BaseApiRequest a CommonParamInterceptor and a TokenInterceptor, each built from the given
 * context.
 */
package com.zenlavex.common.api.manager;

import android.content.Context;

import com.zenlavex.common.api.apis.MarketingApis;
import com.zenlavex.common.interceptor.CommonParamInterceptor;
import com.zenlavex.common.interceptor.TokenInterceptor;
import com.zenlavex.lib_base.http.api.BaseApiRequest;

import okhttp3.Interceptor;

public class MarketingApiManager extends BaseApiRequest {
    private static MarketingApiManager instance;
    private MarketingApis apis;

    private MarketingApiManager() {}

    public static MarketingApiManager getInstance() {
        // The outer check avoids locking after first creation; the inner one, under the class
        // lock, ensures a single manager.
        if (instance == null) {
            synchronized (MarketingApiManager.class) {
                if (instance == null) {
                    instance = new MarketingApiManager();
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
     * When instance is set, returns a service freshly built by createService and also kept in
     * apis.
     */
    public MarketingApis getApis() {
        if (instance != null) {
            apis = instance.createService(MarketingApis.class);
        }
        return apis;
    }
}
