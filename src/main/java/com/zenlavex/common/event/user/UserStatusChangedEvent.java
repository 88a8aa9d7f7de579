package com.zenlavex.common.event.user;

/**
 * 登录状态改变: posted after a login (true) and after a logout or a forced logout (false).
 */
public class UserStatusChangedEvent {

    public boolean isLogged;

    public UserStatusChangedEvent(boolean isLogged) {
        this.isLogged = isLogged;
    }
}
