/*
 * Wraps one boolean saying whether the app is at the front; it is set at construction and can be
 * changed through setFront.
 */
package com.zenlavex.common.event;

public class AppFrontBackChangeEvent {
    private boolean isFront;

    public AppFrontBackChangeEvent(boolean isFront) {
        this.isFront = isFront;
    }

    public boolean isFront() {
        return isFront;
    }

    public void setFront(boolean front) {
        isFront = front;
    }
}
