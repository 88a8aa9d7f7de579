package com.zenlavex.startschool.event;

/**
 * 描述: 用户状态改变事件
 */
public class UserStatusChangedEvent {
}
