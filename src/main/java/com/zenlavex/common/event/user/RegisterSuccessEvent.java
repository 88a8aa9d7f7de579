package com.zenlavex.common.event.user;

/**
 * 注册成功: the register page finishes.
 */
public class RegisterSuccessEvent {
}
