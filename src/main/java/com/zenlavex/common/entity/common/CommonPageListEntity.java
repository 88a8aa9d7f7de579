package com.zenlavex.common.entity.common;

import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

/**
 * 通用分页列表: one page of records plus the totals the server reports.
 */
public class CommonPageListEntity<T> extends AppEntity {

    private List<T> records;
    private int total;
    private int totalCount;

    public List<T> getRecords() {
        return records;
    }

    public int getTotal() {
        return total;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
