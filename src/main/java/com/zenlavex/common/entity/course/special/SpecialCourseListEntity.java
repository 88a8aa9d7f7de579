/*
 * Carries one page of course records together with a list of banners. The outer object holds the
 * banners and a PagesBean, and PagesBean holds the paging numbers and the records as
 * SpecialCourseEntity items. A caller reaches a course through getPages().getRecords(), checking
 * each step for null. None of the accessors derive or check a value.
 */
package com.zenlavex.common.entity.course.special;

import com.zenlavex.common.entity.common.BannerCommonEntity;
import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

public class SpecialCourseListEntity extends AppEntity {

    public PagesBean pages;
    public List<BannerCommonEntity> banners;

    public List<BannerCommonEntity> getBanners() {
        return banners;
    }

    public PagesBean getPages() {
        return pages;
    }

    public void setBanners(List<BannerCommonEntity> banners) {
        this.banners = banners;
    }

    public void setPages(PagesBean pages) {
        this.pages = pages;
    }

    public static class PagesBean extends AppEntity {

        public int pageNow;
        public int pageSize;
        /**
         * totalCount and total are separate fields with no link in this class; neither is computed
         * from pageSize or records, so each reads whatever was last stored.
         */
        public int totalCount;
        public int total;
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
}
