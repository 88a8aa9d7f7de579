/*
 * Holds one user's enrolment in a course as a plain data record: the user and course ids, display
 * name and cover, timing values, progress counters and a live-session window. Every field except
 * classModelId is public, so callers can read and write it directly or through the matching getter
 * and setter. classModelId is private and can only be reached through its accessors. No method
 * computes or checks anything, so each value is exactly what was last assigned.
 */
package com.zenlavex.common.entity.studycenter;

import com.zenlavex.lib_base.entity.AppEntity;

public class UserCourseEntity extends AppEntity {

    public int uid;
    public int courseId;                     //课程id
    public int courseType;

    public String name;                     //名称
    public String coverUrl;                 //封面

    /**
     * The only private field here. Left unset it reads 0, as every int and long field does, while
     * the String fields read null.
     */
    private int classModelId;

    public long signUpTime;                 //	报名时间
    public long endTime;                    //	课程结课时间
    public long schedule;                   //	学习进度

    public int playType;                    //1: 其它 播放视频 html5的播放  2: 课程输出 软件输出 2: 答题过程就是内置浏览器 3: 音频播放
    public int state;                       // 1待学习 2学习中 3已结课
    /**
     * learnedCount and sectionCount are independent ints. Nothing here keeps learnedCount at or
     * below sectionCount, so any ratio built from them must guard against sectionCount being 0.
     */
    public int learnedCount;                //已学习（任务）数
    public int sectionCount;                // 章节数
    /**
     * Total duration is stored as text, not a number. Any arithmetic on it needs parsing first and
     * must handle null.
     */
    public String totalDurationMin;         // 	课程总时长，分钟为单位
    public long liveStartTime;
    public long liveEndTime;

    /**
     * The getters and setters below only read and assign, with no validation. A state outside 1 to
     * 3, a negative count or a reversed time range passes through unchanged.
     */
    public int getClassModelId() {
        return classModelId;
    }

    public int getCourseId() {
        return courseId;
    }

    public int getCourseType() {
        return courseType;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getLearnedCount() {
        return learnedCount;
    }

    public long getLiveEndTime() {
        return liveEndTime;
    }

    public long getLiveStartTime() {
        return liveStartTime;
    }

    public String getName() {
        return name;
    }

    public int getPlayType() {
        return playType;
    }

    public long getSchedule() {
        return schedule;
    }

    public int getSectionCount() {
        return sectionCount;
    }

    public long getSignUpTime() {
        return signUpTime;
    }

    public int getState() {
        return state;
    }

    public String getTotalDurationMin() {
        return totalDurationMin;
    }

    public int getUid() {
        return uid;
    }

    public void setClassModelId(int classModelId) {
        this.classModelId = classModelId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setLearnedCount(int learnedCount) {
        this.learnedCount = learnedCount;
    }

    public void setLiveEndTime(long liveEndTime) {
        this.liveEndTime = liveEndTime;
    }

    public void setLiveStartTime(long liveStartTime) {
        this.liveStartTime = liveStartTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlayType(int playType) {
        this.playType = playType;
    }

    public void setSchedule(long schedule) {
        this.schedule = schedule;
    }

    public void setSectionCount(int sectionCount) {
        this.sectionCount = sectionCount;
    }

    public void setSignUpTime(long signUpTime) {
        this.signUpTime = signUpTime;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTotalDurationMin(String totalDurationMin) {
        this.totalDurationMin = totalDurationMin;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
