/*
 * Wraps one page of SearchSpecialEntity results together with its paging numbers; nothing here
 * fetches further pages or checks that the numbers agree.
 */
package com.zenlavex.common.entity.search;

import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

public class SearchSpecialListEntity extends AppEntity {

    public int pageNow;
    public int pageSize;
    /**
     * records stays null until set, so callers must handle null as well as an empty list.
     */
    public List<SearchSpecialEntity> records;
    /**
     * total and totalCount are independent fields; neither is computed from records.size().
     */
    public int total;
    public int totalCount;

    public int getPageNow() {
        return pageNow;
    }

    public int getPageSize() {
        return pageSize;
    }

    public List<SearchSpecialEntity> getRecords() {
        return records;
    }

    public int getTotal() {
        return total;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setPageNow(int pageNow) {
        this.pageNow = pageNow;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setRecords(List<SearchSpecialEntity> records) {
        this.records = records;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
