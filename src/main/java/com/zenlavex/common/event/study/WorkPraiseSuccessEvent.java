/*
 * Immutable after construction, carrying only the list position of the work that was praised.
 */
package com.zenlavex.common.event.study;

/**
 * 点赞成功
 */

public class WorkPraiseSuccessEvent {
    private int position;

    public WorkPraiseSuccessEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
