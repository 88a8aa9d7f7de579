/*
 * Describes one download callback for a section. The event type and section are fixed at
 * construction, while the error reason, percent, speed and total are filled in later through
 * setters. Any of these that is never set stays at null or 0. Receivers branch on eventType, whose
 * codes come from the nested DownloadEventType constants.
 */
package com.zenlavex.common.event.download;

import com.easefun.polyvsdk.PolyvDownloaderErrorReason;
import com.zenlavex.common.helper.polyvdownload.bean.DownloadSectionInfo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 下载监听的事件
 */

public class DownloadVideoListenerEvent {

    /**
     * int DOWNLOAD_START = 1;
     * int DOWNLOAD_SPEED = 2;  下载速率
     * int DOWNLOAD_SCHEDULE = 3;  总的下载进度
     * int DOWNLOAD_SUCCESS = 4;  下载成功
     * int DOWNLOAD_FAIL = 5;  下载失败
     * int DOWNLOAD_WAITING = 6;  等待下载
     * int DOWNLOAD_STOP = 7;  停止下载
     */
    @DownloadEventType
    private int eventType;
    /**
     * 失败原因
     */
    private PolyvDownloaderErrorReason errorReason;
    /**
     * 下载百分比
     */
    private long percent;
    /**
     * 下载速度
     */
    private int speed;
    /**
     * 视频总大小
     */
    private long total;

    /**
     * 视频内容信息
     */
    private DownloadSectionInfo sectionInfo;

    /**
     * Only eventType and the section are set here. Percent, speed and total start at 0, and
     * errorReason starts at null.
     */
    public DownloadVideoListenerEvent(@DownloadEventType int eventType, DownloadSectionInfo
            videoInfo) {
        this.eventType = eventType;
        sectionInfo = videoInfo;
    }

    public PolyvDownloaderErrorReason getErrorReason() {
        return errorReason;
    }

    /**
     * Returns the raw int code, to be compared against the DownloadEventType constants.
     */
    public int getEventType() {
        return eventType;
    }

    public long getPercent() {
        return percent;
    }

    public DownloadSectionInfo getSectionInfo() {
        return sectionInfo;
    }

    public int getSpeed() {
        return speed;
    }

    public long getTotal() {
        return total;
    }

    public void setErrorReason(PolyvDownloaderErrorReason errorReason) {
        this.errorReason = errorReason;
    }

    /**
     * The annotation on the parameter is a compile-time hint only, so any int is accepted at
     * runtime.
     */
    public void setEventType(@DownloadEventType int eventType) {
        this.eventType = eventType;
    }

    public void setPercent(long percent) {
        this.percent = percent;
    }

    public void setSectionInfo(DownloadSectionInfo sectionInfo) {
        this.sectionInfo = sectionInfo;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    /**
     * Source-retention marker holding the int codes 1 to 7 that eventType takes. It is used only
     * for compile-time checks and is not kept at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DownloadEventType {
        /**
         * 开始下载
         */
        int DOWNLOAD_START = 1;
        /**
         * 下载中
         */
        int DOWNLOAD_SPEED = 2;
        /**
         * 进度
         */
        int DOWNLOAD_SCHEDULE = 3;
        /**
         * 下载成功
         */
        int DOWNLOAD_SUCCESS = 4;
        /**
         * 下载失败
         */
        int DOWNLOAD_FAIL = 5;
        /**
         * 等待下载
         */
        int DOWNLOAD_WAITING = 6;
        /**
         * 停止下载
         */
        int DOWNLOAD_STOP = 7;
    }
}
