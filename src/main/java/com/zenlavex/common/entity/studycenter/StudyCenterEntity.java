/*
 * Holds the study-center summary: totals and day counts, a list of days with their live entries,
 * and a list of per-date study states. The outer fields are public and also have getter/setter
 * pairs over the same storage, while the nested beans keep private fields behind accessors
 * (StudyDataBean excepted). Values are stored as given; nothing here computes totals, counts or
 * date strings from other fields. The live data nests two levels deep: each MyLiveDataBean holds a
 * list of LiveDataBean entries.
 */
package com.zenlavex.common.entity.studycenter;

import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

/**
 * 学习中心
 */
public class StudyCenterEntity extends AppEntity {

    /**
     * cumulativeCourse : 10
     * cumulativeWatchLength : 850.29
     * lastContinueDays : 10
     * sevenDayWatchLength : 3
     * myLiveData : [{"day":0,"liveCount":0,"liveData":[{"courseId":0,"courseName":"","endTime":0,"liveName":"","liveState":0,"playType":0,"startTime":0,"startTimeStr":""}],"week":""}]
     */

    public int cumulativeCourse;
    /**
     * cumulativeWatchLength and sevenDayWatchLength are doubles, so fractional values such as the
     * sample 850.29 are kept, while cumulativeCourse and lastContinueDays are ints.
     */
    public double cumulativeWatchLength;
    public int lastContinueDays;
    public double sevenDayWatchLength;
    /**
     * myLiveData and studyData are null until set; the setters keep the caller's list, so later
     * edits to it show through the getters.
     */
    public List<MyLiveDataBean> myLiveData;
    /**
     * studyData, studyDataUrl and todayStudyState do not appear in the sample above; they are set
     * and read like the other fields.
     */
    public List<StudyDataBean> studyData;
    public String studyDataUrl;
    /**
     * todayStudyState is a bare int with no constants or checks here; an unset value reads as 0.
     */
    public int todayStudyState;

    /**
     * Static nested, so instances need no StudyCenterEntity and keep no reference to one.
     */
    public static class MyLiveDataBean {
        /**
         * day : 0
         * liveCount : 0
         * liveData : [{"courseId":0,"courseName":"","endTime":0,"liveName":"","liveState":0,"playType":0,"startTime":0,"startTimeStr":""}]
         * week :
         */

        private int day;
        /**
         * liveCount is stored separately from liveData and is not derived from its size, so the
         * two can differ.
         */
        private int liveCount;
        /**
         * day is an int and week is a String, both stored as given; nothing here ties them to each
         * other or to a calendar.
         */
        private String week;
        private List<LiveDataBean> liveData;

        public int getDay() {
            return day;
        }

        public int getLiveCount() {
            return liveCount;
        }

        public String getWeek() {
            return week;
        }

        public List<LiveDataBean> getLiveData() {
            return liveData;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public void setLiveCount(int liveCount) {
            this.liveCount = liveCount;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        public void setLiveData(List<LiveDataBean> liveData) {
            this.liveData = liveData;
        }

        /**
         * Element type of liveData, nested inside MyLiveDataBean; because it is static, it can be
         * created on its own.
         */
        public static class LiveDataBean {
            /**
             * courseId : 0
             * courseName :
             * endTime : 0
             * liveName :
             * liveState : 0
             * playType : 0
             * startTime : 0
             * startTimeStr :
             */

            private int courseId;
            private String courseName;
            /**
             * endTime and startTime are longs, while startTimeStr is a separate String; nothing
             * here formats one from the other or checks that startTime comes before endTime.
             */
            private long endTime;
            private String liveName;
            /**
             * liveState and playType are bare ints with no checks; unset values read as 0.
             */
            private int liveState;
            private int playType;
            private long startTime;
            private String startTimeStr;

            public int getCourseId() {
                return courseId;
            }

            public String getCourseName() {
                return courseName;
            }

            public long getEndTime() {
                return endTime;
            }

            public String getLiveName() {
                return liveName;
            }

            public int getLiveState() {
                return liveState;
            }

            public int getPlayType() {
                return playType;
            }

            public long getStartTime() {
                return startTime;
            }

            public String getStartTimeStr() {
                return startTimeStr;
            }

            public void setCourseId(int courseId) {
                this.courseId = courseId;
            }

            public void setCourseName(String courseName) {
                this.courseName = courseName;
            }

            public void setEndTime(long endTime) {
                this.endTime = endTime;
            }

            public void setLiveName(String liveName) {
                this.liveName = liveName;
            }

            public void setLiveState(int liveState) {
                this.liveState = liveState;
            }

            public void setPlayType(int playType) {
                this.playType = playType;
            }

            public void setStartTime(long startTime) {
                this.startTime = startTime;
            }

            public void setStartTimeStr(String startTimeStr) {
                this.startTimeStr = startTimeStr;
            }
        }
    }

    public int getCumulativeCourse() {
        return cumulativeCourse;
    }

    public double getCumulativeWatchLength() {
        return cumulativeWatchLength;
    }

    public int getLastContinueDays() {
        return lastContinueDays;
    }

    public double getSevenDayWatchLength() {
        return sevenDayWatchLength;
    }

    public List<MyLiveDataBean> getMyLiveData() {
        return myLiveData;
    }

    public List<StudyDataBean> getStudyData() {
        return studyData;
    }

    public String getStudyDataUrl() {
        return studyDataUrl;
    }

    public int getTodayStudyState() {
        return todayStudyState;
    }

    public void setCumulativeCourse(int cumulativeCourse) {
        this.cumulativeCourse = cumulativeCourse;
    }

    public void setCumulativeWatchLength(double cumulativeWatchLength) {
        this.cumulativeWatchLength = cumulativeWatchLength;
    }

    public void setLastContinueDays(int lastContinueDays) {
        this.lastContinueDays = lastContinueDays;
    }

    public void setSevenDayWatchLength(double sevenDayWatchLength) {
        this.sevenDayWatchLength = sevenDayWatchLength;
    }

    public void setMyLiveData(List<MyLiveDataBean> myLiveData) {
        this.myLiveData = myLiveData;
    }

    public void setStudyData(List<StudyDataBean> studyData) {
        this.studyData = studyData;
    }

    public void setStudyDataUrl(String studyDataUrl) {
        this.studyDataUrl = studyDataUrl;
    }

    public void setTodayStudyState(int todayStudyState) {
        this.todayStudyState = todayStudyState;
    }

    /**
     * Element type of studyData: one dateTime String paired with an int state, with public fields
     * and matching accessors.
     */
    public static class StudyDataBean {
        /**
         * dateTime is kept as a String, so no parsing or ordering of dates happens here.
         */
        public String dateTime;
        public int state;

        public String getDateTime() {
            return dateTime;
        }

        public int getState() {
            return state;
        }

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}
