package com.zenlavex.studycenter.enity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 代办任务实体
 */
public class TodoTaskMultiItemEntity {


    /**
     * 待办类型(对应item UI区分)
     */
    private int todoType;

    /**
     * 代办名称
     */
    private String todoName;

    /**
     * 任务内容
     */
    private String descContent;

    /**
     * 剩余时间
     */
    private String taskTime;

    /**
     * 任务类型
     */
    private int taskType;

    /**
     * 作业类型
     */
    private int workType;

    /**
     * 频道状态
     */
    private int channelState;


    /**
     * Course id for the item; it stays 0 when no course is set.
     */
    private int courseId;

    /**
     * Link carried with the item; it stays null until setJumpUrl is called.
     */
    private String jumpUrl;

    /**
     * Completion flag, false by default; it is read through isComplete rather than a get-prefixed
     * getter.
     */
    private boolean complete;

    /**
     * Task id kept as a String, unlike courseId, which is an int.
     */
    private String taskId;

    public int getChannelState() {
        return channelState;
    }

    public int getCourseId() {
        return courseId;
    }

    public String getDescContent() {
        return descContent;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }


    public String getTaskId() {
        return taskId;
    }

    public String getTaskTime() {
        return taskTime;
    }

    public int getTaskType() {
        return taskType;
    }

    public String getTodoName() {
        return todoName;
    }

    public int getTodoType() {
        return todoType;
    }

    public int getWorkType() {
        return workType;
    }

    public boolean isComplete() {
        return complete;
    }

    public void setChannelState(int channelState) {
        this.channelState = channelState;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setDescContent(String descContent) {
        this.descContent = descContent;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }


    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTaskTime(String taskTime) {
        this.taskTime = taskTime;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public void setTodoName(String todoName) {
        this.todoName = todoName;
    }

    public void setTodoType(int todoType) {
        this.todoType = todoType;
    }

    public void setWorkType(int workType) {
        this.workType = workType;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface TodoType {
        int WE_CHAT_REMIND = 65281;
        int STUDY_PLAN = 65282;
        int LAST_TASK = 65283;
        int LIVE_QA = 65284;
        int TODAY_LIVE_TASK = 65285;
        int TODAY_WORK = 65286;
        int OFFLINE_TASK = 65287;
        int CERTIFICATE = 65288;
        int EVALUATION = 65289;
        int ADD_TEACHER_WE_CHAT = 65280;

    }


}
