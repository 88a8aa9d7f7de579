/*
 * Mutable event pairing a course type, checked at compile time against Constant.PLAY_TYPE, with a
 * course id. The constructor sets both, and setters can change either one later.
 */
package com.zenlavex.common.event.download;

import com.zenlavex.common.constants.Constant;

public class CloseExistedPageEvent {

    /**
     * 课程类型  @PLAY_TYPE
     */
    @Constant.PLAY_TYPE
    private int courseType;

    /**
     * 课程id
     */
    private int mCourseId;

    /**
     * The type comes first, then the id. Both are plain ints, so swapping them still compiles.
     */
    public CloseExistedPageEvent(int courseType, int paramsCourseId) {
        this.courseType = courseType;
        mCourseId = paramsCourseId;
    }

    public int getCourseId() {
        return mCourseId;
    }

    public int getCourseType() {
        return courseType;
    }

    public void setCourseId(int courseId) {
        mCourseId = courseId;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }
}
