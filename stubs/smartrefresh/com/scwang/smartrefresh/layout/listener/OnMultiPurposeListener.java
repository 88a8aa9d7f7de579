/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry serves: the listener for every refresh event, with only the
 * members this app calls. Written from the app's callers.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * 刷新、加载与头部拉动
 */
public interface OnMultiPurposeListener extends OnRefreshListener, OnLoadMoreListener {

    /**
     * 头部随拉动或回弹移动
     */
    void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight);
}
