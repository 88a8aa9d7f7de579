/*
 * Hands out OrderApis services from one OrderApiManager created on first request; creation goes
 * through the inherited createService, configured by the common-parameter and token interceptors
 * returned below.
 */
package com.zenlavex.common.api.manager;

import android.content.Context;

import com.zenlavex.common.api.apis.OrderApis;
import com.zenlavex.common.interceptor.CommonParamInterceptor;
import com.zenlavex.common.interceptor.TokenInterceptor;
import com.zenlavex.lib_base.http.api.BaseApiRequest;

import okhttp3.Interceptor;

public class OrderApiManager extends BaseApiRequest {
    private static OrderApiManager instance;
    private OrderApis apis;

    private OrderApiManager() {
    }

    public static OrderApiManager getInstance() {
        // Re-checked inside the synchronized block so a thread that waited for the lock does not
        // create a second manager.
        if (instance == null) {
            synchronized (OrderApiManager.class) {
                if (instance == null) {
                    instance = new OrderApiManager();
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
     * Each call stores a new createService result in apis and returns it.
     */
    public OrderApis getApis() {
        if (instance != null) {
            apis = instance.createService(OrderApis.class);
        }
        return apis;
    }
}
