/*
 * Carries the current exam option string, formatted like the inline A|B|C example, in a public
 * field.
 */
package com.zenlavex.common.event.study;

/**
 * 测试题选项更换事件
 */

public class ExamOptionsChangeEvent {
    public String options; //当前选项 A|B|C

    public ExamOptionsChangeEvent(String options) {
        this.options = options;
    }
}
