package com.zenlavex.lib.wrapper;

import android.support.v4.view.PagerAdapter;
import android.view.View;

/**
 * A pager adapter whose pages are their own views.
 */
public abstract class PagerAdapterWrapper extends PagerAdapter {

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
