/*
 * Interface with one no-argument callback, onStudyNow, and no return value.
 */
package com.zenlavex.startschool.listener;

public interface OnStudyRightNowListener {
    /**
     * 点击立即学习的回调
     */
    void onStudyNow();
}
