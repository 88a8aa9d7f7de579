package com.zenlavex.common.entity.studycenter.studyclass;

import java.io.Serializable;

/**
 * 下一个任务, shared by the task detail beans. Serializable because ExamTaskDetailBean, which
 * holds it, is passed in a Bundle. type as in MyTaskBean.TaskListBean.ChaptersBean
 * (workType 1 is a PC task).
 */
public class NextTaskBean implements Serializable {

    private int id;
    private int courseId;
    private String name;
    private int type;
    private int workType;
    private boolean complete;

    public int getId() {
        return id;
    }

    public int getCourseId() {
        return courseId;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public int getWorkType() {
        return workType;
    }

    public boolean isComplete() {
        return complete;
    }
}
