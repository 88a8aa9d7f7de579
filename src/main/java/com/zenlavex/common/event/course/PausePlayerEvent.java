package com.zenlavex.common.event.course;

/**
 * 暂停播放: the special course page playing this course pauses.
 */
public class PausePlayerEvent {

    private final String courseId;

    public PausePlayerEvent(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseId() {
        return courseId;
    }
}
