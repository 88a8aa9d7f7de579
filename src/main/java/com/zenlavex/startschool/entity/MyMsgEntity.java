/*
 * Holds a list of message entries. Each entry carries display text, open details, course type
 * fields, read and payment flags, and two forms of send time. Every accessor reads or writes one
 * field with no logic. A caller reaches entries through getList and reads whichever fields a
 * message needs. When never set, primitives fall back to 0 or false and objects to null.
 */
package com.zenlavex.startschool.entity;

import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

/**
 * A reply bean of the older app, as its callers read it.
 */
public class MyMsgEntity extends AppEntity implements java.io.Serializable {
    /**
     * Null until setList runs, and getList returns that list itself, so every caller shares it and
     * may change it.
     */
    private List<MyMsgEntity.ListBean> list;

    public List<MyMsgEntity.ListBean> getList() {
        return list;
    }

    public void setList(List<MyMsgEntity.ListBean> list) {
        this.list = list;
    }

    public static class ListBean extends AppEntity implements java.io.Serializable {
        private int courseType;
        private int liveCourseType;
        private String notifyContent;
        private String object;
        /**
         * openInfo and openType are both free text. Nothing here checks that they agree or that
         * either one is set.
         */
        private String openInfo;
        private String openType;
        /**
         * A primitive boolean, so isPayed returns false for an entry that never had setPayed
         * called.
         */
        private boolean payed;
        private int playerType;
        private int relativeId;
        /**
         * sendTime is a long and sendTimeStr is a separate String. Each is set on its own and
         * nothing keeps them in step, so changing one leaves the other as it was.
         */
        private long sendTime;
        private String sendTimeStr;
        private int type;
        /**
         * An int, not a boolean, so which numbers count as unread is up to the caller. It reads 0
         * when never set.
         */
        private int unRead;
        private String url;

        public int getCourseType() {
            return courseType;
        }

        public void setCourseType(int courseType) {
            this.courseType = courseType;
        }

        public int getLiveCourseType() {
            return liveCourseType;
        }

        public void setLiveCourseType(int liveCourseType) {
            this.liveCourseType = liveCourseType;
        }

        public String getNotifyContent() {
            return notifyContent;
        }

        public void setNotifyContent(String notifyContent) {
            this.notifyContent = notifyContent;
        }

        public String getObject() {
            return object;
        }

        public void setObject(String object) {
            this.object = object;
        }

        public String getOpenInfo() {
            return openInfo;
        }

        public void setOpenInfo(String openInfo) {
            this.openInfo = openInfo;
        }

        public String getOpenType() {
            return openType;
        }

        public void setOpenType(String openType) {
            this.openType = openType;
        }

        public boolean isPayed() {
            return payed;
        }

        public void setPayed(boolean payed) {
            this.payed = payed;
        }

        public int getPlayerType() {
            return playerType;
        }

        public void setPlayerType(int playerType) {
            this.playerType = playerType;
        }

        public int getRelativeId() {
            return relativeId;
        }

        public void setRelativeId(int relativeId) {
            this.relativeId = relativeId;
        }

        public long getSendTime() {
            return sendTime;
        }

        public void setSendTime(long sendTime) {
            this.sendTime = sendTime;
        }

        public String getSendTimeStr() {
            return sendTimeStr;
        }

        public void setSendTimeStr(String sendTimeStr) {
            this.sendTimeStr = sendTimeStr;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getUnRead() {
            return unRead;
        }

        public void setUnRead(int unRead) {
            this.unRead = unRead;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

    }
}
