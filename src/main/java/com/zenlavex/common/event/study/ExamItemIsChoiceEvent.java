/*
 * Carries one flag in a public field that says whether an exam option is chosen.
 */
package com.zenlavex.common.event.study;

/**
 * 测试题选项是否被选中事件
 */

public class ExamItemIsChoiceEvent {
    public boolean mIsChoice;

    public ExamItemIsChoiceEvent(boolean mIsChoice) {
        this.mIsChoice = mIsChoice;
    }
}
