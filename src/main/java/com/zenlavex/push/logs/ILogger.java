/*
 * Output target for push logs, given a tag and a message.
 */
package com.zenlavex.push.logs;

/**
 * 推送日志的输出
 */
public interface ILogger {
    void log(String tag, String message);
}
