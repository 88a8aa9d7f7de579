/*
 * Wraps a list of RecordsBean course records, each with its own Info1Bean of three strings. Values
 * are only stored and returned. No method checks or converts them, so any range or meaning comes
 * from whoever fills the object. The nested classes are static, so each bean can be serialized on
 * its own.
 */
package com.zenlavex.startschool.entity;

import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

/**
 * A reply bean of the older app, as its callers read it.
 */
public class FreeCourseEntity extends AppEntity implements java.io.Serializable {
    /**
     * Stays null until setRecords runs. setRecords keeps the passed list itself rather than a
     * copy, so later changes to that list are seen here.
     */
    private List<FreeCourseEntity.RecordsBean> records;

    public List<FreeCourseEntity.RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<FreeCourseEntity.RecordsBean> records) {
        this.records = records;
    }

    public static class RecordsBean extends AppEntity implements java.io.Serializable {
        /**
         * The int fields in this class default to 0 when never set, so a 0 cannot be told apart
         * from a missing value.
         */
        private int courseType;
        private String coverUrl;
        /**
         * This count and stydyUserCount are separate ints, and nothing in this class sums or
         * compares them. Any combined figure is built by the caller.
         */
        private int dummyStydyUserCount;
        private int id;
        /**
         * Resolves to RecordsBean.Info1Bean, declared below. It is null until set, so a caller
         * reading getInfo1().getPlayerType() must check it first.
         */
        private Info1Bean info1;
        private String name;
        private int playType;
        private String schedule;
        private int stydyUserCount;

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

        public int getDummyStydyUserCount() {
            return dummyStydyUserCount;
        }

        public void setDummyStydyUserCount(int dummyStydyUserCount) {
            this.dummyStydyUserCount = dummyStydyUserCount;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public int getStydyUserCount() {
            return stydyUserCount;
        }

        public void setStydyUserCount(int stydyUserCount) {
            this.stydyUserCount = stydyUserCount;
        }

        /**
         * All three fields are strings, so even liveCourseType is kept as text here and is not
         * parsed.
         */
        public static class Info1Bean extends AppEntity implements java.io.Serializable {
            private String courseNameTag;
            private String liveCourseType;
            private String playerType;

            public String getCourseNameTag() {
                return courseNameTag;
            }

            public void setCourseNameTag(String courseNameTag) {
                this.courseNameTag = courseNameTag;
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
