/*
 * Holds a course's rating summary, two flags and a list of comments, each with author, text, time
 * and score. Fields are set and read as given; nothing is validated or computed. Both classes
 * implement Serializable, so the whole reply, list included, can be serialized.
 */
package com.zenlavex.startschool.entity;

import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

/**
 * A reply bean of the older app, as its callers read it.
 */
public class CourseCommentEntity extends AppEntity implements java.io.Serializable {
    /**
     * Kept as text, like gradeTotalUser; nothing here converts either one to a number.
     */
    private String averageScore;
    private String gradeTotalUser;
    private boolean isGrade;
    private boolean isSignUp;
    private List<CourseCommentEntity.ListBean> list;

    public String getAverageScore() {
        return averageScore;
    }

    public void setAverageScore(String averageScore) {
        this.averageScore = averageScore;
    }

    public String getGradeTotalUser() {
        return gradeTotalUser;
    }

    public void setGradeTotalUser(String gradeTotalUser) {
        this.gradeTotalUser = gradeTotalUser;
    }

    /**
     * The getter is named isIsGrade because the field itself is isGrade. Both flags read false
     * when never set.
     */
    public boolean isIsGrade() {
        return isGrade;
    }

    public void setIsGrade(boolean isGrade) {
        this.isGrade = isGrade;
    }

    public boolean isIsSignUp() {
        return isSignUp;
    }

    public void setIsSignUp(boolean isSignUp) {
        this.isSignUp = isSignUp;
    }

    /**
     * Returns the stored list itself, not a copy. It is null until set.
     */
    public List<CourseCommentEntity.ListBean> getList() {
        return list;
    }

    public void setList(List<CourseCommentEntity.ListBean> list) {
        this.list = list;
    }

    public static class ListBean extends AppEntity implements java.io.Serializable {
        private String avatar;
        private String comment;
        private String createTimeStr;
        private String nickName;
        /**
         * An int, so it reads 0 when never set; no range is enforced here.
         */
        private int score;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getCreateTimeStr() {
            return createTimeStr;
        }

        public void setCreateTimeStr(String createTimeStr) {
            this.createTimeStr = createTimeStr;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

    }
}
