/*
 * Describes one album entry in a paged album list: an int id and course count, plus cover URL,
 * name and video count as text. Fields are public, and the getters and setters only read or assign
 * them.
 */
package com.zenlavex.common.entity.course.album;

import com.zenlavex.lib_base.entity.AppEntity;

public class CourseAlbumEntity extends AppEntity {

    public int courseCount;

    public int courseId;

    public String coverUrl;

    public String name;

    /**
     * videoCount is a String while courseCount is an int, so the two need conversion before being
     * compared.
     */
    public String videoCount;

    public int getCourseCount() {
        return courseCount;
    }

    public int getCourseId() {
        return courseId;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getName() {
        return name;
    }

    public String getVideoCount() {
        return videoCount;
    }

    public void setCourseCount(int courseCount) {
        this.courseCount = courseCount;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVideoCount(String videoCount) {
        this.videoCount = videoCount;
    }

}
