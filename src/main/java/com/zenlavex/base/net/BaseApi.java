/*
 * Base for HTTP API clients built on one shared Volley request queue. A subclass passes its host
 * to the constructor and supplies shared headers and parameters. Every get and post overload
 * funnels into finalRequest, which prefixes relative URLs with the host, merges the shared maps,
 * moves GET parameters into the query string and enqueues a tagged StringRequest. Bodies go either
 * raw to an OnApiResponseListener1 or parsed into an ApiEntity for an OnApiResponseListener, and
 * failures become ApiEntity error codes. HOST_URL and the queue are static, so the last
 * constructed client sets the host for all.
 */
package com.zenlavex.base.net;

import android.text.TextUtils;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.zenlavex.base.AppContext;
import com.zenlavex.base.entity.ApiEntity;
import com.zenlavex.lib_base.entity.AppEntity;
import com.zenlavex.base.utils.SdkUtils;
import com.zenlavex.lib.helper.JsonHelper;

import java.io.File;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public abstract class BaseApi {
    /**
     * These values equal Volley's Request.Method.GET and POST, so method is handed straight to
     * StringRequest.
     */
    private final int GET = 0;
    private final int POST = 1;

    /**
     * Static and overwritten by every constructor call; relative request URLs use whatever value
     * it holds when the request is built.
     */
    public static String HOST_URL ;

    /**
     * Created once by newRequestQueue and shared by every BaseApi instance; null until the first
     * constructor runs.
     */
    private static RequestQueue mRequestQueue;

    public BaseApi(String host) {
        HOST_URL = host;
        newRequestQueue(); // 开启请求队列
    }

    /**
     * Synchronized and null-checked so concurrent constructors start only one queue; it reads the
     * cache directory from AppContext.getInstance(), so that instance must exist before any client
     * is built.
     */
    private static synchronized void newRequestQueue() {
        // 必须保证线程安全
        if (mRequestQueue == null) {
            // Disk cache of 10 * 1024 * 1024 = 10,485,760 bytes.
            // Volley.newRequestQueue(Context, int) of the forked Volley build, spelled out with
            // com.android.volley: a disk cache under cacheDir/volley, HttpURLConnection underneath
            mRequestQueue = new RequestQueue(new DiskBasedCache(new File(AppContext.getInstance().getCacheDir(), "volley"),
                    10 * 1024 * 1024), new BasicNetwork(new HurlStack()));
            // 10M缓存大小
            mRequestQueue.start(); // 开始请求队列
        }
    }

    // 取消指定tag请求
    public static void cancelRequest(String tag) {
        // Before any client has been constructed the queue is null and this does nothing;
        // otherwise Volley cancels every queued request whose tag equals the given one.
        if (mRequestQueue != null) {
            mRequestQueue.cancelAll(tag);
        }
    }

    // ------------------------------------
    /**
     * 网络请求回调
     */
    public interface OnApiResponseListener<T> {
        void onApiResponse(ApiEntity<T> data);
    }

    /**
     * 网络请求回调
     */
    public interface OnApiResponseListener1 {
        void onApiResponse1(String data);
    }

    // ------------------------------------
    protected abstract Map<String, String> getCommonHeader();
    protected abstract Map<String, String> getCommonParams();

    protected <T> void get(String tag, String url, Class<T> data, OnApiResponseListener listener, OnApiResponseListener1 listener1) {
        get(tag, url, false, data, listener, listener1);
    }

    protected <T> void get(String tag, String url, boolean shouldCache, Class<T> data, OnApiResponseListener listener, OnApiResponseListener1 listener1) {
        get(tag, url, shouldCache, null, null, data, listener, listener1);
    }

    /**
     * This overload caches by default (shouldCache true), while the other get and post overloads
     * without the flag pass false.
     */
    protected <T> void get(String tag, String url, Map<String, String> params, Map<String, String> header, Class<T> data, OnApiResponseListener listener, OnApiResponseListener1 listener1) {
        get(tag, url, true, params, header, data, listener, listener1);
    }

    protected <T> void get(String tag, String url, boolean shouldCache, Map<String, String> params, Map<String, String> header, Class<T> data, OnApiResponseListener listener, OnApiResponseListener1 listener1) {
        finalRequest(tag, GET, url, shouldCache, params, header, data, listener, listener1);
    }

    protected <T> void post(String Tag, String url, Class<T> data, OnApiResponseListener listener, OnApiResponseListener1 listener1) {
        post(Tag, url, false, data, listener, listener1);
    }

    protected <T> void post(String Tag, String url, boolean shouldCache, Class<T> data, OnApiResponseListener listener, OnApiResponseListener1 listener1) {
        post(Tag, url, shouldCache, null, null, data, listener, listener1);
    }

    protected <T> void post(String Tag, String url, Map<String, String> params,
                            Map<String, String> header, Class<T> data, OnApiResponseListener listener, OnApiResponseListener1 listener1) {
        post(Tag, url, false, params, header, data, listener, listener1);
    }

    protected <T> void post(String Tag, String url, boolean shouldCache, Map<String, String> params,
                            Map<String, String> header, Class<T> data, OnApiResponseListener listener, OnApiResponseListener1 listener1) {
        finalRequest(Tag, POST, url, shouldCache, params, header, data, listener, listener1);
    }

    // ----------------------------------------------------
    /**
     * 最本质的网络请求方法调用volley
     *
     * @param method 请求方式
     * @param url 请求路径
     * @param header 请求头
     * @param params 请求参数
     * @param shouldCache 是否缓存到本地
     */
    private <T> void finalRequest(String tag, final int method, String url, boolean shouldCache,
                                  Map<String, String> params, Map<String, String> header, final Class<T> dataClass,
                                  final OnApiResponseListener listener, final OnApiResponseListener1 listener1) {
        // 0、参数校验
        if (method != GET && POST != method) {
            // Only GET (0) and POST (1) pass; any other value throws before anything is queued.
            throw new IllegalArgumentException("unsupport request method : " + method);
        }

        try {
            T instance = dataClass.newInstance();
            if (!(instance instanceof AppEntity) && !(instance instanceof String)) {
                throw new IllegalArgumentException("data class must be extend of AppEntity, or String type");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 1、判断url的合法性
        if(!url.startsWith("http")){
            url = HOST_URL + url;
        }
        // 2、添加公共header参数
        final boolean isGet = (GET == method);
        // addCommonHeader and addCommonParams write into the caller's maps when they are non-null,
        // so those maps hold the shared entries after this call.
        final Map<String, String> finalHeaders = addCommonHeader(header);

        // 3、添加公共参数到 params
        final Map<String, String> finalParams = addCommonParams(params);

        // 4、如果是get请求，组装url中的get参数
        String requestUrl = url;
        // GET parameters are encoded into the URL; for POST they stay in finalParams and are
        // returned from getParams below, where Volley sends them as the form body.
        if (isGet) {
            requestUrl = assembleGetUrl(url, finalParams);
        }


        Log.i("ZY","requestUrl:"+requestUrl);

        // 5、创建 request 请求
        MyStringRequest myStringRequest = new MyStringRequest(method, requestUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // A POST with listener1 goes straight to the raw-string branch at the end,
                        // and a GET with listener1 is also passed on raw, so the body is parsed
                        // only when listener1 is null.
                        if (isGet || listener1 == null) {
                            if (response != null) {
                                if (listener1 != null) {
                                    listener1.onApiResponse1(response);
                                }else {
                                    Log.i("ZY","RESPONSE:"+response);
                                    // Exact string comparison: only a body identical to this text
                                    // takes this branch. A match first calls
                                    // transferErrorCodeLoginOnOther, is parsed without a payload
                                    // class, and a non-OK result goes through transferErrorCode
                                    // before reaching the listener.
                                    if (response.equals("{\"RESULT\":\"\",\"CODE\":50217}")) {
                                        transferErrorCodeLoginOnOther();
                                        ApiEntity<T> result = (ApiEntity<T>) JsonHelper.parseObject(response, ApiEntity.class);
                                        if (result == null) {
                                            // 10086 with 返回数据为空 is the code this class uses
                                            // whenever there is no usable body.
                                            result = new ApiEntity<T>(10086, "返回数据为空");
                                        }
                                        if (!result.isOk()) {
                                            transferErrorCode(result);
                                        }
                                        if (listener != null) {
                                            listener.onApiResponse(result);
                                        }
                                    } else {
                                        // 普通对象
                                        ApiEntity<T> result = (ApiEntity<T>) JsonHelper.parseTemplateObject(response, ApiEntity.class, dataClass);
                                        if (result == null) {  // 如果返回的data的数据有问题，转化错误
                                            if (listener1 != null) {
                                                if (response != null) {
                                                    listener1.onApiResponse1(response);
                                                }
                                            } else if (listener != null) {
                                                // On parse failure the listener receives an
                                                // ApiEntity from its no-argument constructor rather
                                                // than an error code.
                                                listener.onApiResponse(new ApiEntity<T>());
                                            }
                                        } else {
                                            if (result == null) {
                                                result = new ApiEntity<T>(10086, "返回数据为空");
                                            }

                                            if (listener != null) {
                                                listener.onApiResponse(result);
                                            }
                                        }
                                    }
                                }


                            } else {
                                // A null body reaches listener1 as null, or the listener as code
                                // 10086.
                                if (listener1 != null) {
                                    listener1.onApiResponse1(response);
                                } else if (listener != null) {
                                    listener.onApiResponse(new ApiEntity<T>(10086, "返回数据为空"));
                                }
                            }
                        } else {
                            // post请求且有字符串回调时，直接返回原始数据
                            listener1.onApiResponse1(response);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Without a networkResponse, as on a timeout or lost connection, the code
                        // is 10010 with 网络不可达; an HTTP error keeps its status, for example 500,
                        // with an empty message.
                        int code = (error.networkResponse == null) ? 10010 : error.networkResponse.statusCode;
                        String message = "";
                        if (10010 == code) {
                            message = "网络不可达";
                        }
                        if (listener != null) {
                            // If the device reports no network, the code becomes 10000 with 网络异常
                            // whatever it was, so an offline timeout goes from 10010 to 10000.
                            // Errors reach only listener, never listener1.
                            code = SdkUtils.isNetworkAvailable(AppContext.getInstance()) ? code : 10000;
                            if (10000 == code) {
                                message = "网络异常";
                            }
                            listener.onApiResponse(new ApiEntity<T>(code, message));
                        }
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return finalHeaders;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // GET returns Volley's default, which is null, because the parameters are already
                // in the URL; POST returns the merged map as the form body.
                return isGet ? super.getParams() : finalParams;
            }
        };

        // 6、为一个请求设置tag，为了取消的时候，只取消指定的请求
        myStringRequest.setTag(tag);

        // 7、配置
        myStringRequest.setShouldCache(shouldCache);
        // This is the inner DefaultRetryPolicy below, since Volley's is not imported. Traced: four
        // attempts with timeouts of 5, 10, 20 and 40 seconds, because a multiplier of 1.0 doubles
        // the timeout on each retry and the count check allows three retries.
        myStringRequest.setRetryPolicy(new DefaultRetryPolicy(5 * 1000, 3, 1.0f));

        // 8、发起 request 请求
        mRequestQueue.add(myStringRequest);
    }

    /**
     * 子类去实现不同的错误码处理回调
     *
     * @param data
     */
    protected <T> void transferErrorCode(ApiEntity<T> data) {

    }

    /**
     * 子类去实现其他登陆错误情况
     */
    protected void transferErrorCodeLoginOnOther() {

    }

    // 添加公共请求头
    private Map<String, String> addCommonHeader(Map<String, String> header) {
        if (header == null) {
            header = new HashMap<String, String>();
        }
        Map<String, String> mCommonHeader = getCommonHeader();
        if (mCommonHeader != null) {
            header.putAll(mCommonHeader);
        }
        return header;
    }

    // 添加公共参数
    protected Map<String, String> addCommonParams(Map<String, String> params) {
        if (params == null) {
            params = new HashMap<String, String>();
        }
        Map<String, String> mCommonParams = getCommonParams();
        if (mCommonParams != null) {
            params.putAll(mCommonParams);
        }
        return params;
    }

    /**
     * 组装get方式Url（若没有get请求参数，那么直接返回url,无需再最后添加"?"）
     * @param url
     * @param params
     * @return
     */
    private String assembleGetUrl(String url, Map<String, String> params) {
        // A null or empty url yields an empty string, and with no parameters the url comes back
        // unchanged without a trailing "?".
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        if (params == null || params.size() == 0) {
            return url;
        }
        // url后面添加?
        if (!url.contains("?")) {
            url = url + "?";
        } else if (!url.endsWith("?") && !url.endsWith("&")) {
            url = url + "&";
        }
        StringBuilder builder = new StringBuilder();
        boolean isFirst = true;
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (!isFirst) {
                builder.append("&");
            } else {
                builder.append(url);
            }
            builder.append(entry.getKey());
            builder.append("=");
            try {
                // 转化编码
                builder.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            } catch (Exception e) {
            }
            isFirst = false;
        }
        return builder.toString();
    }

    // 实现重写 StringRequest
    public class MyStringRequest extends StringRequest {

        public MyStringRequest(int method, String url, Response.Listener<String> listener,
                               Response.ErrorListener errorListener) {
            super(method, url, listener, errorListener);
        }

        @Override
        public void deliverError(VolleyError error) {
            /**
             * 如果发生了NoConnectionError且有缓存数据，
             * 那么读取缓存数据并响应到客户端，不再调用父类的deliverError方法。
             */
            Cache.Entry entry = getCacheEntry();

            // getCacheEntry is non-null only when a cached copy was attached to this request,
            // which needs shouldCache true; otherwise every error passes through to the error
            // listener.
            if (error instanceof NoConnectionError && entry != null) {
                //取出相应的缓存数据，并响应数据
                Response<String> response = parseNetworkResponse(new NetworkResponse(entry.data, entry.responseHeaders));
                // The cached body is delivered through the success listener as if it came from the
                // network, so callers cannot tell it apart from a fresh response.
                deliverResponse(response.result);
            } else {
                //调用父类的deliverError
                super.deliverError(error);
            }
        }
    }

    /**
     * Retry policy used by finalRequest; each retry grows the timeout by timeout times multiplier.
     */
    public class DefaultRetryPolicy implements RetryPolicy {
        /**
         * 当前的超时时间（以毫秒为单位）
         **/
        private int mCurrentTimeoutMs;

        /**
         * 当前尝试的次数
         **/
        private int mCurrentRetryCount;

        /**
         * 最大尝试次数
         **/
        private final int mMaxNumRetries;

        /**
         * 回退乘数
         **/
        private final float mBackoffMultiplier;

        /** 默认的超时时间 **/
        public static final int DEFAULT_TIMEOUT_MS = 2500;

        /** 默认的最大尝试次数 **/
        public static final int DEFAULT_MAX_RETRIES = 0;

        /** 默认的回退乘数 **/
        public static final float DEFAULT_BACKOFF_MULT = 1f;

        /**
         * 构造函数
         */
        public DefaultRetryPolicy() {
            // Defaults: 2500 ms, no retries, multiplier 1.
            this(DEFAULT_TIMEOUT_MS, DEFAULT_MAX_RETRIES,
                    DEFAULT_BACKOFF_MULT);
        }

        /**
         * 构造函数
         */
        public DefaultRetryPolicy(int initialTimeoutMs, int maxNumRetries,
                                  float backoffMultiplier) {
            mCurrentTimeoutMs = initialTimeoutMs;
            mMaxNumRetries = maxNumRetries;
            mBackoffMultiplier = backoffMultiplier;
        }

        /**
         * 得到当前的超时时间
         *
         * @return The current timeout in milliseconds.
         */
        @Override
        public int getCurrentTimeout() {
            return mCurrentTimeoutMs;
        }

        /**
         * 得到当前已经尝试的次数
         *
         * @return The current retry count.
         */
        @Override
        public int getCurrentRetryCount() {
            return mCurrentRetryCount;
        }

        /**
         * 返回后backoff乘数超时出错
         */
        @Override
        public void retry(VolleyError error) throws VolleyError {
            mCurrentRetryCount++;
            // With a multiplier of 1.0 the timeout doubles, 5000 becoming 10000; the compound
            // assignment truncates the float result back to int.
            mCurrentTimeoutMs += (mCurrentTimeoutMs * mBackoffMultiplier);
            if (!hasAttemptRemaining()) {
                throw error;
            }
        }

        /**
         * 当发生错误时，如果有多个重试继续，返回true
         * @return true if this policy has attempts remaining, false otherwise
         */
        private boolean hasAttemptRemaining() {
            // The <= check allows exactly mMaxNumRetries retries after the first attempt; with
            // DEFAULT_MAX_RETRIES of 0 the first failure is rethrown.
            return mCurrentRetryCount <= mMaxNumRetries;
        }

    }
}
