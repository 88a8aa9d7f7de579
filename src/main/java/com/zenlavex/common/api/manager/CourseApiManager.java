/*
 * Lazily creates one CourseApiManager and turns the CourseApis interface into a callable service
 * through the inherited createService, with the two interceptor factories below feeding the base
 * request.
 */
package com.zenlavex.common.api.manager;

import android.content.Context;

import com.zenlavex.common.api.apis.CourseApis;
import com.zenlavex.common.interceptor.CommonParamInterceptor;
import com.zenlavex.common.interceptor.TokenInterceptor;
import com.zenlavex.lib_base.http.api.BaseApiRequest;

import okhttp3.Interceptor;

public class CourseApiManager extends BaseApiRequest {
    private static CourseApiManager instance;
    private CourseApis apis;

    private CourseApiManager() {
    }

    public static CourseApiManager getInstance() {
        // The second null check under the class lock keeps concurrent first callers from each
        // building a manager.
        if (instance == null) {
            synchronized (CourseApiManager.class) {
                if (instance == null) {
                    instance = new CourseApiManager();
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
     * apis is reassigned from createService every time this runs while instance is set.
     */
    public CourseApis getApis() {
        if (instance != null) {
            apis = instance.createService(CourseApis.class);
        }
        return apis;
    }
}
