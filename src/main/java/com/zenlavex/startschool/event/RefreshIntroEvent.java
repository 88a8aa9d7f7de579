/*
 * Wraps the CourseBean part of a CourseDetailEntity as an event payload, returned unchanged by
 * getCourseBean and fixed after construction.
 */
package com.zenlavex.startschool.event;

import com.zenlavex.startschool.entity.CourseDetailEntity;

public class RefreshIntroEvent {
    private CourseDetailEntity.CourseBean courseBean;

    public RefreshIntroEvent(CourseDetailEntity.CourseBean courseBean) {
        this.courseBean = courseBean;
    }

    public CourseDetailEntity.CourseBean getCourseBean() {
        return courseBean;
    }
}
