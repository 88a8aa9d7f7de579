/*
 * Serves as the base for API manager classes. Each subclass instance lazily builds one OkHttp
 * client and one Retrofit instance, then caches one proxy per service interface. init must run
 * first so the interceptor factories receive the application Context when getRetrofit builds the
 * client. Requests pass through the base-URL rewrite, then the optional common-parameter and token
 * interceptors, in that order. Gson parses responses, with a custom factory for the raw HttpResult
 * type only, and calls are adapted to RxJava2.
 */
package com.zenlavex.lib_base.http.api;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.zenlavex.lib_base.http.interceptor.BaseUrlInterceptor;
import com.zenlavex.lib_base.http.response.HttpResult;

import java.io.IOException;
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

    /**
     * Used for the connect, read and write timeouts alike.
     */
    private static final int TIMEOUT_SECONDS = 15;

    /**
     * Shared by all subclasses; it stays null until init runs, and the interceptor factories would
     * then receive null.
     */
    private static Context sContext;

    /**
     * A raw HttpResult (its RESULT untyped) keeps an array or object RESULT as a JsonElement, as
     * its callers read it (instanceof JsonArray); a plain value stays a Java value.
     */
    private static final TypeAdapterFactory RAW_RESULT = new TypeAdapterFactory() {
        @Override
        @SuppressWarnings("unchecked")
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            // Matches only the raw class. A parameterized HttpResult<Foo> is a ParameterizedType,
            // not this Class, so it falls through to Gson's reflective adapter with RESULT typed
            // as Foo.
            if (type.getType() != HttpResult.class) {
                return null;
            }
            TypeAdapter<JsonElement> tree = gson.getAdapter(JsonElement.class);
            // The adapter Gson would use for this type if this factory were skipped; it is used
            // only for writing.
            TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
            return (TypeAdapter<T>) new TypeAdapter<HttpResult<Object>>() {
                @Override
                public void write(JsonWriter out, HttpResult<Object> value) throws IOException {
                    ((TypeAdapter<Object>) delegate).write(out, value);
                }

                @Override
                public HttpResult<Object> read(JsonReader in) throws IOException {
                    // Throws IllegalStateException when the body is not a JSON object, which
                    // surfaces as a parse failure.
                    JsonObject body = tree.read(in).getAsJsonObject();
                    HttpResult<Object> result = new HttpResult<>();
                    // A missing or null CODE becomes 0; likewise a missing or null MESSAGE becomes
                    // null.
                    result.CODE = body.has("CODE") && !body.get("CODE").isJsonNull() ? body.get("CODE").getAsInt() : 0;
                    result.MESSAGE = body.has("MESSAGE") && !body.get("MESSAGE").isJsonNull() ? body.get("MESSAGE").getAsString() : null;
                    JsonElement value = body.get("RESULT");
                    // Arrays and objects stay JsonElement trees, while primitives go through
                    // Gson's Object mapping: "RESULT":5 gives the Double 5.0 and "RESULT":"ok"
                    // gives the String "ok".
                    result.RESULT = value == null || value.isJsonNull() ? null : value.isJsonPrimitive() ? gson.fromJson(value, Object.class) : value;
                    return result;
                }
            };
        }
    };

    private Retrofit mRetrofit;
    /**
     * Holds one Retrofit proxy per service interface class for this manager instance.
     */
    private final Map<Class<?>, Object> mServices = new ConcurrentHashMap<>();

    /**
     * 应用启动时调用一次，拦截器由此得到 Context
     */
    public static void init(Context context) {
        // Keeping the application context rather than the caller's avoids holding an Activity in a
        // static field.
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
        // Proxies are created on the first request for an interface and reused afterwards.
        Object api = mServices.get(service);
        if (api == null) {
            api = getRetrofit().create(service);
            mServices.put(service, api);
        }
        return (T) api;
    }

    private synchronized Retrofit getRetrofit() {
        // Built once on first use; synchronized so concurrent first calls share one instance.
        if (mRetrofit == null) {
            // BaseUrlInterceptor is added first, so the common-parameter and token interceptors
            // see the already rewritten URL.
            OkHttpClient.Builder client = new OkHttpClient.Builder()
                    .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .addInterceptor(new BaseUrlInterceptor());
            Interceptor commonParam = createCommonParamInterceptor(sContext);
            // Either factory may return null, and that interceptor is then left out.
            if (commonParam != null) {
                client.addInterceptor(commonParam);
            }
            Interceptor token = createTokenInterceptor(sContext);
            if (token != null) {
                client.addInterceptor(token);
            }
            // The system property is read once here, when the client is built, while
            // BaseUrlInterceptor reads it again on every request.
            mRetrofit = new Retrofit.Builder()
                    // 相对路径（不以 / 开头）也从根地址算起，服务的路径由 BaseUrlInterceptor 加上
                    .baseUrl(BaseUrlInterceptor.server() + "/")
                    .client(client.build())
                    .addConverterFactory(GsonConverterFactory.create(new GsonBuilder()
                            .registerTypeAdapterFactory(RAW_RESULT).create()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return mRetrofit;
    }
}
