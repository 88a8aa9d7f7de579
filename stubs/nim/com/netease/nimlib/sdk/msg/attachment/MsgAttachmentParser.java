/*
 * Stand-in for the NetEase NIM SDK / UIKit, which no registry serves: only what the older app
 * calls. A chat room kept in memory for the run.
 */
package com.netease.nimlib.sdk.msg.attachment;

/** Turns a custom message's JSON into its attachment. */
public interface MsgAttachmentParser {
    MsgAttachment parse(String json);
}
