package com.zenlavex.startschool.event;

/**
 * 描述: 完成信息成功事件
 */
public class ImproveSuccessEvent {
}
