/*
 * Turns scrolling to the end into page requests. The list registers itself as its own scroll
 * listener. When scrolling stops at the last position it sets isLoading, shows the loading footer
 * and calls OnLoadMoreListener. No further request fires until the caller calls setLoadCompleted.
 * setLoadEnd stops requests, while addEndView and removeEndView only manage the end footer.
 */
package com.zenlavex.startschool.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A list that asks for its next page (OnLoadMoreListener) when scrolled to its last row, with a
 * "loading" footer while one loads and an "end" footer once none is left (setLoadEnd).
 */
public class LoadMoreListView extends ListView implements AbsListView.OnScrollListener {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private OnLoadMoreListener mListener;
    /**
     * True from a request until setLoadCompleted, which blocks repeated requests while the list
     * keeps coming to rest at the bottom.
     */
    private boolean isLoading;
    private boolean isLoadEnd;
    private TextView mLoadingView;
    private TextView mEndView;

    public LoadMoreListView(Context context) {
        this(context, null);
    }

    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The super method is called so that this list itself receives scroll-state changes.
        super.setOnScrollListener(this);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mListener = listener;
    }

    public void setLoadEnd(boolean loadEnd) {
        isLoadEnd = loadEnd;
    }

    /** A page arrived: the loading footer goes. */
    public void setLoadCompleted() {
        isLoading = false;
        if (mLoadingView != null) {
            removeFooterView(mLoadingView);
        }
    }

    public void addLoadingView() {
        if (mLoadingView == null) {
            mLoadingView = footer("正在加载...");
        }
        // The footer is added only while it is not attached, so repeated calls never stack it
        // twice.
        if (getFooterViewsCount() == 0 || mLoadingView.getParent() == null) {
            addFooterView(mLoadingView, null, false);
        }
    }

    public void addEndView() {
        // The loading state and its footer are cleared first, so only the end footer remains.
        setLoadCompleted();
        if (mEndView == null) {
            mEndView = footer("没有更多了");
        }
        if (mEndView.getParent() == null) {
            addFooterView(mEndView, null, false);
        }
    }

    public void removeEndView() {
        if (mEndView != null) {
            removeFooterView(mEndView);
        }
    }

    private TextView footer(String text) {
        TextView tv = new TextView(getContext());
        tv.setGravity(Gravity.CENTER);
        // Twelve density-independent pixels, for example 24 px at density 2.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        tv.setPadding(0, pad, 0, pad);
        tv.setText(text);
        return tv;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Fires once per idle stop at the final position, and only when there is a listener, no
        // request in flight, no end flag and a non-empty list.
        if (scrollState == SCROLL_STATE_IDLE && mListener != null && !isLoading && !isLoadEnd
                && getCount() > 0 && getLastVisiblePosition() == getCount() - 1) {
            isLoading = true;
            addLoadingView();
            mListener.onLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
