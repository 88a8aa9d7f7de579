package com.zenlavex.common.event.user;

/**
 * 注销账号结果, reported by the cancellation web page.
 */
public class CancelAccountEvent {

    private final boolean success;

    public CancelAccountEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
