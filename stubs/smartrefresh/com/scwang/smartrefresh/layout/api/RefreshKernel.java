/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry serves: the kernel a refresh layout hands to its header and footer, with only the
 * members this app calls. Written from the app's callers.
 */
package com.scwang.smartrefresh.layout.api;

/**
 * 刷新布局交给头部、尾部的内核（在 onInitialized 中传入）
 */
public interface RefreshKernel {
}
