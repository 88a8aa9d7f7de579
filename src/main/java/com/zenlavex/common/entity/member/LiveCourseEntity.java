/*
 * Holds one live-course record as twelve flat fields with getter and setter pairs and no logic.
 * Its start and end times are Strings, unlike the long times in MemberLiveEntity, so code moving a
 * course between the two types must convert them.
 */
package com.zenlavex.common.entity.member;

import com.zenlavex.lib_base.entity.AppEntity;

/**
 * 已兑换直播课实体类
 */

public class LiveCourseEntity extends AppEntity {

    private int id;
    private String courseName;
    private String courseImage;
    private String tutorName;
    private String tutorTitle;
    private String pageUrl;
    /**
     * Both times are stored as strings; nothing here parses them or checks that startTime comes
     * before endTime.
     */
    private String startTime;
    private String endTime;
    private int state;
    /**
     * liveCourseTypeName and liveCourseType are set independently, and nothing keeps the name in
     * step with the number.
     */
    private String liveCourseTypeName;
    private int liveCourseType;
    /**
     * state and playType are plain ints with no named values here; both default to 0.
     */
    private int playType;
    public int getId() {
        return id;
    }

    public String getCourseImage() {
        return courseImage;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getLiveCourseType() {
        return liveCourseType;
    }

    public String getLiveCourseTypeName() {
        return liveCourseTypeName;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public int getPlayType() {
        return playType;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getState() {
        return state;
    }

    public String getTutorName() {
        return tutorName;
    }

    public String getTutorTitle() {
        return tutorTitle;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setCourseImage(String courseImage) {
        this.courseImage = courseImage;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setLiveCourseType(int liveCourseType) {
        this.liveCourseType = liveCourseType;
    }

    public void setLiveCourseTypeName(String liveCourseTypeName) {
        this.liveCourseTypeName = liveCourseTypeName;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public void setPlayType(int playType) {
        this.playType = playType;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTutorName(String tutorName) {
        this.tutorName = tutorName;
    }

    public void setTutorTitle(String tutorTitle) {
        this.tutorTitle = tutorTitle;
    }
}
