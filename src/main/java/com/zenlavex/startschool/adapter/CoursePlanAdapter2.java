/*
 * Pager adapter over a fixed list of prebuilt views. A page is shown by adding its view to the
 * pager and hidden by removing it. The view itself is the page's key, so isViewFromObject is an
 * identity check.
 */
package com.zenlavex.startschool.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * The pages of an offline course's plans, one view a city.
 */
public class CoursePlanAdapter2 extends PagerAdapter {

    private final List<View> mViews;

    public CoursePlanAdapter2(List<View> views) {
        // The list is kept, not copied, and its size is the page count.
        mViews = views;
    }

    @Override
    public int getCount() {
        return mViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mViews.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
