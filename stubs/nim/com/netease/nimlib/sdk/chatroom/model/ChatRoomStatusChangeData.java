/*
 * Stand-in for the NetEase NIM SDK / UIKit, which no registry serves: only what the older app calls.
 */
package com.netease.nimlib.sdk.chatroom.model;

public class ChatRoomStatusChangeData {
}
