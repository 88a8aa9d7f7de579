/*
 * Holds one int, playType, set by the constructor and replaceable through setPlayType; no value is
 * validated.
 */
package com.zenlavex.common.event.course;

/**
 * 付费课程报名
 *
 * @package com.zenlavex.common.event.course
 */

public class SignUpCourseSuccessEvent {
    private int playType;

    public SignUpCourseSuccessEvent(int playType) {
        this.playType = playType;
    }

    public int getPlayType() {
        return playType;
    }

    public void setPlayType(int playType) {
        this.playType = playType;
    }
}
