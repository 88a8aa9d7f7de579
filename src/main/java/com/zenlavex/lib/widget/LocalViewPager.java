/*
 * A ViewPager whose swiping can be switched off. Once disableLeftRightScroll is called, it neither
 * intercepts nor handles touches, so children still get their own touches and pages change only
 * from code.
 */
package com.zenlavex.lib.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager whose left/right swipe can be turned off (then pages change only through
 * setCurrentItem).
 */
public class LocalViewPager extends ViewPager {

    private boolean mCanScroll = true;

    public LocalViewPager(Context context) {
        super(context);
    }

    public LocalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void disableLeftRightScroll() {
        mCanScroll = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The && short-circuits, so the ViewPager's own touch tracking doesn't run at all while
        // scrolling is disabled.
        return mCanScroll && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mCanScroll && super.onTouchEvent(ev);
    }
}
