/*
 * Groups the download sections of one chapter under that chapter's id and title, as a serializable
 * entity.
 */
package com.zenlavex.common.helper.polyvdownload.bean;

import com.zenlavex.lib_base.entity.AppEntity;

import java.io.Serializable;
import java.util.List;

public class ChapterInfo extends AppEntity implements Serializable {

    //章id
    private String chapterId;
    //章标题
    private String chapterTitle;
    //节集合
    private List<DownloadSectionInfo> sectionInfoList;

    public String getChapterId() {
        return chapterId;
    }

    public String getChapterTitle() {
        return chapterTitle;
    }

    /**
     * Returns the stored list itself, or null until setSectionInfoList is called; this class has
     * no equals override of its own.
     */
    public List<DownloadSectionInfo> getSectionInfoList() {
        return sectionInfoList;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public void setChapterTitle(String chapterTitle) {
        this.chapterTitle = chapterTitle;
    }

    public void setSectionInfoList(List<DownloadSectionInfo> sectionInfoList) {
        this.sectionInfoList = sectionInfoList;
    }
}
