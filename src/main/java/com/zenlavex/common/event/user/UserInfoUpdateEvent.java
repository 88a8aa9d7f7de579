package com.zenlavex.common.event.user;

/**
 * 用户信息更新: the cached profile changed; pages showing it read it again.
 */
public class UserInfoUpdateEvent {
}
