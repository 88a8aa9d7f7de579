/*
 * Passes the new options as a single String through a public, mutable field.
 */
package com.zenlavex.startschool.event;

/**
 * 描述: 作业答案变化的事件
 */
public class ExamOptionsChangeEvent {

    public String options;

    public ExamOptionsChangeEvent(String options) {
        this.options = options;
    }
}
