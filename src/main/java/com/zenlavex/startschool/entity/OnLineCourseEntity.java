/*
 * Wraps a list of online course records, each a plain holder of cover URL, name, shape, study
 * count and URL; getters return exactly what the setters stored, with no checks or copies.
 */
package com.zenlavex.startschool.entity;

import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

/**
 * A reply bean of the older app, as its callers read it.
 */
public class OnLineCourseEntity extends AppEntity implements java.io.Serializable {
    /**
     * Null until set; the getter hands back the same list object, so changes made through it show
     * in this bean.
     */
    private List<OnLineCourseEntity.RecordsBean> records;

    public List<OnLineCourseEntity.RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<OnLineCourseEntity.RecordsBean> records) {
        this.records = records;
    }

    /**
     * Unlike OffLineCourseEntity.RecordsBean, this record is Serializable rather than Parcelable,
     * so it has no write/read order to keep; studyCount reads 0 when unset and every string field
     * reads null.
     */
    public static class RecordsBean extends AppEntity implements java.io.Serializable {
        private String coverUrl;
        private String name;
        private String shape;
        private int studyCount;
        private String url;

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getShape() {
            return shape;
        }

        public void setShape(String shape) {
            this.shape = shape;
        }

        public int getStudyCount() {
            return studyCount;
        }

        public void setStudyCount(int studyCount) {
            this.studyCount = studyCount;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

    }
}
