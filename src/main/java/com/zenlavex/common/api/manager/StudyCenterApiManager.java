/*
 * Keeps one StudyCenterApiManager, created on the first getInstance call, and uses the inherited
 * createService to turn StudyCenterApis into request calls, with the interceptors built below from
 * a context.
 */
package com.zenlavex.common.api.manager;

import android.content.Context;

import com.zenlavex.common.api.apis.StudyCenterApis;
import com.zenlavex.common.interceptor.CommonParamInterceptor;
import com.zenlavex.common.interceptor.TokenInterceptor;
import com.zenlavex.lib_base.http.api.BaseApiRequest;

import okhttp3.Interceptor;

public class StudyCenterApiManager extends BaseApiRequest {
    private static StudyCenterApiManager instance;
    private StudyCenterApis apis;

    /**
     * Private so no second manager can be made outside getInstance.
     */
    private StudyCenterApiManager() {
    }

    public static StudyCenterApiManager getInstance() {
        // The locked re-check stops two threads that both passed the first test from each creating
        // a manager.
        if (instance == null) {
            synchronized (StudyCenterApiManager.class) {
                if (instance == null) {
                    instance = new StudyCenterApiManager();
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
     * apis is rebuilt from createService on each call while instance is set.
     */
    public StudyCenterApis getApis() {
        if (instance != null) {
            apis = instance.createService(StudyCenterApis.class);
        }
        return apis;
    }
}
