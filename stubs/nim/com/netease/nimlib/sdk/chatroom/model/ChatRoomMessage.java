/*
 * Stand-in for the NetEase NIM SDK / UIKit, which no registry serves: only what the older app
 * calls. A chat room kept in memory for the run.
 */
package com.netease.nimlib.sdk.chatroom.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.Serializable;
import java.util.Map;
import java.util.UUID;

/**
 * Carries a chat room message whose room, sender, type, text and attachment are fixed when it is
 * built, with a random UUID for each instance; nothing sets the chat room extension, so its getter
 * returns null.
 */
public class ChatRoomMessage implements IMMessage, Serializable {
    private final String uuid = UUID.randomUUID().toString();
    private final String roomId;
    private final String fromAccount;
    private final MsgTypeEnum msgType;
    private final String content;
    private final MsgAttachment attachment;
    private Map<String, Object> remoteExtension;
    private ChatRoomMessageExtension extension;
    private CustomChatRoomMessageConfig config;

    public ChatRoomMessage(String roomId, String fromAccount, MsgTypeEnum msgType, String content, MsgAttachment attachment) {
        this.roomId = roomId;
        this.fromAccount = fromAccount;
        this.msgType = msgType;
        this.content = content;
        this.attachment = attachment;
    }

    public String getSessionId() {
        return roomId;
    }

    @Override
    public String getUuid() {
        return uuid;
    }

    @Override
    public String getFromAccount() {
        return fromAccount;
    }

    @Override
    public MsgTypeEnum getMsgType() {
        return msgType;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public MsgAttachment getAttachment() {
        return attachment;
    }

    @Override
    public void setRemoteExtension(Map<String, Object> extension) {
        this.remoteExtension = extension;
    }

    public ChatRoomMessageExtension getChatRoomMessageExtension() {
        return extension;
    }

    public void setChatRoomConfig(CustomChatRoomMessageConfig config) {
        this.config = config;
    }
}
