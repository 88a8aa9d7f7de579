/*
 * A fragment that hosts a WebView, which a subclass hands over through registWebviewAndProgress,
 * which then sets up the settings and installs the chrome and view clients. loadUrl adds a scheme
 * to "www" addresses, records whether the hide-title flag is present and shows the loader on the
 * first load. The chrome client drives the progress bar and loader and forwards page titles to the
 * registered listener. The view client handles links in the app's custom scheme, keeps the
 * hide-title flag on later navigations and finishes a history clear. The host forwards the back
 * key through onKeyDown, and onDestroy detaches and destroys the WebView.
 */
package com.zenlavex.startschool.ui.base;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.zenlavex.base.utils.SdkUtils;
import com.zenlavex.lib_base.util.LogUtils;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.listener.OnPageTitleChangedListener;
import com.zenlavex.startschool.ui.AccountLoginActivity;

@SuppressWarnings({"unused", "deprecation"})
public abstract class BaseWebViewFragment extends AppBaseFragment {

    protected WebView mWebView;
    private ProgressBar mLoadingPb;
    private OnPageTitleChangedListener titleChangedListener;
    // If this query flag is in a URL passed to loadUrl, hide-title mode turns on for later
    // navigations.
    private final String FLAG_HIDE_TITLE = "hideTitle=1";
    private boolean isHideTitle = false;

    // This must be called first, because loadUrl and refresh log an error and do nothing while
    // mWebView is null.
    protected void registWebviewAndProgress(WebView webView, ProgressBar progressBar) {
        this.mWebView = webView;
        this.mLoadingPb = progressBar;

        initWebView();
    }

    public void registTitleChangedListener(OnPageTitleChangedListener titleChangedListener) {
        this.titleChangedListener = titleChangedListener;
    }

    // clearHistoryAndLoadUrl sets this, and the next onPageFinished consumes it.
    private boolean isClearHistory = false;

    public void clearHistoryAndLoadUrl(String url) {
        isClearHistory = true;
        // At this point the old page is still the current entry, so the history is cleared again
        // once the new page finishes loading.
        mWebView.clearHistory();
        loadUrl(url);
    }

    public void loadUrl(final String url) {
        LogUtils.d("url : " + url);
        if (mWebView == null) {
            LogUtils.e("需先调用registWebviewAndProgress做初始化操作！！！");
            return;
        }

        if (TextUtils.isEmpty(url)) {
            showToast(R.string.notice_error_url_empty);
            return;
        }

        String currUrl = mWebView.getUrl();
        // The loader is only shown when the WebView has no current URL, which means the first
        // load. Later loads show only the progress bar.
        if (TextUtils.isEmpty(currUrl)) {
            showAVLoading();
        }
        String loadUrl = url;
        if (loadUrl.startsWith("www")) loadUrl = "http://" + loadUrl;

        // This is recomputed on every call, so a URL without the flag turns hide-title mode off.
        isHideTitle = loadUrl.contains(FLAG_HIDE_TITLE);
        mWebView.loadUrl(loadUrl);
    }

    public void refresh() {
        if (mWebView == null) {
            LogUtils.e("需先调用registWebviewAndProgress做初始化操作！！！");
        } else {
            mWebView.reload();
        }
    }

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    private void initWebView() {

        mWebView.setBackgroundColor(Color.TRANSPARENT);//设置背景透明色
        mWebView.setVerticalScrollBarEnabled(true);
        mWebView.setHorizontalScrollBarEnabled(false);

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);

        mWebView.setWebChromeClient(mWebChromeClient);
        mWebView.setWebViewClient(mWebViewClient);
        webSettings.setUserAgentString(webSettings
                .getUserAgentString() + " woshipmapp");
        // Mixed-content mode and third-party cookies are set only on Android 5.0 and later, where
        // these APIs exist.
        if (SdkUtils.hasLollipop_5_0()) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true);
        }

        if (SdkUtils.hasKitkat_4_4()) {
            // Remote debugging of web contents is turned on only when logging is on.
            WebView.setWebContentsDebuggingEnabled(LogUtils.isLog());
        }
    }

    public boolean onKeyDown(int keyCode) {
        // The host activity must forward the key here. It returns true when the back press was
        // used to go back in the WebView's history, and false so the host handles it otherwise.
        if (KeyEvent.KEYCODE_BACK == keyCode && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    private WebChromeClient mWebChromeClient = new WebChromeClient() {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // A progress of 100 hides both the loader and the progress bar. Any other value shows
            // the bar.
            boolean isFinish = (100 == newProgress);

            if (isFinish) closeAVLoading();

            if (mLoadingPb != null) {
                mLoadingPb.setProgress(newProgress);
                mLoadingPb.setVisibility(isFinish ? View.GONE : View.VISIBLE);
            }
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (titleChangedListener != null) {
                // A null or empty title is passed on as "".
                titleChangedListener.onTitleChanged(TextUtils.isEmpty(title) ? "" : title);
            }
        }
    };

    private WebViewClient mWebViewClient = new WebViewClient() {

        @SuppressWarnings({"deprecation", "StringBufferReplaceableByString"})
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtils.d(url);
            // Links in the custom scheme are handled in Java and are never loaded in the page.
            if (!TextUtils.isEmpty(url) && url.startsWith("zenlavex://")) {
                handleZenlavexSchema(url);
                return true;
            } else if (!TextUtils.isEmpty(url) && isHideTitle) {
                // For example, "a?x=1" becomes "a?x=1&hideTitle=1", "a?" becomes "a?hideTitle=1",
                // and "a" becomes "a?hideTitle=1".
                if (url.contains("?") && !url.endsWith("?")) {
                    url = url + "&" + FLAG_HIDE_TITLE;
                } else if (url.endsWith("?")) {
                    url = url + FLAG_HIDE_TITLE;
                } else {
                    url = url + "?" + FLAG_HIDE_TITLE;
                }
                LogUtils.d("hide title url : " + url);
                // The modified URL is loaded here, and returning true cancels the original
                // navigation.
                view.loadUrl(url);
                return true;
            }

            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (isClearHistory) {
                view.clearHistory();
                isClearHistory = false;
            }
        }
    };

    private void handleZenlavexSchema(String url) {
        // Only the URI host is checked: "login" opens the login activity, "exitPage" finishes the
        // host activity, and any other host does nothing.
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        LogUtils.d("host : " + host);

        if ("login".equals(host)) {
            startActivity(AccountLoginActivity.class);
        } else if ("exitPage".equals(host)) {
            getAppBaseActivity().finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (mWebView != null) {
                ((ViewGroup) mWebView.getParent()).removeView(mWebView);
                mWebView.destroy();
                mWebView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
