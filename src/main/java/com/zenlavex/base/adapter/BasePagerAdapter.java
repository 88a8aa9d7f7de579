/*
 * ViewPager adapter base that builds one page per list element through the subclass getView. Pages
 * are kept in a position-keyed cache. instantiateItem hands the cached view back to getView for
 * reuse, stores the result and adds it to the container. destroyItem only detaches the view, so it
 * stays cached for when the page returns.
 */
package com.zenlavex.base.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.lib.wrapper.PagerAdapterWrapper;

import java.util.Arrays;
import java.util.List;

public abstract class BasePagerAdapter<T, V extends View> extends PagerAdapterWrapper {

    private List<T> mPagerData;
    private SparseArray<V> mCacheViews;
    protected Context mContext;

    public BasePagerAdapter(Context context) {
        mContext = context.getApplicationContext();
        mCacheViews = new SparseArray<>();
    }

    protected Context getContext() {
        return mContext;
    }

    public void setPagerData(List<T> listData) {
        mPagerData = listData;
        notifyDataSetChanged();
    }

    /**
     * A null array leaves the data null, which getCount reports as 0 pages.
     */
    public void setPagerData(T... listData) {
        List<T> data = null;
        if (listData != null) {
            data = Arrays.asList(listData);
        }
        setPagerData(data);
    }

    @Override
    public int getCount() {
        return ArrayUtils.isEmpty(mPagerData) ? 0 : mPagerData.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        V itemView = mCacheViews.get(position);
        // position must be below getCount, since the item is read straight from the list.
        itemView = getView(LayoutInflater.from(mContext), position, mPagerData.get(position), itemView);
        mCacheViews.put(position, itemView);
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(mCacheViews.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Afterwards the cache is null, so the adapter must not be used again; each step is wrapped so
     * a failure in the first still lets the cache be cleared.
     */
    public void release(){
        try {
            mPagerData.clear();
            mPagerData = null;
        } catch (Exception e){}
        try {
            mCacheViews.clear();
            mCacheViews = null;
        } catch (Exception e){}
    }

    public abstract V getView(LayoutInflater inflater, int position, T pagerData, V convertView);
}
