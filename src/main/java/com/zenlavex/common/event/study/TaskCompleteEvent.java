/*
 * Holds the id of a completed study-center task in a package-private field.
 */
package com.zenlavex.common.event.study;

/**
 * 研习中心任务完成
 */

public class TaskCompleteEvent {
    String taskId;

    public TaskCompleteEvent(String taskId) {
        this.taskId = taskId;
    }
}
