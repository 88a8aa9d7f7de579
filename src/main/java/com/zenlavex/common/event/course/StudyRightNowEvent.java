/*
 * Carries a course id as a String, unlike the int id in CheckSkillCourseWatchEvent, and offers no
 * setter, so the id is fixed once built.
 */
package com.zenlavex.common.event.course;

/**
 * @package com.zenlavex.common.event.course
 * @description 立志学习
 */

public class StudyRightNowEvent {
    private String mCourseId;

    public StudyRightNowEvent(String courseId) {
        mCourseId = courseId;
    }

    public String getCourseId() {
        return mCourseId;
    }
}
