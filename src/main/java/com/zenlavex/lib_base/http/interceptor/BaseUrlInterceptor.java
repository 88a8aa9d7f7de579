/*
 * Sends each outgoing request to the address of the service named in its base_url header, or to
 * the api service when there is none, and strips that header first. intercept builds addresses
 * from a JVM system property on every call, while the APIS constants capture them once.
 */
package com.zenlavex.lib_base.http.interceptor;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 动态域名：接口用 {@code @Headers("base_url:key")} 标明所属服务，这里去掉该请求头，把请求改发到该服务的地址
 * （地址末尾的路径在接口路径之前）。未标明的接口走 api。
 * <p>
 * 各服务地址来自系统属性 startschool.server（如 http://127.0.0.1:41234，不带末尾斜杠）：key 的地址为
 * ${startschool.server}/key。未设置时请求直接失败（走 onError）。
 */
public class BaseUrlInterceptor implements Interceptor {

    public static final String HEADER_BASE_URL = "base_url";
    public static final String SERVER_PROPERTY = "startschool.server";
    public static final String DEFAULT_KEY = "api";
    /**
     * 未设置 startschool.server 时的占位地址（.invalid 不会被解析，也从不请求）
     */
    private static final String UNSET = "http://startschool.server.invalid";

    /**
     * 页面里直接拼接的服务地址
     */
    public static final class APIS {
        /**
         * Evaluated once, when APIS is first loaded, so a property set or changed later is not
         * reflected here.
         */
        public static final String API_PASS = host("passport");
        public static final String API_VIP = host("vip");
        public static final String API_ZENLAVEX = host("api");
    }

    /**
     * 某服务的地址，如 host("vip") = http://127.0.0.1:41234/vip
     */
    public static String host(String key) {
        return server() + "/" + key;
    }

    /**
     * 服务的根地址（startschool.server）
     */
    public static String server() {
        String server = System.getProperty(SERVER_PROPERTY);
        // An unset or empty property yields the UNSET placeholder rather than null.
        return server == null || server.isEmpty() ? UNSET : server;
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        // Only a null property fails here; the IOException reaches the caller as a failed request.
        if (System.getProperty(SERVER_PROPERTY) == null) {
            throw new IOException("未设置服务地址 " + SERVER_PROPERTY);
        }
        String key = request.header(HEADER_BASE_URL);
        // With server S, header "vip" and request path /user/info?id=1, base is S/vip and the
        // final URL is S/vip/user/info?id=1. The query is kept from the original URL.
        HttpUrl base = HttpUrl.get(host(key == null || key.isEmpty() ? DEFAULT_KEY : key));
        HttpUrl.Builder url = request.url().newBuilder()
                .scheme(base.scheme())
                .host(base.host())
                .port(base.port())
                .encodedPath(base.encodedPath());
        // Empty segments are skipped, so a trailing slash such as /list/ is dropped.
        for (String segment : request.url().encodedPathSegments()) {
            if (!segment.isEmpty()) {
                url.addEncodedPathSegment(segment);
            }
        }
        // Removing the header keeps it from ever reaching the server.
        return chain.proceed(request.newBuilder().removeHeader(HEADER_BASE_URL).url(url.build()).build());
    }
}
