package com.zenlavex.common.event;

/**
 * @package com.zenlavex.common.event
 * @description 触发保利威的 init设置
 */

public class InitPolyvEvent {
}
