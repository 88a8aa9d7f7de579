/*
 * Holds a list of course entries, each a flat set of strings and ints reached through plain
 * getters and setters. The outer object only keeps the list reference. Each CoursesBean carries
 * its own id, name, tutor name and title, cover and link text, start and end times as text, and
 * two int codes. Nothing is computed or checked, so any value set is returned as is.
 */
package com.zenlavex.startschool.entity;

import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

/**
 * A reply bean of the older app, as its callers read it.
 */
public class WillLiveEntity extends AppEntity implements java.io.Serializable {
    /**
     * Stays null until setCourses is called. getCourses hands back this same list object, so a
     * caller that edits it edits this bean's contents.
     */
    private List<CoursesBean> courses;

    public List<CoursesBean> getCourses() {
        return courses;
    }

    public void setCourses(List<CoursesBean> courses) {
        this.courses = courses;
    }

    /**
     * Static nested, so an entry can be created and serialized without an outer WillLiveEntity
     * instance. No serialVersionUID is declared, so Java derives one from the class shape; adding
     * or renaming a field changes it, and copies serialized earlier then fail to read.
     */
    public static class CoursesBean extends AppEntity implements java.io.Serializable {
        /**
         * courseType, id and playType read 0 when never set, so a missing value cannot be told
         * apart from a real 0.
         */
        private int courseType;
        private String coverUrl;
        /**
         * Start and end times are kept as text and are never parsed here, so an end that comes
         * before its start passes through unchecked.
         */
        private String endTimeStr;
        private int id;
        private String name;
        private int playType;
        private String startTimeStr;
        private String tutorName;
        private String tutorTitle;
        private String url;

        public int getCourseType() {
            return courseType;
        }

        public void setCourseType(int courseType) {
            this.courseType = courseType;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public String getEndTimeStr() {
            return endTimeStr;
        }

        public void setEndTimeStr(String endTimeStr) {
            this.endTimeStr = endTimeStr;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getPlayType() {
            return playType;
        }

        public void setPlayType(int playType) {
            this.playType = playType;
        }

        public String getStartTimeStr() {
            return startTimeStr;
        }

        public void setStartTimeStr(String startTimeStr) {
            this.startTimeStr = startTimeStr;
        }

        public String getTutorName() {
            return tutorName;
        }

        public void setTutorName(String tutorName) {
            this.tutorName = tutorName;
        }

        public String getTutorTitle() {
            return tutorTitle;
        }

        public void setTutorTitle(String tutorTitle) {
            this.tutorTitle = tutorTitle;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

    }
}
