/*
 * Describes one live course entry. It holds the course name, image and link; the tutor name and
 * title; a sign link, text and type; a platform type; and a start time both as a display String
 * and as a long timestamp. Every field is public and also reachable through getters and setters,
 * so both routes read and write the same state.
 */
package com.zenlavex.common.entity.recommend;

import com.zenlavex.lib_base.entity.AppEntity;

public class RecentLiveEntity extends AppEntity {

    /**
     * entryTime and startTimestamp are longs. A millisecond epoch value, which is above 1.7
     * trillion, fits in a long but would overflow an int. The class itself fixes no unit.
     */
    public long entryTime;
    /**
     * Declared as Object, so it holds whatever the deserializer produced for that key. Callers
     * must check its runtime type before using it.
     */
    public Object info1;
    public int signType;
    public String courseImage;
    public String courseName;
    public String courseUrl;
    public String signUrl;
    public int id;
    public String tutorName;
    public int platType;
    public String signTxt;
    /**
     * startTime and startTimestamp are set independently; nothing here keeps the text and the
     * numeric value in step.
     */
    public long startTimestamp;
    public String tutorTitle;
    public String startTime;

    public String getCourseImage() {
        return courseImage;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseUrl() {
        return courseUrl;
    }

    public long getEntryTime() {
        return entryTime;
    }

    public int getId() {
        return id;
    }

    public Object getInfo1() {
        return info1;
    }

    public int getPlatType() {
        return platType;
    }

    public String getSignTxt() {
        return signTxt;
    }

    public int getSignType() {
        return signType;
    }

    public String getSignUrl() {
        return signUrl;
    }

    public String getStartTime() {
        return startTime;
    }

    public long getStartTimestamp() {
        return startTimestamp;
    }

    public String getTutorName() {
        return tutorName;
    }

    public String getTutorTitle() {
        return tutorTitle;
    }

    public void setCourseImage(String courseImage) {
        this.courseImage = courseImage;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCourseUrl(String courseUrl) {
        this.courseUrl = courseUrl;
    }

    public void setEntryTime(long entryTime) {
        this.entryTime = entryTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInfo1(Object info1) {
        this.info1 = info1;
    }

    public void setPlatType(int platType) {
        this.platType = platType;
    }

    public void setSignTxt(String signTxt) {
        this.signTxt = signTxt;
    }

    public void setSignType(int signType) {
        this.signType = signType;
    }

    public void setSignUrl(String signUrl) {
        this.signUrl = signUrl;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStartTimestamp(long startTimestamp) {
        this.startTimestamp = startTimestamp;
    }

    public void setTutorName(String tutorName) {
        this.tutorName = tutorName;
    }

    public void setTutorTitle(String tutorTitle) {
        this.tutorTitle = tutorTitle;
    }
}
