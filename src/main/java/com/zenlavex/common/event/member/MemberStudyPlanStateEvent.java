package com.zenlavex.common.event.member;

/**
 * 会员学习计划状态改变: 1 a plan was joined, -1 a plan was left; the plan list reloads.
 */
public class MemberStudyPlanStateEvent {

    private final int state;

    public MemberStudyPlanStateEvent(int state) {
        this.state = state;
    }
}
