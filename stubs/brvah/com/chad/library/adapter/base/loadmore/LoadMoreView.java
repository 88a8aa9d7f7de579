/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), which no registry serves: the
 * load-more footer's layout description for BaseQuickAdapter, with only the members this app calls. Written
 * from the app's callers.
 */
package com.chad.library.adapter.base.loadmore;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

/**
 * 加载更多的尾部：布局与其中加载中、加载失败、没有更多三个视图的 id
 */
public abstract class LoadMoreView {

    public abstract @LayoutRes int getLayoutId();

    protected abstract @IdRes int getLoadingViewId();

    protected abstract @IdRes int getLoadFailViewId();

    protected abstract @IdRes int getLoadEndViewId();
}
