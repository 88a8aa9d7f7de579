/*
 * Carries one ChatRoomMessage from the NetEase NIM chat room SDK in a public, mutable field.
 */
package com.zenlavex.startschool.event;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

public class SaveSendMsgEvent {
    public ChatRoomMessage message;

    public SaveSendMsgEvent(ChatRoomMessage message) {
        this.message = message;
    }
}
