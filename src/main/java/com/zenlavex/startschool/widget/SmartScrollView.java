/*
 * Sorts each scroll change into top, bottom or in between, measured against the first child. The
 * matching listener method is called on every change, so the same state can be reported many times
 * in a row.
 */
package com.zenlavex.startschool.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * A scroll view that tells whether it is at its top, at its bottom, or in between as it scrolls.
 */
public class SmartScrollView extends ScrollView {

    public interface ISmartScrollChangedListener {
        void onScrolledToBottom();

        void onScrolledToTop();

        void onScrolledNotTopNotEnd();
    }

    private ISmartScrollChangedListener mListener;

    public SmartScrollView(Context context) {
        super(context);
    }

    public SmartScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScanScrollChangedListener(ISmartScrollChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mListener == null) {
            return;
        }
        View child = getChildAt(0);
        // Top is tested first, so content shorter than the view reports top at offset 0.
        if (t <= 0) {
            mListener.onScrolledToTop();
        } else if (child != null && t + getHeight() >= child.getHeight()) {
            mListener.onScrolledToBottom();
        } else {
            mListener.onScrolledNotTopNotEnd();
        }
    }
}
