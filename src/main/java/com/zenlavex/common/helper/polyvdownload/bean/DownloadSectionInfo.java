/*
 * Describes one downloadable video section as a flat serializable entity. It carries the section's
 * download progress along with the ids, titles and indexes of the chapter and course it belongs
 * to. Its identity is the triple of courseId, chapterId and sectionId, so the same section is
 * matched across lists and sets whatever its vid, bitrate or download state.
 */
package com.zenlavex.common.helper.polyvdownload.bean;

import com.zenlavex.common.constants.Constant;
import com.zenlavex.common.helper.polyvdownload.constants.BitRate;
import com.zenlavex.common.helper.polyvdownload.constants.DownloadState;
import com.zenlavex.lib_base.entity.AppEntity;

import java.io.Serializable;
import java.util.Objects;

/**
 * Several fields start with fixed defaults until a setter changes them: vid, sectionId and
 * chapterId are non-null strings, bitrate is 2, percent is 0, and downloadState and schedule are
 * -1.
 */
public class DownloadSectionInfo extends AppEntity implements Serializable {
    //视屏的vid
    private String vid = "";
    //视屏的码率
    @BitRate
    private int bitrate = 2;

    //已下载的百分比
    private long percent = 0;
    //已下载的视屏大小
    private long total;
    //当前下载的对象的总大小
    private long fileSize;

    //视频时长
    private String duration;

    //节的id
    private String sectionId = "";
    //节的标题
    private String sectionTitle;
    //节数
    private int sectionIndex;
    //章id
    private String chapterId = "";
    //章标题
    private String chapterTitle;
    //章数
    private int chapterIndex;
    //下载状态
    @DownloadState
    private int downloadState = -1;
    //进度百分比
    private int schedule = -1;
    //课id
    private int courseId;
    //课程标题
    private String courseTitle;
    //数据添加时间
    private long addCacheTime;

    //文件类型
    private int fileType;

    //是否选中
    private boolean isChoice;

    //作品结束时间
    private long performanceEndTime;

    //该视频是否学习完成
    private boolean learningCompleted;

    //课对应类型
    @Constant.PLAY_TYPE
    private int courseType;

    /**
     * 通用的课程详细结构化json格式数据
     */
    private String learnDetailJson;

    public long getAddCacheTime() {
        return addCacheTime;
    }

    public int getBitrate() {
        return bitrate;
    }

    public String getChapterId() {
        return chapterId;
    }

    public int getChapterIndex() {
        return chapterIndex;
    }

    public String getChapterTitle() {
        return chapterTitle;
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

    public int getDownloadState() {
        return downloadState;
    }

    public String getDuration() {
        return duration;
    }

    public long getFileSize() {
        return fileSize;
    }

    public int getFileType() {
        return fileType;
    }

    public String getLearnDetailJson() {
        return learnDetailJson;
    }

    public long getPercent() {
        return percent;
    }

    public long getPerformanceEndTime() {
        return performanceEndTime;
    }

    public int getSchedule() {
        return schedule;
    }

    public String getSectionId() {
        return sectionId;
    }

    public int getSectionIndex() {
        return sectionIndex;
    }

    public String getSectionTitle() {
        return sectionTitle;
    }

    public long getTotal() {
        return total;
    }

    public String getVid() {
        return vid;
    }

    public boolean isChoice() {
        return isChoice;
    }

    public boolean isLearningCompleted() {
        return learningCompleted;
    }

    public void setAddCacheTime(long addCacheTime) {
        this.addCacheTime = addCacheTime;
    }

    public void setBitrate(@BitRate int bitrate) {
        this.bitrate = bitrate;
    }

    /**
     * equals calls chapterId.equals, so chapterId must stay non-null; passing null here makes a
     * later equals call throw a NullPointerException.
     */
    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public void setChapterIndex(int chapterIndex) {
        this.chapterIndex = chapterIndex;
    }

    public void setChapterTitle(String chapterTitle) {
        this.chapterTitle = chapterTitle;
    }

    /**
     * Selection flag, ignored by equals and hashCode.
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

    /**
     * The setter performs no range check; it stores whatever int it is given.
     */
    public void setDownloadState(@DownloadState int downloadState) {
        this.downloadState = downloadState;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public void setLearnDetailJson(String learnDetailJson) {
        this.learnDetailJson = learnDetailJson;
    }

    public void setLearningCompleted(boolean learningCompleted) {
        this.learningCompleted = learningCompleted;
    }

    /**
     * Stored as given; nothing here computes it from total and fileSize, and schedule is a
     * separate int set through setSchedule.
     */
    public void setPercent(long percent) {
        this.percent = percent;
    }

    public void setPerformanceEndTime(long performanceEndTime) {
        this.performanceEndTime = performanceEndTime;
    }

    public void setSchedule(int schedule) {
        this.schedule = schedule;
    }

    /**
     * Must stay non-null for the same reason as chapterId, since equals calls sectionId.equals.
     */
    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public void setSectionIndex(int sectionIndex) {
        this.sectionIndex = sectionIndex;
    }

    public void setSectionTitle(String sectionTitle) {
        this.sectionTitle = sectionTitle;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    /**
     * vid is not part of equals, so changing it does not change which section this object matches.
     */
    public void setVid(String vid) {
        this.vid = vid;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DownloadSectionInfo that = (DownloadSectionInfo) o;
        // courseId is compared by value and the two ids by string content. Sections with courseId
        // 3, chapterId "c1" and sectionId "s2" match even if one is fully downloaded and the other
        // is not.
        return courseId == that.courseId && chapterId.equals(that.chapterId) && sectionId.equals(that.sectionId);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields as equals, keeping HashSet and HashMap lookups consistent
        // with it.
        return Objects.hash(courseId, chapterId, sectionId);
    }
}
