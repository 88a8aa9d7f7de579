/*
 * Hosts a WebView page: a caller stores a start URL with setLoadUrl, and loadContentView inflates
 * the layout, hands the WebView and its progress bar to the base class through
 * registWebviewAndProgress, then loads that URL if one was set.
 */
package com.zenlavex.startschool.ui.frag;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.zenlavex.startschool.R;
import com.zenlavex.startschool.ui.base.BaseWebViewFragment;

/**
 * 默认webview启动
 */

public class DefaultWebViewFragment extends BaseWebViewFragment {

    private String mInitUrl;

    // 外部传入的首次url
    public void setLoadUrl(String url) {
        // The URL is read only in loadContentView, so it has to be set before the content view is
        // built to be loaded.
        this.mInitUrl = url;
    }

    @Override
    public View loadContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View convertView = inflater.inflate(R.layout.frag_base_webview, null);
        WebView mWebView = (WebView) convertView.findViewById(R.id.webview_default);
        ProgressBar mLoadingPb = (ProgressBar) convertView.findViewById(R.id.webview_pb);
        registWebviewAndProgress(mWebView, mLoadingPb);
        if (!TextUtils.isEmpty(mInitUrl)){
            loadUrl(mInitUrl);
        }
        return convertView;
    }
}
