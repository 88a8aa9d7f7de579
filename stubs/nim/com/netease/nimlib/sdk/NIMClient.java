/*
 * Stand-in for the NetEase NIM SDK / UIKit (com.netease.nimlib), which no registry serves: only what the older
 * app calls. The services are kept in memory for the run.
 */
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.msg.MsgService;

public class NIMClient {

    private static final ChatRoomService CHAT_ROOM = new ChatRoomService();
    private static final ChatRoomServiceObserver OBSERVER = new ChatRoomServiceObserver();
    private static final MsgService MSG = new MsgService();

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> service) {
        if (service == ChatRoomService.class) return (T) CHAT_ROOM;
        if (service == ChatRoomServiceObserver.class) return (T) OBSERVER;
        if (service == MsgService.class) return (T) MSG;
        throw new IllegalArgumentException("no service " + service);
    }
}
