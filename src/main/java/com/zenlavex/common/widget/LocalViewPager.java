/*
 * A ViewPager whose swipe paging can be switched off. Once disabled, it neither intercepts touches
 * from its pages nor handles its own, so its children receive all touch input.
 */
package com.zenlavex.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 可以禁止左右滑动翻页的ViewPager（禁止后只能用 setCurrentItem 翻页）
 */
public class LocalViewPager extends ViewPager {

    private boolean mCanScroll = true;

    public LocalViewPager(Context context) {
        super(context);
    }

    public LocalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 禁止左右滑动
     */
    public void disableLeftRightScroll() {
        // No method turns swiping back on, so the flag stays false for the rest of the view's
        // life.
        mCanScroll = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mCanScroll && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mCanScroll && super.onTouchEvent(ev);
    }
}
