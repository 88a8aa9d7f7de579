/*
 * Holds a list of study records. Each record names a course with its type, cover, progress text,
 * last update time, and a nested info bean with an end time and two type strings. Every accessor
 * reads or writes a single field. A caller iterates getList and reaches the end time through
 * getInfo1, which stays null until it is set.
 */
package com.zenlavex.startschool.entity;

import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

/**
 * A reply bean of the older app, as its callers read it.
 */
public class MyStudyRecordEntity extends AppEntity implements java.io.Serializable {
    /**
     * Null until setList runs, and getList returns that same list rather than a copy.
     */
    private List<MyStudyRecordEntity.ListBean> list;

    public List<MyStudyRecordEntity.ListBean> getList() {
        return list;
    }

    public void setList(List<MyStudyRecordEntity.ListBean> list) {
        this.list = list;
    }

    public static class ListBean extends AppEntity implements java.io.Serializable {
        private int courseId;
        private int courseType;
        private String coverUrl;
        private Info1Bean info1;
        private String name;
        private int playType;
        /**
         * Text, not a number, and kept apart from updateTime. Nothing here parses or bounds it.
         */
        private String schedule;
        /**
         * A long stored as given, beside the long endTime in Info1Bean. Nothing here compares the
         * two or checks their order.
         */
        private long updateTime;

        public int getCourseId() {
            return courseId;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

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

        public Info1Bean getInfo1() {
            return info1;
        }

        public void setInfo1(Info1Bean info1) {
            this.info1 = info1;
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

        public String getSchedule() {
            return schedule;
        }

        public void setSchedule(String schedule) {
            this.schedule = schedule;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        /**
         * liveCourseType and playerType are both Strings here. DayListBean and the message and
         * order list beans keep playerType as an int, and MemberCourseEntity and MyMsgEntity keep
         * liveCourseType as an int. Values passed between these beans need conversion.
         */
        public static class Info1Bean extends AppEntity implements java.io.Serializable {
            /**
             * Reads 0 when never set, so a caller cannot tell an unset end time from a stored 0.
             */
            private long endTime;
            private String liveCourseType;
            private String playerType;

            public long getEndTime() {
                return endTime;
            }

            public void setEndTime(long endTime) {
                this.endTime = endTime;
            }

            public String getLiveCourseType() {
                return liveCourseType;
            }

            public void setLiveCourseType(String liveCourseType) {
                this.liveCourseType = liveCourseType;
            }

            public String getPlayerType() {
                return playerType;
            }

            public void setPlayerType(String playerType) {
                this.playerType = playerType;
            }

        }
    }
}
