/*
 * Groups a titled list of search results of element type T under one layout type, so a single list
 * can mix sections of different result kinds.
 */
package com.zenlavex.common.entity.search;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

/**
 * 搜索分类
 */
public class SearchTypeEntity<T> extends AppEntity implements MultiItemEntity {

    public List<T> items; //详细内容
    public String title; //标题
    public int totalCount; //所有分类总数
    public int type; // 布局类型

    /**
     * Required by MultiItemEntity: a multi-type adapter from that library calls this to choose a
     * layout. It returns the same field as getType, so setType also changes the layout that is
     * chosen.
     */
    @Override
    public int getItemType() {
        return type;
    }

    public List<T> getItems() {
        return items;
    }

    public String getTitle() {
        return title;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getType() {
        return type;
    }

    public void setItems(List<T> items) {
        this.items = items;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setType(int type) {
        this.type = type;
    }
}
