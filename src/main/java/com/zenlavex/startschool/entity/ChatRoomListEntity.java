/*
 * Carries a list of chat rooms together with summary data: the most recent live room as a
 * RecentLiveBean, flags about the viewer, live and total counts, the rooms as ChatRoomListBean
 * items, and a list of student avatar strings. ChatRoomListBean and RecentLiveBean declare the
 * same thirteen fields with the same types, yet they are unrelated classes. Code that handles both
 * must therefore be written twice or copy field by field. Every class here only stores and returns
 * values, and fields that are never set stay 0, false or null.
 */
package com.zenlavex.startschool.entity;

import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

public class ChatRoomListEntity extends AppEntity {

    /**
     * Null when never set. It is stored apart from chatRoomList and is not taken from it, so the
     * two may describe different rooms.
     */
    private RecentLiveBean recentLive;
    /**
     * Both flags default to false when never set.
     */
    private boolean isBlinPhone;
    private boolean isTeacherForCourse;
    /**
     * The three counts are stored independently. Nothing keeps alreadyLiveCount at or below
     * totalLiveCount, so a figure such as 3 of 10 is not checked here, and a total of 0 must be
     * guarded before dividing.
     */
    private int totalLiveCount;
    private int alreadyLiveCount;
    private int totalCount;
    /**
     * May be null rather than empty when never set. getChatRoomList returns the held list itself,
     * so adding or removing items changes this entity.
     */
    private List<ChatRoomListBean> chatRoomList;
    /**
     * Like chatRoomList, this is returned as the held list and may be null; the strings get no
     * format check.
     */
    private List<String> stuAvatar;

    public RecentLiveBean getRecentLive() {
        return recentLive;
    }

    public void setRecentLive(RecentLiveBean recentLive) {
        this.recentLive = recentLive;
    }

    public boolean isIsBlinPhone() {
        return isBlinPhone;
    }

    public void setIsBlinPhone(boolean isBlinPhone) {
        this.isBlinPhone = isBlinPhone;
    }

    public boolean isIsTeacherForCourse() {
        return isTeacherForCourse;
    }

    public void setIsTeacherForCourse(boolean isTeacherForCourse) {
        this.isTeacherForCourse = isTeacherForCourse;
    }

    public int getTotalLiveCount() {
        return totalLiveCount;
    }

    public void setTotalLiveCount(int totalLiveCount) {
        this.totalLiveCount = totalLiveCount;
    }

    public int getAlreadyLiveCount() {
        return alreadyLiveCount;
    }

