/*
 * Field-less event whose type alone signals that a diploma was received.
 */
package com.zenlavex.common.event.study;

/**
 * 领取毕业证成功
 */

public class ReceiveDiplomaSuccessEvent {

    public ReceiveDiplomaSuccessEvent(){

    }
}
