/*
 * Holds one page of special courses. pageNow and pageSize locate the page, records holds its
 * SpecialCourseEntity rows, and total and totalCount are two separate counts. None of these values
 * is derived from the others in this class: records may hold fewer than pageSize rows, and nothing
 * checks pageNow against either count.
 */
package com.zenlavex.common.entity.recommend;

import com.zenlavex.common.entity.course.special.SpecialCourseEntity;
import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

public class RecommendSpecialCourseListEntity extends AppEntity {

    public int pageNow;
    public int pageSize;
    public List<SpecialCourseEntity> records;
    public int total;
    public int totalCount;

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
