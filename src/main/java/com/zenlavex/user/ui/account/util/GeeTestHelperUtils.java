/*
 * Sends the two requests of a captcha check over plain HttpURLConnection: a GET for its start data
 * and a form POST of its result, each with 10-second connect and read timeouts. Each returns the
 * body as UTF-8 text only for HTTP 200; any other status, and any exception, gives null, with
 * exceptions logged. The calls block, so callers have to keep them off the main thread, where
 * Android refuses network access.
 */
package com.zenlavex.user.ui.account.util;

import android.text.TextUtils;

import com.zenlavex.lib_base.util.LogUtils;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * The two captcha requests of BaseAccountContract (api1 start, api2 second check). Both run on a
 * background thread and answer the response body, or null when the request failed.
 */
public class GeeTestHelperUtils {

    /**
     * Milliseconds: 10 000 ms for connect and for read alike.
     */
    private static final int TIMEOUT = 10 * 1000;

    /**
     * api1: GET the start parameters of a captcha.
     */
    public static String requestGet(String url) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(TIMEOUT);
            conn.setReadTimeout(TIMEOUT);
            // openConnection doesn't connect; getResponseCode inside read sends the request.
            return read(conn);
        } catch (Exception e) {
            LogUtils.logD("GeeTest api1 失败：" + e);
            return null;
        } finally {
            // Runs after read has copied the body, and also on failure or a null result.
            if (conn != null) conn.disconnect();
        }
    }

    /**
     * api2: POST the captcha's result (its geetest_challenge, geetest_validate and geetest_seccode)
     * with the phone the code goes to and the code type (0 SMS, 1 voice).
     */
    public static String requestPost(String url, String result, String phone, int codeType) {
        HttpURLConnection conn = null;
        try {
            // result has to be JSON text; a malformed string throws and the call answers null,
            // while a missing key becomes an empty value through optString.
            JSONObject json = new JSONObject(result);
            StringBuilder body = new StringBuilder();
            for (String key : new String[]{"geetest_challenge", "geetest_validate", "geetest_seccode"}) {
                append(body, key, json.optString(key));
            }
            // A null or empty phone leaves the field out; codeType is always sent, e.g. codeType 0
            // ends the body with &codeType=0.
            if (!TextUtils.isEmpty(phone)) {
                append(body, "phone", phone);
            }
            append(body, "codeType", String.valueOf(codeType));

            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(TIMEOUT);
            conn.setReadTimeout(TIMEOUT);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
            // Closing the stream ends the body before read asks for the response.
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            return read(conn);
        } catch (Exception e) {
            LogUtils.logD("GeeTest api2 失败：" + e);
            return null;
        } finally {
            if (conn != null) conn.disconnect();
        }
    }

    private static void append(StringBuilder body, String key, String value) throws Exception {
        // The separator goes only between pairs, so the body never starts with '&'.
        if (body.length() > 0) body.append('&');
        // Only values are encoded, as form encoding: a space becomes '+'.
        body.append(key).append('=').append(URLEncoder.encode(value, "UTF-8"));
    }

    private static String read(HttpURLConnection conn) throws Exception {
        // Any status but 200 answers null without reading the body.
        if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) return null;
        try (InputStream in = conn.getInputStream(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            byte[] buf = new byte[4096];
            // Copies 4096-byte chunks until read reports end of stream with -1.
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            // The whole body is decoded at once, so a multi-byte character split across two chunks
            // stays whole.
            return out.toString("UTF-8");
        }
    }
}
