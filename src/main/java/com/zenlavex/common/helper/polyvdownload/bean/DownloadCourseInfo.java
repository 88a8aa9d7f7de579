/*
 * Holds one downloaded course: its id, title and play type, its chapters, a selection flag, a
 * cache update time, an end time and a JSON detail string. Two instances count as the same course
 * when courseId and courseType match. This lets sets and list lookups find a course whatever its
 * chapters or other fields hold.
 */
package com.zenlavex.common.helper.polyvdownload.bean;

import com.zenlavex.common.constants.Constant;
import com.zenlavex.lib_base.entity.AppEntity;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * 下载课程信息类
 */
public class DownloadCourseInfo extends AppEntity implements Serializable {
    //课id
    private int courseId;
    //课程标题
    private String courseTitle;

    //课对应类型
    @Constant.PLAY_TYPE
    private int courseType;
    //章列表
    private List<ChapterInfo> chapterList;

    //数据更新时间
    private long lastUpdateCacheTime;
    //是否选中
    private boolean isChoice;

    //作品结束时间
    private long performanceEndTime;
    /**
     * 通用的课程详细结构化json格式数据
     */
    private String learnDetailJson;

    public List<ChapterInfo> getChapterList() {
        return chapterList;
    }

    public int getCourseId() {
        return courseId;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public int getCourseType() {
        return courseType;
    }

    public long getLastUpdateCacheTime() {
        return lastUpdateCacheTime;
    }

    public String getLearnDetailJson() {
        return learnDetailJson;
    }

    public long getPerformanceEndTime() {
        return performanceEndTime;
    }

    public boolean isChoice() {
        return isChoice;
    }

    public void setChapterList(List<ChapterInfo> chapterList) {
        this.chapterList = chapterList;
    }

    /**
     * Selection flag only; it takes no part in equals or hashCode.
     */
    public void setChoice(boolean choice) {
        isChoice = choice;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }

    public void setCourseType(@Constant.PLAY_TYPE int courseType) {
        this.courseType = courseType;
    }

    public void setLastUpdateCacheTime(long lastUpdateCacheTime) {
        this.lastUpdateCacheTime = lastUpdateCacheTime;
    }

    public void setLearnDetailJson(String learnDetailJson) {
        this.learnDetailJson = learnDetailJson;
    }

    public void setPerformanceEndTime(long performanceEndTime) {
        this.performanceEndTime = performanceEndTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DownloadCourseInfo that = (DownloadCourseInfo) o;
        // that.courseId is boxed to an Integer, so the comparison is by value. Courses with
        // courseId 7 and the same type on both sides are equal even if their titles and chapter
        // lists differ.
        return courseType == that.courseType && Integer.valueOf(courseId).equals(that.courseId);
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal courses hash alike.
        return Objects.hash(courseId, courseType);
    }
}
