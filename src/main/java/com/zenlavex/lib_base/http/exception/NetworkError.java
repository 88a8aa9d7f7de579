/*
 * Produces a user-facing error string for a failed request. When a Context is available it reports
 * lost connectivity first; otherwise it classifies the throwable through
 * ExceptionHandle.handleException and returns that message. The message is logged only when a
 * Context was given and the text is non-empty.
 */
package com.zenlavex.lib_base.http.exception;

import android.content.Context;
import android.text.TextUtils;

import com.zenlavex.lib_base.util.LogUtils;
import com.zenlavex.lib_base.util.NetworkUtils;

public class NetworkError {

    public static String error(Context context, Throwable e) {
        // A null context skips the connectivity check and goes straight to classification.
        if (context != null && !NetworkUtils.isNetworkAvailable(context)) {
            return "网络异常，请检查网络后重试";
        }
        ExceptionHandle.ResponseThrowable exception = ExceptionHandle.handleException(e);
        // Every listed category falls through to the same block as default, so the result is
        // always exception.message; raw HTTP statuses and server codes land in default.
        switch (exception.code) {
            case ExceptionHandle.ERROR.API_ERROR:
                /*****接口错误*****/
            case ExceptionHandle.ERROR.SSL_ERROR:
                /*****证书出错*****/
            case ExceptionHandle.ERROR.PARSE_ERROR:
                /*****数据解析错误*****/
            case ExceptionHandle.ERROR.HTTP_ERROR:
                /*****http错误*****/
            case ExceptionHandle.ERROR.NETWORD_ERROR:
                /*****网络错误*****/
            case ExceptionHandle.ERROR.UNKNOWN:
                /*****未知错误*****/
                if (context != null && !TextUtils.isEmpty(exception.message))
                    LogUtils.logD(exception.message);
                return exception.message;
            default:
                if (context != null && !TextUtils.isEmpty(exception.message))
                    LogUtils.logD(exception.message);
                return exception.message;
        }
    }
}
