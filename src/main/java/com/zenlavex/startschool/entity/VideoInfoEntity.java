/*
 * Contains nothing but one nested VideoBean with a video id and two long values; both classes only
 * store and return what they are given.
 */
package com.zenlavex.startschool.entity;

import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

/**
 * A reply bean of the older app, as its callers read it.
 */
public class VideoInfoEntity extends AppEntity implements java.io.Serializable {
    /**
     * Null when the reply carries no video object, so callers must check it before calling
     * getVideoId().
     */
    private VideoInfoEntity.VideoBean video;

    public VideoInfoEntity.VideoBean getVideo() {
        return video;
    }

    public void setVideo(VideoInfoEntity.VideoBean video) {
        this.video = video;
    }

    public static class VideoBean extends AppEntity implements java.io.Serializable {
        /**
         * freePlayTime and timeMark are longs that read 0 when absent; no unit is fixed here.
         */
        private long freePlayTime;
        private long timeMark;
        private String videoId;

        public long getFreePlayTime() {
            return freePlayTime;
        }

        public void setFreePlayTime(long freePlayTime) {
            this.freePlayTime = freePlayTime;
        }

        public long getTimeMark() {
            return timeMark;
        }

        public void setTimeMark(long timeMark) {
            this.timeMark = timeMark;
        }

        public String getVideoId() {
            return videoId;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }

    }
}
