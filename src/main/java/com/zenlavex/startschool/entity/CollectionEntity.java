/*
 * Holds a reply that lists records, each with an id, type codes, a cover, a name, a schedule text
 * and an info1 block of prices, times and links. Each getter returns its field as stored and each
 * setter replaces it; no value is checked or computed. Every class, down to the four nested beans
 * at the bottom, implements Serializable, because serializing a record walks through all of its
 * fields.
 */
package com.zenlavex.startschool.entity;

import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

/**
 * A reply bean of the older app, as its callers read it.
 */
public class CollectionEntity extends AppEntity implements java.io.Serializable {
    /**
     * Null until it is set. getRecords hands back this list itself, not a copy, so edits through
     * it change this object.
     */
    private List<CollectionEntity.RecordsBean> records;

    public List<CollectionEntity.RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<CollectionEntity.RecordsBean> records) {
        this.records = records;
    }

    public static class RecordsBean extends AppEntity implements java.io.Serializable {
        /**
         * These are primitive ints, so each reads 0 when never set, and a 0 from the reply looks
         * the same as an absent value.
         */
        private int courseType;
        private String coverUrl;
        private int id;
        /**
         * Null when never set. Callers reading prices or times must check it before calling its
         * getters.
         */
        private Info1Bean info1;
        private String name;
        private int playType;
        /**
         * Held as text; nothing here parses it.
         */
        private String schedule;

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

        public static class Info1Bean extends AppEntity implements java.io.Serializable {
            private AdvancedMemberPriceBean advancedMemberPrice;
            private String beginTimeStr;
            private String classNotes;
            private String courseNameTag;
            /**
             * A boxed Double, unlike price, so it can be null when no discount was set. Unboxing a
             * null into a double throws NullPointerException.
             */
            private Double discountPrice;
            /**
             * A list of EndTimeBean entries. Those entries declare no fields of their own.
             */
            private List<EndTimeBean> endTime;
            private String liveCourseType;
            /**
             * An int here, while CourseDetailEntity.CourseBean.Info1Bean keeps memberCourseType as
             * a String, so a value cannot be copied between the two without conversion.
             */
            private int memberCourseType;
            private MemberPriceBean memberPrice;
            private String playerType;
            /**
             * Primitive, so it reads 0.0 when never set.
             */
            private double price;
            private String url;
            private UserPriceBean userPrice;

            public AdvancedMemberPriceBean getAdvancedMemberPrice() {
                return advancedMemberPrice;
            }

            public void setAdvancedMemberPrice(AdvancedMemberPriceBean advancedMemberPrice) {
                this.advancedMemberPrice = advancedMemberPrice;
            }

            public String getBeginTimeStr() {
                return beginTimeStr;
            }

            public void setBeginTimeStr(String beginTimeStr) {
                this.beginTimeStr = beginTimeStr;
            }

            public String getClassNotes() {
                return classNotes;
            }

            public void setClassNotes(String classNotes) {
                this.classNotes = classNotes;
            }

            public String getCourseNameTag() {
                return courseNameTag;
            }

            public void setCourseNameTag(String courseNameTag) {
                this.courseNameTag = courseNameTag;
            }

            /**
             * Returns the boxed value as stored, including null.
             */
            public Double getDiscountPrice() {
                return discountPrice;
            }

            public void setDiscountPrice(Double discountPrice) {
                this.discountPrice = discountPrice;
            }

            public List<EndTimeBean> getEndTime() {
                return endTime;
            }

            public void setEndTime(List<EndTimeBean> endTime) {
                this.endTime = endTime;
            }

            public String getLiveCourseType() {
                return liveCourseType;
            }

            public void setLiveCourseType(String liveCourseType) {
                this.liveCourseType = liveCourseType;
            }

            public int getMemberCourseType() {
                return memberCourseType;
            }

            public void setMemberCourseType(int memberCourseType) {
                this.memberCourseType = memberCourseType;
            }

            public MemberPriceBean getMemberPrice() {
                return memberPrice;
            }

            public void setMemberPrice(MemberPriceBean memberPrice) {
                this.memberPrice = memberPrice;
            }

            public String getPlayerType() {
                return playerType;
            }

            public void setPlayerType(String playerType) {
                this.playerType = playerType;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public UserPriceBean getUserPrice() {
                return userPrice;
            }

            public void setUserPrice(UserPriceBean userPrice) {
                this.userPrice = userPrice;
            }

            /**
             * This bean and the three after it declare no fields of their own, so they carry
             * nothing beyond what they inherit from AppEntity.
             */
            public static class AdvancedMemberPriceBean extends AppEntity implements java.io.Serializable {
            }

            public static class EndTimeBean extends AppEntity implements java.io.Serializable {
            }

            public static class MemberPriceBean extends AppEntity implements java.io.Serializable {
            }

            public static class UserPriceBean extends AppEntity implements java.io.Serializable {
            }
        }
    }
}
