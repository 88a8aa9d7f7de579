/*
 * Wraps one CourseCommentEntity as an event payload; getCourseCommentEntity returns the object the
 * constructor received, and nothing replaces it afterwards.
 */
package com.zenlavex.startschool.event;

import com.zenlavex.startschool.entity.CourseCommentEntity;

public class RefreshCommentBottomEvent {

    private CourseCommentEntity courseCommentEntity;

    public RefreshCommentBottomEvent(CourseCommentEntity courseCommentEntity) {
        this.courseCommentEntity = courseCommentEntity;
    }

    public CourseCommentEntity getCourseCommentEntity() {
        return courseCommentEntity;
    }
}
