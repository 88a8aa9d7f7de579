package com.zenlavex.startschool.util.web;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps links inside the web view and, once a page is loaded, reports taps on its pictures to the
 * page's "imageListener" interface (JavaScriptInterface).
 */
public class MyWebViewClient extends WebViewClient {

    public interface ImageClickListener {
        void onClick(String imgUrl);
    }

    /** Added to the web view as "imageListener"; the page calls openImage(url) on a tap. */
    public static class JavaScriptInterface {
        private final ImageClickListener mListener;

        public JavaScriptInterface(ImageClickListener listener) {
            mListener = listener;
        }

        @JavascriptInterface
        public void openImage(String imgUrl) {
            if (mListener != null) {
                mListener.onClick(imgUrl);
            }
        }
    }

    private final WebView mWebView;

    public MyWebViewClient(WebView webView) {
        mWebView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        mWebView.loadUrl("javascript:(function(){var imgs=document.getElementsByTagName('img');"
                + "for(var i=0;i<imgs.length;i++){imgs[i].onclick=function(){window.imageListener.openImage(this.src);};}})()");
    }
}
