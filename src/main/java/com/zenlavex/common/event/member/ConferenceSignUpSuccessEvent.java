/*
 * Field-less event whose type alone signals a successful conference sign-up.
 */
package com.zenlavex.common.event.member;

/**
 * 大会报名成功的通知事件
 */

public class ConferenceSignUpSuccessEvent {

    public ConferenceSignUpSuccessEvent() {
    }

}
