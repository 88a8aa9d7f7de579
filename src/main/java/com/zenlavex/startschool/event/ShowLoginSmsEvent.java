package com.zenlavex.startschool.event;

/**
 * 描述: 显示登录页短信登入事件
 */
public class ShowLoginSmsEvent {
}
