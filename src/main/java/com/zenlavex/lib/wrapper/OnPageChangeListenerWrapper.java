package com.zenlavex.lib.wrapper;

import android.support.v4.view.ViewPager;

/**
 * A page change listener whose callers implement only what they need.
 */
public abstract class OnPageChangeListenerWrapper implements ViewPager.OnPageChangeListener {

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
