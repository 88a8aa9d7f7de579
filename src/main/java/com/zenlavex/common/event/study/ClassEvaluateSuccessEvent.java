/*
 * Field-less event whose type alone signals a successful course evaluation.
 */
package com.zenlavex.common.event.study;

/**
 * 课程评估成功广播事件
 */

public class ClassEvaluateSuccessEvent {
    public ClassEvaluateSuccessEvent(){
    }
}
