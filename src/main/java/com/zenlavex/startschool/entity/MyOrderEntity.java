/*
 * Holds a list of orders. Each order has course details, two timestamps, a status code, a fee and
 * a small nested info bean with a name tag and a live course type. Accessors only store and return
 * fields. A caller walks getList and reaches the tag through getInfo1, which is null unless it has
 * been set.
 */
package com.zenlavex.startschool.entity;

import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

/**
 * A reply bean of the older app, as its callers read it.
 */
public class MyOrderEntity extends AppEntity implements java.io.Serializable {
    /**
     * Null until setList runs, and getList returns the same list object, so edits by one caller
     * are seen by all.
     */
    private List<MyOrderEntity.ListBean> list;

    public List<MyOrderEntity.ListBean> getList() {
        return list;
    }

    public void setList(List<MyOrderEntity.ListBean> list) {
        this.list = list;
    }

    public static class ListBean extends AppEntity implements java.io.Serializable {
        private int courseType;
        private String coverUrl;
        /**
         * createtime and signUpTime are both longs stored as given. Nothing here orders them or
         * turns either into a date.
         */
        private long createtime;
        private int id;
        /**
         * Null until setInfo1 is called, so reading the tag or liveCourseType needs a null check
         * first.
         */
        private Info1Bean info1;
        private String name;
        /**
         * An int code that reads 0 when never set. No mapping from code to state is kept in this
         * class.
         */
        private int orderStatus;
        private int playType;
        private int playerType;
        private long signUpTime;
        /**
         * An int, unlike the double price fields of MemberCourseEntity, so it holds whole numbers
         * only. Integer division on it truncates: 7 / 2 gives 3.
         */
        private int totalFee;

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

        public long getCreatetime() {
            return createtime;
        }

        public void setCreatetime(long createtime) {
            this.createtime = createtime;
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

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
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

        public long getSignUpTime() {
            return signUpTime;
        }

        public void setSignUpTime(long signUpTime) {
            this.signUpTime = signUpTime;
        }

        public int getTotalFee() {
            return totalFee;
        }

        public void setTotalFee(int totalFee) {
            this.totalFee = totalFee;
        }

        /**
         * Its liveCourseType is a String, while the Info1Bean of MemberCourseEntity keeps a field
         * of that name as an int, so code sharing values across the two must convert.
         */
        public static class Info1Bean extends AppEntity implements java.io.Serializable {
            private String courseNameTag;
            private String liveCourseType;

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

        }
    }
}
