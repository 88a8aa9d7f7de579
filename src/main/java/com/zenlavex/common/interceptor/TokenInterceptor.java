/*
 * Runs on each OkHttp call. It strips the two marker headers a caller may set, attaches the cached
 * login token and secret unless REQUEST_NO_COOKIE was present, then sends the request. The reply
 * is peeked, not consumed, so the caller still reads the full body. If the reply is a JSON object
 * whose code is one of the listed login-failure codes, logout and the TokenInvalidEvent are posted
 * to the main thread. Replies that are not JSON or text, or that fail to parse, pass through
 * unchanged.
 */
package com.zenlavex.common.interceptor;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenlavex.common.constants.Keys;
import com.zenlavex.common.entity.user.account.LoginEntity;
import com.zenlavex.common.event.user.TokenInvalidEvent;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.utils.QdAppUtils;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.util.LogUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 登录凭证：请求头带上已存的登录 token（{@link Keys.API#REQUEST_NO_COOKIE} 的请求不带）；
 * 返回 400 / 401 / 50217 时登录态失效，退出登录并发出 {@link TokenInvalidEvent}
 * （{@link Keys.API#REQUEST_NO_JUMP_LOGIN} 的请求不发）。
 */
public class TokenInterceptor implements Interceptor {

    public TokenInterceptor(Context context) {
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        // For REQUEST_NO_COOKIE only presence matters, while REQUEST_NO_JUMP_LOGIN must equal
        // exactly "true"; a value of "1" still lets the event fire.
        boolean noCookie = request.header(Keys.API.REQUEST_NO_COOKIE) != null;
        boolean noJumpLogin = "true".equals(request.header(Keys.API.REQUEST_NO_JUMP_LOGIN));
        // The markers are removed before sending so they never reach the server; they only steer
        // this interceptor.
        Request.Builder builder = request.newBuilder()
                .removeHeader(Keys.API.REQUEST_NO_COOKIE)
                .removeHeader(Keys.API.REQUEST_NO_JUMP_LOGIN);
        LoginEntity.PMCookieBean cookie = PmCacheHelper.getInstance().getUserCookie();
        if (!noCookie && cookie != null && cookie.getToken() != null) {
            builder.header(Keys.API.REQUEST_COMMON_COOKIE_TOKEN, cookie.getToken());
            // The secret is sent only together with a token; a cached secret without a token is
            // not sent.
            if (cookie.getTokenSecret() != null) {
                builder.header(Keys.API.REQUEST_COMMON_COOKIE_TOKEN_SECRET, cookie.getTokenSecret());
            }
        }
        Response response = chain.proceed(builder.build());

        JsonObject result = readJson(response);
        if (result == null) {
            return response;
        }
        // Upper-case CODE wins over lower-case code, and with neither, or a non-numeric value, the
        // default 200 leaves the reply alone. For example, {"code":401} gives 401 and {"CODE":"x"}
        // gives 200.
        int code = getInt(result, "CODE", getInt(result, "code", 200));
        if (code == 400 || code == 401 || code == 50217) {
            LogUtils.logE("登录态失效：" + code + "  " + request.url());
            JsonElement message = result.get("MESSAGE");
            String tips = message != null && message.isJsonPrimitive() ? message.getAsString() : "";
            // 退出登录会通知界面，放到主线程
            new Handler(Looper.getMainLooper()).post(() -> {
                // The event is posted even when the user was already logged out, as long as the
                // no-jump marker was absent.
                if (PmCacheHelper.getInstance().isUserLogin()) {
                    QdAppUtils.reSetLoginOut();
                }
                if (!noJumpLogin) {
                    RxBus.getInstance().post(new TokenInvalidEvent(code, tips));
                }
            });
        }
        return response;
    }

    private static JsonObject readJson(Response response) {
        MediaType type = response.body() == null ? null : response.body().contentType();
        // 只看 JSON 或文本的回复，文件等不读进内存
        if (type != null && !type.subtype().contains("json") && !"text".equals(type.type())) {
            return null;
        }
        try {
            // peekBody copies the body into a separate buffer and leaves the original stream for
            // the caller; Long.MAX_VALUE copies all of it.
            String body = response.peekBody(Long.MAX_VALUE).string();
            JsonElement element = JsonParser.parseString(body);
            // Arrays, primitives and parse errors all yield null, which makes intercept return the
            // reply unchanged.
            return element.isJsonObject() ? element.getAsJsonObject() : null;
        } catch (Exception e) {
            return null;
        }
    }

    private static int getInt(JsonObject object, String name, int defValue) {
        JsonElement element = object.get(name);
        try {
            return element != null && element.isJsonPrimitive() ? element.getAsInt() : defValue;
        } catch (NumberFormatException e) {
            return defValue;
        }
    }
}
