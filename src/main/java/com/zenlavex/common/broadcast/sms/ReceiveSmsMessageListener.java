/*
 * Callback given the sender's number and the body of an incoming SMS.
 */
package com.zenlavex.common.broadcast.sms;

/**
 * 收到短信（用于自动填写验证码）
 */
public interface ReceiveSmsMessageListener {
    void onReceive(String phoneNumber, String content);
}
