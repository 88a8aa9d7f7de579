/*
 * Holds one int, playType, set at construction and replaceable through setPlayType.
 */
package com.zenlavex.common.event.course;

/**
 * @package com.zenlavex.common.event.course
 * @description 课程学习状态改变
 */

public class CourseStudyProgressChangeEvent {
    private int playType;

    /**
     * The parameter is named isPlay but is stored as playType, an int with no range check, so any
     * number is kept.
     */
    public CourseStudyProgressChangeEvent(int isPlay) {
        this.playType = isPlay;
    }

    public int getPlayType() {
        return playType;
    }

    public void setPlayType(int playType) {
        this.playType = playType;
    }
}
