/*
 * Records local playback progress for one video of a course: a time mark, the watched length, a
 * task id and the play type. Entries are identified by courseId and videoId only, so a newer
 * record for the same video equals an older one.
 */
package com.zenlavex.common.helper.polyvdownload.bean;

import androidx.annotation.Nullable;

import com.zenlavex.common.constants.Constant;
import com.zenlavex.lib_base.entity.AppEntity;

public class LocalPlayCacheEntity extends AppEntity {

    /**
     * Every field except courseType is package-private, so classes in this package can read and
     * write them directly without the setters.
     */
    int taskId;
    int courseId;
    @Constant.PLAY_TYPE
    private int courseType;
    int videoId;
    /**
     * 进度的时间标记
     */
    long timeMark;
    /**
     * 播放并记录的时长数据
     */
    long watchLength;

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LocalPlayCacheEntity that = (LocalPlayCacheEntity) o;
        // taskId, courseType, timeMark and watchLength are ignored in this comparison.
        return courseId == that.courseId && videoId == that.videoId;
    }

    @Override
    public int hashCode() {
        // Example: courseId 2 and videoId 5 give 31 * 2 + 5 = 67. Large ids wrap around on int
        // overflow, and the hash still stays consistent with equals.
        return 31 * courseId + videoId;
    }

    public int getCourseId() {
        return courseId;
    }

    public int getCourseType() {
        return courseType;
    }

    public int getTaskId() {
        return taskId;
    }

    public long getTimeMark() {
        return timeMark;
    }

    public int getVideoId() {
        return videoId;
    }

    public long getWatchLength() {
        return watchLength;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public void setTimeMark(long timeMark) {
        this.timeMark = timeMark;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public void setWatchLength(long watchLength) {
        this.watchLength = watchLength;
    }
}
