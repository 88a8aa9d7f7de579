/*
 * Single callback without arguments, so implementers get no details about the click.
 */
package com.zenlavex.startschool.listener;

/**
 * 描述: 直接报名的监听事件
 */
public interface OnSignUpDirecListener {

    void onSignUpDirectClicked();
}
