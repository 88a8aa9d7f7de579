/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry serves: the refresh header, with only the
 * members this app calls. Written from the app's callers.
 */
package com.scwang.smartrefresh.layout.api;

/**
 * 下拉刷新的头部
 */
public interface RefreshHeader extends RefreshInternal {
}
