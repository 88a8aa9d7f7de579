/*
 * Carries the details of one chat room as plain data. The outer object wraps a single
 * ChatRoomDetailBean, which holds room and course identifiers, the lesson video, teacher and admin
 * identities, live-state and timing numbers, and a nested RoomInfoBean with two strings. Accessors
 * only store and return values, with no checks or conversion. Getters hand back the held
 * reference, so changing a returned RoomInfoBean changes this object. Fields that are never set
 * keep Java defaults: 0, false or null.
 */
package com.zenlavex.startschool.entity;

import com.zenlavex.lib_base.entity.AppEntity;

public class ChatRoomDetailEntity extends AppEntity {

    /**
     * Null until set, so callers must check it before reading the bean's fields.
     */
    private ChatRoomDetailBean chatRoomDetail;

    public ChatRoomDetailBean getChatRoomDetail() {
        return chatRoomDetail;
    }

    public void setChatRoomDetail(ChatRoomDetailBean chatRoomDetail) {
        this.chatRoomDetail = chatRoomDetail;
    }

    /**
     * Shares id, courseId, yunxinRoomId, name, url, teacherAccount, liveState and startTimeDes,
     * with the same Java types, with ChatRoomListEntity's ChatRoomListBean and RecentLiveBean. It
     * is still a separate type, so moving a room between them means copying each field.
     */
    public static class ChatRoomDetailBean extends AppEntity {

        private int id;
        /**
         * A String, unlike the int id and courseId, so comparing it with them needs a conversion
         * first.
         */
        private String yunxinRoomId;
        private int courseId;
        private String previewId;
        private RoomInfoBean roomInfo;
        private int totalDuration;
        private String courseDescribe;
        private int state;
        /**
         * Both timestamps are long, so they can hold values beyond the int range used by
         * totalDuration, alreadyLiveTime and totalLiveTime.
         */
        private long createTime;
        private long updateTime;
        private String videoId;
        private int sequence;
        private String name;
        private String url;
        /**
         * teacherAccount is an int but adminAccount is a String, so checking whether one account
         * is both needs a type conversion first.
         */
        private int teacherAccount;
        private int liveState;
        /**
         * Nothing keeps alreadyLiveTime at or below totalLiveTime, and a ratio built from them
         * must guard a zero total: 30 divided by an int total of 0 throws ArithmeticException.
         */
        private int alreadyLiveTime;
        private int totalLiveTime;
        private String startTimeDes;
        private String teacherNickName;
        private String teacherAvatar;
        /**
         * isTeacher and isAdmin default to false, so an instance where they were never set reads
         * as holding neither role.
         */
        private boolean isTeacher;
        private boolean isAdmin;
        private String adminAccount;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getYunxinRoomId() {
            return yunxinRoomId;
        }

        public void setYunxinRoomId(String yunxinRoomId) {
            this.yunxinRoomId = yunxinRoomId;
        }

        public int getCourseId() {
            return courseId;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public String getVideoId() {
            return videoId;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }

        public int getSequence() {
            return sequence;
        }

        public void setSequence(int sequence) {
            this.sequence = sequence;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getTeacherAccount() {
            return teacherAccount;
        }

        public void setTeacherAccount(int teacherAccount) {
            this.teacherAccount = teacherAccount;
        }

        public String getAdminAccount() {
            return adminAccount;
        }

        public void setAdminAccount(String adminAccount) {
            this.adminAccount = adminAccount;
        }

        public String getPreviewId() {
            return previewId;
        }

        public void setPreviewId(String previewId) {
            this.previewId = previewId;
        }

        /**
         * Returns the held RoomInfoBean itself, or null when none was set.
         */
        public RoomInfoBean getRoomInfo() {
            return roomInfo;
        }

        public void setRoomInfo(RoomInfoBean roomInfo) {
            this.roomInfo = roomInfo;
        }

        public int getTotalDuration() {
            return totalDuration;
        }

        public void setTotalDuration(int totalDuration) {
            this.totalDuration = totalDuration;
        }

        public String getCourseDescribe() {
            return courseDescribe;
        }

        public void setCourseDescribe(String courseDescribe) {
            this.courseDescribe = courseDescribe;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public int getLiveState() {
            return liveState;
        }

        public void setLiveState(int liveState) {
            this.liveState = liveState;
        }

        public int getAlreadyLiveTime() {
            return alreadyLiveTime;
        }

        public void setAlreadyLiveTime(int alreadyLiveTime) {
            this.alreadyLiveTime = alreadyLiveTime;
        }

        public int getTotalLiveTime() {
            return totalLiveTime;
        }

        public void setTotalLiveTime(int totalLiveTime) {
            this.totalLiveTime = totalLiveTime;
        }

        public String getStartTimeDes() {
            return startTimeDes;
        }

        public void setStartTimeDes(String startTimeDes) {
            this.startTimeDes = startTimeDes;
        }

        public String getTeacherNickName() {
            return teacherNickName;
        }

        public void setTeacherNickName(String teacherNickName) {
            this.teacherNickName = teacherNickName;
        }

        public String getTeacherAvatar() {
            return teacherAvatar;
        }

        public void setTeacherAvatar(String teacherAvatar) {
            this.teacherAvatar = teacherAvatar;
        }

        public boolean isIsTeacher() {
            return isTeacher;
        }

        public void setIsTeacher(boolean isTeacher) {
            this.isTeacher = isTeacher;
        }

        public boolean isIsAdmin() {
            return isAdmin;
        }

        public void setIsAdmin(boolean isAdmin) {
            this.isAdmin = isAdmin;
        }

        /**
         * allow is stored as a String, not a boolean, so any yes or no reading of it is left to
         * the caller.
         */
        public static class RoomInfoBean extends AppEntity {

            private String allow;
            private String describe;

            public String getDescribe() {
                return describe;
            }

            public void setDescribe(String describe) {
                this.describe = describe;
            }

            public String getAllow() {
                return allow;
            }

            public void setAllow(String allow) {
                this.allow = allow;
            }
        }
    }
}
