/*
 * Holds the three lists that make up the download cache: the courses shown in the download list,
 * the sections already downloaded and the sections still downloading. It has no logic of its own;
 * each list is stored and returned as given through its setter and getter.
 */
package com.zenlavex.common.helper.polyvdownload.bean;

import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

/**
 * 下载缓存数据
 */
public class PolyvDownloadCacheEntity extends AppEntity {

    //下载列表中的课程
    private List<DownloadCourseInfo> mDownloadCourseList;
    //已经下载好的视屏数据列表
    private List<DownloadSectionInfo> mDownloadedSectionList;
    //正在下载的视频数据列表
    private List<DownloadSectionInfo> mDownloadingSectionList;

    public List<DownloadCourseInfo> getDownloadCourseList() {
        return mDownloadCourseList;
    }

    public List<DownloadSectionInfo> getDownloadedSectionList() {
        return mDownloadedSectionList;
    }

    /**
     * Like the other two getters, this returns null until its setter has been called, so callers
     * must handle a missing list as well as an empty one.
     */
    public List<DownloadSectionInfo> getDownloadingSectionList() {
        return mDownloadingSectionList;
    }

    public void setDownloadCourseList(List<DownloadCourseInfo> mDownloadCourseList) {
        this.mDownloadCourseList = mDownloadCourseList;
    }

    public void setDownloadedSectionList(List<DownloadSectionInfo> mDownloadedSectionList) {
        this.mDownloadedSectionList = mDownloadedSectionList;
    }

    public void setDownloadingSectionList(List<DownloadSectionInfo> mDownloadingSectionList) {
        this.mDownloadingSectionList = mDownloadingSectionList;
    }
}