    public void setAlreadyLiveCount(int alreadyLiveCount) {
        this.alreadyLiveCount = alreadyLiveCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<ChatRoomListBean> getChatRoomList() {
        return chatRoomList;
    }

    public void setChatRoomList(List<ChatRoomListBean> chatRoomList) {
        this.chatRoomList = chatRoomList;
    }

    public List<String> getStuAvatar() {
        return stuAvatar;
    }

    public void setStuAvatar(List<String> stuAvatar) {
        this.stuAvatar = stuAvatar;
    }

    /**
     * One entry of chatRoomList.
     */
    public static class ChatRoomListBean extends AppEntity {

        private boolean isTeacherForRoom;
        /**
         * startTimeDes and startTimeStr are both free strings; neither is parsed or derived from
         * the other here.
         */
        private String startTimeDes;
        private int courseId;
        private String url;
        private String yunxinRoomId;
        private String name;
        private int id;
        private int stuCount;
        /**
         * A plain int; it is not computed from startTimeStr or any other field.
         */
        private int afterLiveTime;
        private int liveState;
        private int teacherAccount;
        /**
         * Defaults to false, so an item that was never given this value reads as not enterable.
         */
        private boolean isCanEnter;
        private String startTimeStr;

        public boolean isIsCanEnter() {
            return isCanEnter;
        }

        public void setIsCanEnter(boolean isCanEnter) {
            this.isCanEnter = isCanEnter;
        }

        public String getStartTimeStr() {
            return startTimeStr;
        }

        public void setStartTimeStr(String startTimeStr) {
            this.startTimeStr = startTimeStr;
        }

        public void setAfterLiveTime(int afterLiveTime) {
            this.afterLiveTime = afterLiveTime;
        }

        public int getAfterLiveTime() {
            return afterLiveTime;
        }

        public int getTeacherAccount() {
            return teacherAccount;
        }

        public void setTeacherAccount(int teacherAccount) {
            this.teacherAccount = teacherAccount;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getCourseId() {
            return courseId;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public String getYunxinRoomId() {
            return yunxinRoomId;
        }

        public void setYunxinRoomId(String yunxinRoomId) {
            this.yunxinRoomId = yunxinRoomId;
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

        public int getStuCount() {
            return stuCount;
        }

        public void setStuCount(int stuCount) {
            this.stuCount = stuCount;
        }

        public int getLiveState() {
            return liveState;
        }

        public void setLiveState(int liveState) {
            this.liveState = liveState;
        }

        public String getStartTimeDes() {
            return startTimeDes;
        }

        public void setStartTimeDes(String startTimeDes) {
            this.startTimeDes = startTimeDes;
        }

        public boolean isIsTeacherForRoom() {
            return isTeacherForRoom;
        }

        public void setIsTeacherForRoom(boolean isTeacherForRoom) {
            this.isTeacherForRoom = isTeacherForRoom;
        }
    }

    /**
     * Same fields as ChatRoomListBean but a distinct class, so a ChatRoomListBean cannot be
     * assigned to recentLive without copying each field.
     */
    public static class RecentLiveBean extends AppEntity {

        private boolean isTeacherForRoom;
        private String startTimeDes;
        private int courseId;
        private String url;
        private String yunxinRoomId;
        private String name;
        private int id;
        private int stuCount;
        private int afterLiveTime;
        private int liveState;
        /**
         * teacherAccount is an int while yunxinRoomId is a String, matching the types used in
         * ChatRoomDetailBean.
         */
        private int teacherAccount;
        private boolean isCanEnter;
        /**
         * Stored independently of startTimeDes and afterLiveTime; changing one does not update the
         * others.
         */
        private String startTimeStr;

        public boolean isIsCanEnter() {
            return isCanEnter;
        }

        public void setIsCanEnter(boolean isCanEnter) {
            this.isCanEnter = isCanEnter;
        }

        public int getTeacherAccount() {
            return teacherAccount;
        }

        public void setTeacherAccount(int teacherAccount) {
            this.teacherAccount = teacherAccount;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getCourseId() {
            return courseId;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public String getYunxinRoomId() {
            return yunxinRoomId;
        }

        public void setYunxinRoomId(String yunxinRoomId) {
            this.yunxinRoomId = yunxinRoomId;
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

        public int getStuCount() {
            return stuCount;
        }

        public void setStuCount(int stuCount) {
            this.stuCount = stuCount;
        }

        public int getLiveState() {
            return liveState;
        }

        public void setLiveState(int liveState) {
            this.liveState = liveState;
        }

        public String getStartTimeStr() {
            return startTimeStr;
        }

        public void setStartTimeStr(String startTimeStr) {
            this.startTimeStr = startTimeStr;
        }

        public int getAfterLiveTime() {
            return afterLiveTime;
        }

        public void setAfterLiveTime(int afterLiveTime) {
            this.afterLiveTime = afterLiveTime;
        }

        public String getStartTimeDes() {
            return startTimeDes;
        }

        public void setStartTimeDes(String startTimeDes) {
            this.startTimeDes = startTimeDes;
        }

        public boolean isIsTeacherForRoom() {
            return isTeacherForRoom;
        }

        public void setIsTeacherForRoom(boolean isTeacherForRoom) {
            this.isTeacherForRoom = isTeacherForRoom;
        }
    }
}
