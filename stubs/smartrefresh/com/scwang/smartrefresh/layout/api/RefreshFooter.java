/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry serves: the load-more footer, with only the
 * members this app calls. Written from the app's callers.
 */
package com.scwang.smartrefresh.layout.api;

/**
 * 上拉加载的尾部
 */
public interface RefreshFooter extends RefreshInternal {

    /**
     * 显示或取消“没有更多数据”
     */
    boolean setNoMoreData(boolean noMoreData);
}
