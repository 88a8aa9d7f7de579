/*
 * Carries a single int status for the learning plan as a public field.
 */
package com.zenlavex.common.event.study;

public class LearnPlanEvent {

    public int status;

    public LearnPlanEvent(int status) {
        this.status = status;
    }
}
