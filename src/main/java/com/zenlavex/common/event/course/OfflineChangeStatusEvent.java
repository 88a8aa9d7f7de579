package com.zenlavex.common.event.course;

/**
 * 线下活动修改状态
 *
 * @package com.zenlavex.common.event.course
 */

public class OfflineChangeStatusEvent {
}
