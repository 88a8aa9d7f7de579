package com.zenlavex.common.event.user;

/**
 * 绑定登录成功: a WeChat account was bound and logged in; the binding pages finish.
 */
public class BindLoginSuccessEvent {
}
