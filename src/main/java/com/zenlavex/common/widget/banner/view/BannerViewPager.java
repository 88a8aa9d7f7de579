/*
 * A ViewPager subclass with the two standard constructors and no added behaviour, giving banner
 * layouts a distinct type.
 */
package com.zenlavex.common.widget.banner.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * 轮播图的ViewPager
 */
public class BannerViewPager extends ViewPager {

    public BannerViewPager(Context context) {
        super(context);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
