package com.zenlavex.common.event.user;

/**
 * 关闭账号相关页面: every open login, register, bind or password page finishes.
 */
public class CloseAccountAboutPageEvent {
}
