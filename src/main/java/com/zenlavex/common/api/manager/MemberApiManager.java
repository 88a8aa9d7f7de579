/*
 * Wraps MemberApis in a single shared MemberApiManager: getInstance creates it on demand and
 * getApis builds the service through BaseApiRequest, using the interceptors made by the two
 * overrides.
 */
package com.zenlavex.common.api.manager;

import android.content.Context;

import com.zenlavex.common.api.apis.MemberApis;
import com.zenlavex.common.interceptor.CommonParamInterceptor;
import com.zenlavex.common.interceptor.TokenInterceptor;
import com.zenlavex.lib_base.http.api.BaseApiRequest;

import okhttp3.Interceptor;

public class MemberApiManager extends BaseApiRequest {
    private static MemberApiManager instance;
    private MemberApis apis;

    /**
     * Private constructor keeps construction inside getInstance.
     */
    private MemberApiManager() {}

    public static MemberApiManager getInstance() {
        if (instance == null) {
            // Lock and re-check so two threads reaching here together still produce only one
            // manager.
            synchronized (MemberApiManager.class) {
                if (instance == null) {
                    instance = new MemberApiManager();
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
     * Replaces apis with a new createService result when instance is set.
     */
    public MemberApis getApis() {
        if (instance != null) {
            apis = instance.createService(MemberApis.class);
        }
        return apis;
    }
}
