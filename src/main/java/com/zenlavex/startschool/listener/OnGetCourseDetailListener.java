/*
 * Only a success callback exists; implementers receive the loaded CourseDetailEntity, and no
 * failure callback is defined.
 */
package com.zenlavex.startschool.listener;

import com.zenlavex.startschool.entity.CourseDetailEntity;

/**
 * 描述: 加载课程详情的监听
 */
public interface OnGetCourseDetailListener {
    void getCourseDetailSuccess(CourseDetailEntity courseDetailBean);
}
