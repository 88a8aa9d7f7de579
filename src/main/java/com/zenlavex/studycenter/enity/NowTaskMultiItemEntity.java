/*
 * Plain data holder for one entry in a "now task" list. taskType tells which bean the entry
 * carries. The live bean or the offline course bean is set through its setter, and the other one
 * stays null unless it is also set.
 */
package com.zenlavex.studycenter.enity;

import com.zenlavex.common.entity.studycenter.studyclass.StudyPageBean;

/**
 * Both bean fields start null, so readers should check taskType or test for null before using
 * either bean.
 */
public class NowTaskMultiItemEntity {
    private int taskType;
    private StudyPageBean.TodayLiveBean todayLiveBean;
    private StudyPageBean.LatelyOffCourseBean offCourseBean;

    public StudyPageBean.LatelyOffCourseBean getOffCourseBean() {
        return offCourseBean;
    }

    public int getTaskType() {
        return taskType;
    }

    public StudyPageBean.TodayLiveBean getTodayLiveBean() {

        return todayLiveBean;
    }

    public void setOffCourseBean(StudyPageBean.LatelyOffCourseBean offCourseBean) {
        this.offCourseBean = offCourseBean;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public void setTodayLiveBean(StudyPageBean.TodayLiveBean todayLiveBean) {
        this.todayLiveBean = todayLiveBean;
    }
}
