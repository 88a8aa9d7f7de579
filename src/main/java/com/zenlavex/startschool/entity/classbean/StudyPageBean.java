package com.zenlavex.startschool.entity.classbean;

import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

/**
 * A reply bean of the older app, as its callers read it.
 */
public class StudyPageBean extends AppEntity {
    private String course;
    private boolean isPerfect;
    private boolean isUnreadNoticeMessage;
    private String lastStudyTask;
    private List<StudyRankBean> studyRank;
    private int taskCompleteNum;
    private int taskTotal;

    public String getCourse() {
        return course;
    }

    public void setCourse(String course) {
        this.course = course;
    }

    public boolean isIsPerfect() {
        return isPerfect;
    }

    public void setIsPerfect(boolean isPerfect) {
        this.isPerfect = isPerfect;
    }

    public boolean isIsUnreadNoticeMessage() {
        return isUnreadNoticeMessage;
    }

    public void setIsUnreadNoticeMessage(boolean isUnreadNoticeMessage) {
        this.isUnreadNoticeMessage = isUnreadNoticeMessage;
    }

    public String getLastStudyTask() {
        return lastStudyTask;
    }

    public void setLastStudyTask(String lastStudyTask) {
        this.lastStudyTask = lastStudyTask;
    }

    public List<StudyRankBean> getStudyRank() {
        return studyRank;
    }

    public void setStudyRank(List<StudyRankBean> studyRank) {
        this.studyRank = studyRank;
    }

    public int getTaskCompleteNum() {
        return taskCompleteNum;
    }

    public void setTaskCompleteNum(int taskCompleteNum) {
        this.taskCompleteNum = taskCompleteNum;
    }

    public int getTaskTotal() {
        return taskTotal;
    }

    public void setTaskTotal(int taskTotal) {
        this.taskTotal = taskTotal;
    }

    public static class StudyRankBean extends AppEntity {
    }
}
