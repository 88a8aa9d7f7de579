/*
 * Holds one page of free-course results: pageNow, pageSize, total, totalCount and a records list
 * of SpecialCourseEntity. It only stores what it is given; no paging arithmetic is done here, and
 * records stays null until set.
 */
package com.zenlavex.common.entity.course.special;

import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

public class FreeCourseListEntity extends AppEntity{

    /**
     * pageNow : 0
     * pageSize : 0
     * total : 0
     * totalCount : 0
     */

    public int pageNow;
    public int pageSize;
    public int total;
    public int totalCount;
    /**
     * Items are SpecialCourseEntity, the same type that FreeCourseMultiItemEntity wraps for list
     * rows.
     */
    public List<SpecialCourseEntity> records;

    public int getPageNow() {
        return pageNow;
    }

    public int getPageSize() {
        return pageSize;
    }

    public List<SpecialCourseEntity> getRecords() {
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

    public void setRecords(List<SpecialCourseEntity> records) {
        this.records = records;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

}
