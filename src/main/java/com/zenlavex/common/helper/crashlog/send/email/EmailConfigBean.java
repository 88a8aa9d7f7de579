/*
 * Stores the sender account, password and recipient in final fields that the constructor sets
 * once. CrashConfig holds one of these through setEmailConfig.
 */
package com.zenlavex.common.helper.crashlog.send.email;

/**
 * 崩溃日志邮件发送的配置：发件账号、密码、收件地址
 */
public class EmailConfigBean {
    private final String mSendEmail;
    private final String mSendPassword;
    private final String mReceiveEmail;

    public EmailConfigBean(String sendEmail, String sendPassword, String receiveEmail) {
        mSendEmail = sendEmail;
        mSendPassword = sendPassword;
        mReceiveEmail = receiveEmail;
    }
}
