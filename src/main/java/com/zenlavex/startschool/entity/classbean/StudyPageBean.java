package com.zenlavex.startschool.entity.classbean;

import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

/**
 * A reply bean of the older app, as its callers read it.
 */
public class StudyPageBean extends AppEntity implements java.io.Serializable {
    private CourseBean course;
    private boolean isPerfect;
    private boolean isUnreadNoticeMessage;
    private LastStudyTaskBean lastStudyTask;
    private List<StudyRankBean> studyRank;
    private int taskCompleteNum;
    private int taskTotal;

    public CourseBean getCourse() {
        return course;
    }

    public void setCourse(CourseBean course) {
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

    public LastStudyTaskBean getLastStudyTask() {
        return lastStudyTask;
    }

    public void setLastStudyTask(LastStudyTaskBean lastStudyTask) {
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

    public static class CourseBean extends AppEntity implements java.io.Serializable {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

    }

    public static class LastStudyTaskBean extends AppEntity implements java.io.Serializable {
        private boolean isComplete;
        private String name;
        private int taskId;
        private int type;
        private int workType;

        public boolean isIsComplete() {
            return isComplete;
        }

        public void setIsComplete(boolean isComplete) {
            this.isComplete = isComplete;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getTaskId() {
            return taskId;
        }

        public void setTaskId(int taskId) {
            this.taskId = taskId;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getWorkType() {
            return workType;
        }

        public void setWorkType(int workType) {
            this.workType = workType;
        }

    }

    public static class StudyRankBean extends AppEntity implements java.io.Serializable {
        private String avartar;
        private int rankNum;

        public String getAvartar() {
            return avartar;
        }

        public void setAvartar(String avartar) {
            this.avartar = avartar;
        }

        public int getRankNum() {
            return rankNum;
        }

        public void setRankNum(int rankNum) {
            this.rankNum = rankNum;
        }

    }
}
