/*
 * Collects WebView options in a Builder and applies them in initView: JavaScript and DOM storage
 * on, UTF-8 text, and a cache mode. The settings are written only when initView runs. The default
 * client reads the link flag and the load callback from the builder each time it handles an event.
 * Passing a custom WebViewClient skips that default client entirely.
 */
package com.zenlavex.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zenlavex.common.constants.Keys;
import com.zenlavex.lib_base.helper.ARouterHelper;

/**
 * WebView 的通用设置
 */
public class WebViewUtils {

    public static class Builder {
        private final WebView mWebView;
        private WebChromeClient mWebChromeClient;
        private WebViewClient mWebViewClient;
        private boolean mCanCache;
        private boolean mLinkJumpNewPage;
        private WebViewLoadCallBack mLoadCallBack;

        public Builder(Context context, WebView webView) {
            mWebView = webView;
        }

        public Builder setWebChromeClient(WebChromeClient webChromeClient) {
            mWebChromeClient = webChromeClient;
            return this;
        }

        /**
         * 设置后不再使用默认的WebViewClient（默认的处理链接跳转和加载完成回调）
         */
        public Builder setWebViewClient(WebViewClient webViewClient) {
            mWebViewClient = webViewClient;
            return this;
        }

        public Builder setCanCache(boolean canCache) {
            mCanCache = canCache;
            return this;
        }

        /**
         * 页面内的链接是否在新的网页页面打开
         */
        public Builder setLinkJumpNewPage(boolean linkJumpNewPage) {
            mLinkJumpNewPage = linkJumpNewPage;
            return this;
        }

        public Builder setWebViewLoadCallBack(WebViewLoadCallBack loadCallBack) {
            mLoadCallBack = loadCallBack;
            return this;
        }

        @SuppressLint("SetJavaScriptEnabled")
        public Builder initView() {
            WebSettings settings = mWebView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setDefaultTextEncodingName("utf-8");
            // Caching is off unless setCanCache(true) was called; LOAD_NO_CACHE always fetches
            // from the network.
            settings.setCacheMode(mCanCache ? WebSettings.LOAD_DEFAULT : WebSettings.LOAD_NO_CACHE);
            // Without a chrome client, the WebView keeps whatever chrome client it already had.
            if (mWebChromeClient != null) {
                mWebView.setWebChromeClient(mWebChromeClient);
            }
            mWebView.setWebViewClient(mWebViewClient != null ? mWebViewClient : new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // The flag is read at click time from the builder, so changing it after
                    // initView still affects the default client.
                    if (mLinkJumpNewPage) {
                        // Returning true stops this WebView from loading the URL; it opens in a
                        // new web page through the router instead. Returning false lets the
                        // WebView follow the link itself.
                        ARouterHelper.getInstance().startActivity("/Common/CommonWeb", Keys.PAGE_JUMP.WEB_URL, url);
                        return true;
                    }
                    return false;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    if (mLoadCallBack != null) {
                        mLoadCallBack.onLoadFinished(view, url);
                    }
                }
            });
            return this;
        }

        /**
         * 页面加载完成的回调
         */
        public interface WebViewLoadCallBack {
            void onLoadFinished(WebView view, String url);
        }
    }
}
