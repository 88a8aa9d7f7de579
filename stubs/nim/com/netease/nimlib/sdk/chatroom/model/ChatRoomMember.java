/*
 * Stand-in for the NetEase NIM SDK / UIKit, which no registry serves: only what the older app
 * calls. A chat room kept in memory for the run.
 */
package com.netease.nimlib.sdk.chatroom.model;

import com.netease.nimlib.sdk.chatroom.constant.MemberType;

public class ChatRoomMember {
    private String roomId;
    private final String account;
    private MemberType memberType = MemberType.NORMAL;

    public ChatRoomMember(String account) {
        this.account = account;
    }

    public String getAccount() {
        return account;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public MemberType getMemberType() {
        return memberType;
    }
}
