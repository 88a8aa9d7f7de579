/*
 * Holds one live-course record in nine public fields with matching getter and setter pairs, so a
 * value can be read or written directly or through an accessor with the same effect.
 */
package com.zenlavex.common.entity.member;

import com.zenlavex.lib_base.entity.AppEntity;

/**
 * 会员中心直播课实体类
 */

public class MemberLiveEntity extends AppEntity {

    public String tutorName;
    /**
     * startTime and endTime are longs, unlike the String times in LiveCourseEntity; nothing here
     * fixes their unit or checks that endTime is after startTime.
     */
    public long startTime;
    /**
     * state and playType are plain ints that accept any value and default to 0 when never set.
     */
    public int state;
    public String name;
    public long endTime;
    public int id;
    public String tutorTitle;
    public String coverUrl;
    public int playType;

    public String getCoverUrl() {
        return coverUrl;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getPlayType() {
        return playType;
    }

    public long getStartTime() {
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

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlayType(int playType) {
        this.playType = playType;
    }

    public void setStartTime(long startTime) {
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
