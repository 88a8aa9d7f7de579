/*
 * Holds one page of records plus the total record count across all pages.
 */
package com.zenlavex.lib_base.http.response;

import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

/**
 * 分页列表结果：当前页的记录与总记录数
 */
public class ListResult<T> extends AppEntity {

    /**
     * No setter or constructor assigns it, so it stays 0 and records stays null unless
     * deserialization fills them.
     */
    private int totalRecords;
    private List<T> records;

    public int getTotalRecords() {
        return totalRecords;
    }

    public List<T> getRecords() {
        return records;
    }
}
