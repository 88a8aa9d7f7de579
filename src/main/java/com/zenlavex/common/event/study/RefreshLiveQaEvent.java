/*
 * Carries the id of the course whose live Q&A data should be refreshed.
 */
package com.zenlavex.common.event.study;

/**
 * 刷新直播答疑数据
 */

public class RefreshLiveQaEvent {
    public int mCourseId;

    public RefreshLiveQaEvent(int mCourseId) {
        this.mCourseId = mCourseId;
    }
}
