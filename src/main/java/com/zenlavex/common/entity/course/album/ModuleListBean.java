/*
 * Models one titled section of an album's course list: a title and a list of ListBean entries,
 * each describing a single course with its study progress, type codes, cover, duration and tutor.
 * It is a plain holder rather than an AppEntity subclass, and it is used nested inside the
 * moduleList of the album detail and learning records.
 */
package com.zenlavex.common.entity.course.album;

import java.util.List;

public class ModuleListBean {

    public List<ListBean> list;
    public String title;

    public List<ListBean> getList() {
        return list;
    }

    public String getTitle() {
        return title;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Static nested, so entries can be created without a ModuleListBean instance; every accessor
     * just reads or assigns one public field.
     */
    public static class ListBean {

        /**
         * Status, course type and play type are raw int codes with no constants or checks here, so
         * any value passes through, and an unset one stays 0.
         */
        public int courseStudyStatus;
        /**
         * Both time values are plain ints, and this class does no unit conversion on them.
         */
        public int courseStudyTotalTime;
        public int courseType;
        public String coverUrl;
        public int id;
        public String name;
        public int playType;
        /**
         * schedule is text here, though the download video record keeps its schedule as an int.
         */
        public String schedule;
        public int totalDuration;
        public String tutorName;
        public String tutorTitle;

        public int getCourseStudyStatus() {
            return courseStudyStatus;
        }

        public int getCourseStudyTotalTime() {
            return courseStudyTotalTime;
        }

        public int getCourseType() {
            return courseType;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getPlayType() {
            return playType;
        }

        public String getSchedule() {
            return schedule;
        }

        public int getTotalDuration() {
            return totalDuration;
        }

        public String getTutorName() {
            return tutorName;
        }

        public String getTutorTitle() {
            return tutorTitle;
        }

        public void setCourseStudyStatus(int courseStudyStatus) {
            this.courseStudyStatus = courseStudyStatus;
        }

        public void setCourseStudyTotalTime(int courseStudyTotalTime) {
            this.courseStudyTotalTime = courseStudyTotalTime;
        }

        public void setCourseType(int courseType) {
            this.courseType = courseType;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPlayType(int playType) {
            this.playType = playType;
        }

        public void setSchedule(String schedule) {
            this.schedule = schedule;
        }

        public void setTotalDuration(int totalDuration) {
            this.totalDuration = totalDuration;
        }

        public void setTutorName(String tutorName) {
            this.tutorName = tutorName;
        }

        public void setTutorTitle(String tutorTitle) {
            this.tutorTitle = tutorTitle;
        }
    }
}
