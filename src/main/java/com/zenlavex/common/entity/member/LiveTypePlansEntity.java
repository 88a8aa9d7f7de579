/*
 * Groups a list of LiveCourse entries under one liveType number and one title, with getter and
 * setter pairs that store and return references unchanged. The nested LiveCourse is a different
 * type from LiveCourseEntity and has its own fields.
 */
package com.zenlavex.common.entity.member;

import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

/**
 * 计划直播课分类实体类
 */

public class LiveTypePlansEntity extends AppEntity {

    private int liveType;
    private String title;
    /**
     * Null until set; the getter hands back this same list, so changes made through it show up
     * here.
     */
    private List<LiveCourse> liveCourse;
    public List<LiveCourse> getLiveCourse() {
        return liveCourse;
    }

    public int getLiveType() {
        return liveType;
    }

    public String getTitle() {
        return title;
    }

    public void setLiveCourse(List<LiveCourse> liveCourse) {
        this.liveCourse = liveCourse;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public static class LiveCourse {

        private int courseId;
        private String courseName;
        /**
         * date is a String while month is a separate int, and nothing ties the two together or
         * checks that month falls between 1 and 12.
         */
        private String date;
        /**
         * A stored flag, not computed from date; it stays false until something sets it.
         */
        private boolean expired;
        private int month;
        private String pageUrl;
        /**
         * Only stored here; this class never orders liveCourse by sort, so the list keeps whatever
         * order it was given.
         */
        private int sort;
        private String topic;

        public int getCourseId() {
            return courseId;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getDate() {
            return date;
        }

        public int getMonth() {
            return month;
        }

        public String getPageUrl() {
            return pageUrl;
        }

        public int getSort() {
            return sort;
        }

        public String getTopic() {
            return topic;
        }

        public boolean isExpired() {
            return expired;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setExpired(boolean expired) {
            this.expired = expired;
        }

        public void setMonth(int month) {
            this.month = month;
        }

        public void setPageUrl(String pageUrl) {
            this.pageUrl = pageUrl;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setTopic(String topic) {
            this.topic = topic;
        }
    }
}
