/*
 * OkHttp interceptor that stamps every outgoing request with the client-name header. It also adds
 * a device-info header built from the event-tracking helper, unless the request already carries
 * one. The device info is turned into pure ASCII first, because header values must be ASCII.
 */
package com.zenlavex.common.interceptor;

import android.content.Context;

import androidx.annotation.NonNull;

import com.zenlavex.common.constants.Keys;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 公共参数：每个请求都带上客户端名称和设备信息（请求头，名称见 {@link Keys.API}）
 */
public class CommonParamInterceptor implements Interceptor {
    /**
     * 消费端app名称，0 苹果，1 安卓 2 winpc 3 macpc ,QD启点站
     */
    private static final String CONSUMER_APP_NAME = "QD";

    private final Context mContext;

    public CommonParamInterceptor(Context context) {
        // Keeping the application context means an Activity passed in is not retained for as long
        // as the interceptor lives.
        mContext = context.getApplicationContext();
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        // header replaces any value already set under this name, so the client name is always the
        // fixed value.
        Request.Builder builder = request.newBuilder()
                .header(Keys.API.REQUEST_CONSUMER_APP_NAME, CONSUMER_APP_NAME);
        // 埋点的设备信息：请求自己带了就不覆盖
        if (request.header(Keys.API.REQUEST_HEADER_DEVICE_INFO) == null) {
            builder.header(Keys.API.REQUEST_HEADER_DEVICE_INFO, asciiJson(EventTrackingHelper.newInstance(mContext).getDeviceInfoStr()));
        }
        return chain.proceed(builder.build());
    }

    /**
     * 请求头只能是 ASCII：JSON 里的其他字符（如中文机型名）写成 JSON 的 Unicode 转义，值不变
     */
    private static String asciiJson(String json) {
        StringBuilder ascii = new StringBuilder(json.length());
        for (char c : json.toCharArray()) {
            if (c < 0x20 || c > 0x7e) {
                ascii.append(String.format("\\u%04x", (int) c));
            } else {
                ascii.append(c);
            }
        }
        return ascii.toString();
    }
}
