/*
 * Wraps a whole CourseDetailEntity as an event payload; the getter hands back the constructor's
 * reference, and with no setter it stays fixed.
 */
package com.zenlavex.startschool.event;

import com.zenlavex.startschool.entity.CourseDetailEntity;

public class GetCourseDetailEvent {
    private CourseDetailEntity courseDetailEntity;

    public GetCourseDetailEvent(CourseDetailEntity courseDetailEntity) {
        this.courseDetailEntity = courseDetailEntity;
    }

    public CourseDetailEntity getCourseDetailEntity() {
        return courseDetailEntity;
    }
}
