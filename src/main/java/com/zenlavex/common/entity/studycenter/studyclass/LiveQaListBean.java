/*
 * Holds two lists of live sessions, one already run and one booked ahead, both using the same
 * nested LiveBean type. Each LiveBean carries channel ids, start, end and entry times, the
 * lecturer's display name and avatar, a description with its own state, playback and preview ids,
 * and a reminder flag. Nothing here filters entries or moves them between the lists; the split
 * stays exactly as assigned. Both lists stay null until set, so callers must check them before
 * iterating.
 */
package com.zenlavex.common.entity.studycenter.studyclass;

import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

public class LiveQaListBean extends AppEntity {

    /**
     * lived and reservation are independent references. If the same LiveBean object is placed in
     * both lists, a change made through one list shows through the other.
     */
    private List<LiveBean> lived;
    private List<LiveBean> reservation;

    public List<LiveBean> getLived() {
        return lived;
    }

    public List<LiveBean> getReservation() {
        return reservation;
    }

    public void setLived(List<LiveBean> lived) {
        this.lived = lived;
    }

    public void setReservation(List<LiveBean> reservation) {
        this.reservation = reservation;
    }

    public static class LiveBean {


        /**
         * 直播课程表主键id --回放主键    赠课情况，courseId为零，则跳过，不行进度统计
         */
        private int id;
        private String APP_SECRET;
        private String channelId;
        private String channelName;
        /**
         * 回放直播课程体系主键id
         */
        private int courseId;
        /**
         * startTime, endTime and entryTime are separate longs, and nothing checks that startTime
         * comes before endTime. A duration computed as endTime minus startTime can therefore come
         * out negative.
         */
        private long endTime;
        private long entryTime;
        /**
         * 直播描述
         */
        private String liveDescribe;
        /**
         * 直播描述状态
         */
        private int liveDescribeState;
        private String playbackVid;
        private String previewId;
        private long startTime;
        /**
         * state is an int with no documented values here, and it reads 0 when unset.
         */
        private int state;
        /**
         * 直播时讲师的头像
         */
        private String teacherAvatar;
        /**
         * 直播时的讲师昵称
         */
        private String teacherNickName;

        //是否预约
        private boolean isReminder;

        public String getAPP_SECRET() {
            return APP_SECRET;
        }

        public String getChannelId() {
            return channelId;
        }

        public String getChannelName() {
            return channelName;
        }

        /**
         * Per the comment on id, a courseId of 0 marks a session to skip in progress counting. 0
         * is also what this getter returns when courseId was never set, so the two cases look the
         * same.
         */
        public int getCourseId() {
            return courseId;
        }

        public long getEndTime() {
            return endTime;
        }

        public long getEntryTime() {
            return entryTime;
        }

        public int getId() {
            return id;
        }

        public String getLiveDescribe() {
            return liveDescribe;
        }

        /**
         * liveDescribeState is stored apart from liveDescribe. Nothing here hides or clears the
         * text based on that state.
         */
        public int getLiveDescribeState() {
            return liveDescribeState;
        }

        public String getPlaybackVid() {
            return playbackVid;
        }

        public String getPreviewId() {
            return previewId;
        }

        public long getStartTime() {
            return startTime;
        }

        public int getState() {
            return state;
        }

        public String getTeacherAvatar() {
            return teacherAvatar;
        }

        public String getTeacherNickName() {
            return teacherNickName;
        }

        /**
         * The reminder flag is read with isIsReminder() and written with setIsReminder, and it
         * reads false when unset.
         */
        public boolean isIsReminder() {
            return isReminder;
        }

        public void setAPP_SECRET(String APP_SECRET) {
            this.APP_SECRET = APP_SECRET;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setEntryTime(long entryTime) {
            this.entryTime = entryTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsReminder(boolean isReminder) {
            this.isReminder = isReminder;
        }

        public void setLiveDescribe(String liveDescribe) {
            this.liveDescribe = liveDescribe;
        }

        public void setLiveDescribeState(int liveDescribeState) {
            this.liveDescribeState = liveDescribeState;
        }

        public void setPlaybackVid(String playbackVid) {
            this.playbackVid = playbackVid;
        }

        public void setPreviewId(String previewId) {
            this.previewId = previewId;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setTeacherAvatar(String teacherAvatar) {
            this.teacherAvatar = teacherAvatar;
        }

        public void setTeacherNickName(String teacherNickName) {
            this.teacherNickName = teacherNickName;
        }
    }
}
