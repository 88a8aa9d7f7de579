/*
 * Field-less event whose type alone requests closing the plan entrance.
 */
package com.zenlavex.common.event.study;

/**
 * 通知更新学习版块
 * 关闭计划入口
 */

public class ClosePlanEntranceEvent {
    public ClosePlanEntranceEvent(){
    }
}
