/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry serves: how a header or footer moves with the pull, with only the
 * members this app calls. Written from the app's callers.
 */
package com.scwang.smartrefresh.layout.constant;

/**
 * 头部、尾部随拉动的方式：平移或拉伸
 */
public enum SpinnerStyle {
    Translate,
    Scale
}
