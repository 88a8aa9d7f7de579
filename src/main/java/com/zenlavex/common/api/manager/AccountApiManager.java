/*
 * Keeps a single lazily built AccountApiManager and uses its inherited createService to produce
 * AccountApis, supplying the base request with common-parameter and token interceptors made from a
 * context.
 */
package com.zenlavex.common.api.manager;

import android.content.Context;

import com.zenlavex.common.api.apis.AccountApis;
import com.zenlavex.common.interceptor.CommonParamInterceptor;
import com.zenlavex.common.interceptor.TokenInterceptor;
import com.zenlavex.lib_base.http.api.BaseApiRequest;

import okhttp3.Interceptor;

public class AccountApiManager extends BaseApiRequest {
    private static AccountApiManager instance;
    private AccountApis apis;

    private AccountApiManager() {
    }

    public static AccountApiManager getInstance() {
        // Tested outside the lock for speed and again inside it, so threads racing on first use
        // create just one manager.
        if (instance == null) {
            synchronized (AccountApiManager.class) {
                if (instance == null) {
                    instance = new AccountApiManager();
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
     * Rebuilds the service through createService on each call, replacing the previous value in
     * apis.
     */
    public AccountApis getApis() {
        if (instance != null) {
            apis = instance.createService(AccountApis.class);
        }
        return apis;
    }
}
