package com.zenlavex.startschool.entity;

import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

/**
 * A reply bean of the older app, as its callers read it.
 */
public class PayPlayCourseEntity extends AppEntity {
    private List<PayPlayCourseEntity.RecordsBean> records;

    public List<PayPlayCourseEntity.RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<PayPlayCourseEntity.RecordsBean> records) {
        this.records = records;
    }

    public static class RecordsBean extends AppEntity {
        private int courseSubType;
        private String coverUrl;
        private int id;
        private Info1Bean info1;
        private String name;
        private int playerType;
        private String schedule;
        private String tutorName;
        private String tutorTitle;

        public int getCourseSubType() {
            return courseSubType;
        }

        public void setCourseSubType(int courseSubType) {
            this.courseSubType = courseSubType;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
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

        public int getPlayerType() {
            return playerType;
        }

        public void setPlayerType(int playerType) {
            this.playerType = playerType;
        }

        public String getSchedule() {
            return schedule;
        }

        public void setSchedule(String schedule) {
            this.schedule = schedule;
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

        public static class Info1Bean extends AppEntity {
        }
    }
}
