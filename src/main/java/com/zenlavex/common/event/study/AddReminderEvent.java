/*
 * Public-field event carrying a course id, a type and the position where a reminder is added.
 */
package com.zenlavex.common.event.study;

public class AddReminderEvent {
    public int mCourseId;
    public int type;

    /**
     * 添加位置
     */
    public int addPos;

    public AddReminderEvent(int mCourseId, int type, int addPos) {
        this.mCourseId = mCourseId;
        this.type = type;
        this.addPos = addPos;
    }
}
