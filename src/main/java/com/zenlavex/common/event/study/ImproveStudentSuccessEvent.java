/*
 * Field-less event whose type alone signals that student details were completed.
 */
package com.zenlavex.common.event.study;

/**
 * 完善学员信息成功
 */

public class ImproveStudentSuccessEvent {
    public ImproveStudentSuccessEvent(){

    }
}
