package com.zenlavex.common.event.course;

/**
 * 新增一个作业答案
 *
 * @package com.zenlavex.common.event.course
 */

public class AddExercisesAnswerEvent {
}
