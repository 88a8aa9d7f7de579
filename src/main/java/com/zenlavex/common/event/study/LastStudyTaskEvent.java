/*
 * Holds the id of the last studied task in a package-private field.
 */
package com.zenlavex.common.event.study;

/**
 * 最后一次学习的任务
 */

public class LastStudyTaskEvent {
    String taskId;

    public LastStudyTaskEvent(String taskId) {
        this.taskId = taskId;
    }
}
