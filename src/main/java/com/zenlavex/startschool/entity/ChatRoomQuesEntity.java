/*
 * Holds a reply made of an answered count and a list of question entries, each with author, text,
 * time and read state. Values go in through setters and come out of getters unchanged; nothing is
 * checked or derived. Both classes implement Serializable, so the outer object can be serialized
 * together with its list of entries.
 */
package com.zenlavex.startschool.entity;

import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

/**
 * A reply bean of the older app, as its callers read it.
 */
public class ChatRoomQuesEntity extends AppEntity implements java.io.Serializable {
    private int answeredNum;
    /**
     * Null until it is set. The getter returns this same list, so changes made through it are seen
     * by every holder of this object.
     */
    private List<ChatRoomQuesEntity.QuestionListBean> questionList;

    public int getAnsweredNum() {
        return answeredNum;
    }

    public void setAnsweredNum(int answeredNum) {
        this.answeredNum = answeredNum;
    }

    public List<ChatRoomQuesEntity.QuestionListBean> getQuestionList() {
        return questionList;
    }

    public void setQuestionList(List<ChatRoomQuesEntity.QuestionListBean> questionList) {
        this.questionList = questionList;
    }

    public static class QuestionListBean extends AppEntity implements java.io.Serializable {
        private String avatar;
        private String comment;
        /**
         * Stored as a long, so values beyond the int range fit. createTimeStr is a separate text
         * form, and nothing here keeps the two in step.
         */
        private long createTime;
        private String createTimeStr;
        private int id;
        /**
         * An int rather than a boolean. It reads 0 when it was never set.
         */
        private int isRead;
        private String nickName;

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

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getCreateTimeStr() {
            return createTimeStr;
        }

        public void setCreateTimeStr(String createTimeStr) {
            this.createTimeStr = createTimeStr;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIsRead() {
            return isRead;
        }

        public void setIsRead(int isRead) {
            this.isRead = isRead;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

    }
}
