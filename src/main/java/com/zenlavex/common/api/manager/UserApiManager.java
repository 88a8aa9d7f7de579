/*
 * Supplies UserApis, the user profile, message and coupon endpoints, from one lazily created
 * UserApiManager that passes common-parameter and token interceptors to BaseApiRequest.
 */
package com.zenlavex.common.api.manager;

import android.content.Context;

import com.zenlavex.common.api.apis.UserApis;
import com.zenlavex.common.interceptor.CommonParamInterceptor;
import com.zenlavex.common.interceptor.TokenInterceptor;
import com.zenlavex.lib_base.http.api.BaseApiRequest;

import okhttp3.Interceptor;

public class UserApiManager extends BaseApiRequest {
    private static UserApiManager instance;
    private UserApis apis;

    private UserApiManager() {
    }

    public static UserApiManager getInstance() {
        // The outer check skips the lock once the manager is built; the inner one, under the class
        // lock, prevents a duplicate manager.
        if (instance == null) {
            synchronized (UserApiManager.class) {
                if (instance == null) {
                    instance = new UserApiManager();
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
     * Returns a new createService result, also stored in apis, whenever instance is set.
     */
    public UserApis getApis() {
        if (instance != null) {
            apis = instance.createService(UserApis.class);
        }
        return apis;
    }
}
