/*
 * Holds a named course plan split into month groups, and each group lists day entries that
 * describe one course. Every accessor only stores or returns a field. A caller walks getMonthList,
 * then each MonthListBean's getDayList, then reads the DayListBean fields. It must check each list
 * for null, since nothing here creates them.
 */
package com.zenlavex.startschool.entity;

import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

/**
 * A reply bean of the older app, as its callers read it.
 */
public class MyCourseEntity extends AppEntity implements java.io.Serializable {
    private String coursePlanName;
    /**
     * Null until setMonthList runs, and the getter hands back that same list object rather than a
     * copy.
     */
    private List<MyCourseEntity.MonthListBean> monthList;

    public String getCoursePlanName() {
        return coursePlanName;
    }

    public void setCoursePlanName(String coursePlanName) {
        this.coursePlanName = coursePlanName;
    }

    public List<MyCourseEntity.MonthListBean> getMonthList() {
        return monthList;
    }

    public void setMonthList(List<MyCourseEntity.MonthListBean> monthList) {
        this.monthList = monthList;
    }

    public static class MonthListBean extends AppEntity implements java.io.Serializable {
        private List<DayListBean> dayList;
        /**
         * headStr and onlineTime are both plain text. Nothing here derives either from dayList or
         * checks them against it.
         */
        private String headStr;
        private String onlineTime;

        public List<DayListBean> getDayList() {
            return dayList;
        }

        public void setDayList(List<DayListBean> dayList) {
            this.dayList = dayList;
        }

        public String getHeadStr() {
            return headStr;
        }

        public void setHeadStr(String headStr) {
            this.headStr = headStr;
        }

        public String getOnlineTime() {
            return onlineTime;
        }

        public void setOnlineTime(String onlineTime) {
            this.onlineTime = onlineTime;
        }

        /**
         * One course in a month group. courseId, courseType, playType and playerType all read 0
         * when unset, so a 0 cannot be told apart from a value that was never given.
         */
        public static class DayListBean extends AppEntity implements java.io.Serializable {
            private int courseId;
            private String courseName;
            private int courseType;
            private String coverUrl;
            private int playType;
            /**
             * An int here, while the Info1Bean of MemberCourseEntity keeps playerType as a String,
             * so values passed between the two need conversion.
             */
            private int playerType;
            private String tutorName;

            public int getCourseId() {
                return courseId;
            }

            public void setCourseId(int courseId) {
                this.courseId = courseId;
            }

            public String getCourseName() {
                return courseName;
            }

            public void setCourseName(String courseName) {
                this.courseName = courseName;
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

            public int getPlayType() {
                return playType;
            }

            public void setPlayType(int playType) {
                this.playType = playType;
            }

            public int getPlayerType() {
                return playerType;
            }

            public void setPlayerType(int playerType) {
                this.playerType = playerType;
            }

            public String getTutorName() {
                return tutorName;
            }

            public void setTutorName(String tutorName) {
                this.tutorName = tutorName;
            }

        }
    }
}
