package com.zenlavex.common.event.course;

/**
 * @package com.zenlavex.common.event.course
 * @description 课程作业评论更新
 */

public class ExercisesCommentChangeEvent {
}
