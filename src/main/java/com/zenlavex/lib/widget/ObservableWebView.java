/*
 * A WebView subclass that adds no behavior of its own; both constructors pass straight to
 * WebView's matching constructors.
 */
package com.zenlavex.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The web view of course introductions.
 */
public class ObservableWebView extends WebView {

    public ObservableWebView(Context context) {
        super(context);
    }

    public ObservableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
