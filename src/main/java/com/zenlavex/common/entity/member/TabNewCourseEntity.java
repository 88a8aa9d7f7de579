/*
 * Describes one course entry for a new-courses section: id, name, cover, tutor details, a duration
 * and two numeric type codes. Fields are public and also have plain getters and setters.
 */
package com.zenlavex.common.entity.member;

import com.zenlavex.lib_base.entity.AppEntity;

public class TabNewCourseEntity extends AppEntity {
    /**
     * courseType and playType are raw ints with no declared set of values, so any number set is
     * returned unchanged.
     */
    public int courseType;
    public String coverUrl;
    public int id;
    public String name;
    public int playType;
    public int totalDuration;
    public String tutorName;
    public String tutorTitle;

    public int getCourseType() {
        return courseType;
    }

    public String getCoverUrl() {
        return coverUrl;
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

    public int getTotalDuration() {
        return totalDuration;
    }

    public String getTutorName() {
        return tutorName;
    }

    public String getTutorTitle() {
        return tutorTitle;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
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

    public void setTotalDuration(int totalDuration) {
        this.totalDuration = totalDuration;
    }

    public void setTutorName(String tutorName) {
        this.tutorName = tutorName;
    }

    public void setTutorTitle(String tutorTitle) {
        this.tutorTitle = tutorTitle;
    }
}
