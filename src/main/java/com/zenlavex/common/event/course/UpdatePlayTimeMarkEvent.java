/*
 * Reports the playback position of a special course lesson. It carries the course id, the unit and
 * lesson indices that locate the lesson, and timeMark. All four fields are final and set once in
 * the constructor.
 */
package com.zenlavex.common.event.course;

/**
 * 更新播放进度: where the playing lesson of a special course got to (timeMark in seconds).
 */
public class UpdatePlayTimeMarkEvent {

    private final int courseId;
    private final int lastPlayUnitPos;
    private final int lastPlayChapterPos;
    private final int timeMark;

    /**
     * Four int parameters in a row, so swapped arguments still compile; for example, passing
     * timeMark 120 as the chapter position goes unnoticed. Keep call sites in this order.
     */
    public UpdatePlayTimeMarkEvent(int courseId, int lastPlayUnitPos, int lastPlayChapterPos, int timeMark) {
        this.courseId = courseId;
        this.lastPlayUnitPos = lastPlayUnitPos;
        this.lastPlayChapterPos = lastPlayChapterPos;
        this.timeMark = timeMark;
    }

    public int getCourseId() {
        return courseId;
    }

    public int getLastPlayUnitPos() {
        return lastPlayUnitPos;
    }

    public int getLastPlayChapterPos() {
        return lastPlayChapterPos;
    }

    public int getTimeMark() {
        return timeMark;
    }
}
