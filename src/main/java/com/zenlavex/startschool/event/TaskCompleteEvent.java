/*
 * Holds a taskId String in a package-private field with no getter.
 */
package com.zenlavex.startschool.event;

public class TaskCompleteEvent {

    String taskId;

    public TaskCompleteEvent(String taskId) {
        this.taskId = taskId;
    }
}
