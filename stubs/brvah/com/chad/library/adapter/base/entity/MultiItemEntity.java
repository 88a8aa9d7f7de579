/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), which no registry serves: the item of a
 * multi-type list. Written from the app's callers.
 */
package com.chad.library.adapter.base.entity;

/**
 * 多类型列表的数据项，getItemType() 决定用哪种布局
 */
public interface MultiItemEntity {
    int getItemType();
}
