package com.zenlavex.common.event.course;

/**
 * 完善信息成功接入报名
 *
 * @package com.zenlavex.common.event.course
 */

public class ImproveUserSuccessEvent {
}
