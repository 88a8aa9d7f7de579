/*
 * Wraps an album list response as a list of banner entities plus a PagesBean holding one page of
 * CourseAlbumEntity records with its paging numbers. Accessors only read or assign the public
 * fields, so either field may be null when unset.
 */
package com.zenlavex.common.entity.course.album;

import com.zenlavex.common.entity.common.BannerCommonEntity;
import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

/**
 * 专辑列表
 */
public class CourseAlbumListEntity extends AppEntity {

    public List<BannerCommonEntity> banners;
    public PagesBean pages;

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

    /**
     * Static nested, so it can be built without an outer instance, and it does not extend
     * AppEntity.
     */
    public static class PagesBean {

        public int pageNow;
        public int pageSize;
        /**
         * total and totalCount are separate ints with no link enforced here, and all paging
         * numbers default to 0 when unset.
         */
        public int total;
        public int totalCount;
        public List<CourseAlbumEntity> records;

        public int getPageNow() {
            return pageNow;
        }

        public int getPageSize() {
            return pageSize;
        }

        public List<CourseAlbumEntity> getRecords() {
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

        public void setRecords(List<CourseAlbumEntity> records) {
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
