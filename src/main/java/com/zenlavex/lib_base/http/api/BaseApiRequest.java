package com.zenlavex.lib_base.http.api;

import android.content.Context;

import com.zenlavex.lib_base.http.interceptor.BaseUrlInterceptor;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 各业务接口管理类的基类：每个管理类建一次 OkHttp + Retrofit（Gson 解析，RxJava2 Observable），
 * 拦截器依次为动态域名、公共参数、token；接口实例按类缓存。
 */
public abstract class BaseApiRequest {

    private static final int TIMEOUT_SECONDS = 15;

    private static Context sContext;

    private Retrofit mRetrofit;
    private final Map<Class<?>, Object> mServices = new ConcurrentHashMap<>();

    /**
     * 应用启动时调用一次，拦截器由此得到 Context
     */
    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    /**
     * 公共参数拦截器
     */
    protected abstract Interceptor createCommonParamInterceptor(Context context);

    /**
     * token 拦截器
     */
    protected abstract Interceptor createTokenInterceptor(Context context);

    @SuppressWarnings("unchecked")
    public <T> T createService(Class<T> service) {
        Object api = mServices.get(service);
        if (api == null) {
            api = getRetrofit().create(service);
            mServices.put(service, api);
        }
        return (T) api;
    }

    private synchronized Retrofit getRetrofit() {
        if (mRetrofit == null) {
            OkHttpClient.Builder client = new OkHttpClient.Builder()
                    .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .addInterceptor(new BaseUrlInterceptor());
            Interceptor commonParam = createCommonParamInterceptor(sContext);
            if (commonParam != null) {
                client.addInterceptor(commonParam);
            }
            Interceptor token = createTokenInterceptor(sContext);
            if (token != null) {
                client.addInterceptor(token);
            }
            mRetrofit = new Retrofit.Builder()
                    // 相对路径（不以 / 开头）也从根地址算起，服务的路径由 BaseUrlInterceptor 加上
                    .baseUrl(BaseUrlInterceptor.server() + "/")
                    .client(client.build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return mRetrofit;
    }
}
