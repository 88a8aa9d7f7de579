/*
 * Stand-in for the NetEase NIM SDK / UIKit, which no registry serves: only what the older app
 * calls. A chat room kept in memory for the run.
 */
package com.netease.nimlib.sdk.chatroom;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.NotificationType;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Entering rooms, their details, and sending a message (which the room's observers receive too). */
public class ChatRoomService {

    private final Map<String, ChatRoomInfo> rooms = new HashMap<>();
    /** Per room, the accounts of its admins, whom a room-wide mute leaves free to speak. */
    private final Map<String, List<String>> admins = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private ChatRoomInfo room(String roomId) {
        ChatRoomInfo info = rooms.get(roomId);
        if (info == null) {
            info = new ChatRoomInfo(roomId);
            rooms.put(roomId, info);
        }
        return info;
    }

    public AbortableFuture<EnterChatRoomResultData> enterChatRoomEx(EnterChatRoomData data, int retryCount) {
        return new Future<EnterChatRoomResultData>() {
            @Override
            EnterChatRoomResultData result() {
                String account = AuthService.account();
                if (account == null) {
                    throw new IllegalStateException("not logged in");
                }
                ChatRoomInfo info = room(data.getRoomId());
                info.setOnlineUserCount(info.getOnlineUserCount() + 1);
                return new EnterChatRoomResultData(info, new ChatRoomMember(account));
            }
        };
    }

    public void exitChatRoom(String roomId) {
        ChatRoomInfo info = rooms.get(roomId);
        if (info != null && info.getOnlineUserCount() > 0) {
            info.setOnlineUserCount(info.getOnlineUserCount() - 1);
        }
    }

    public InvocationFuture<ChatRoomInfo> fetchRoomInfo(String roomId) {
        return new Future<ChatRoomInfo>() {
            @Override
            ChatRoomInfo result() {
                return room(roomId);
            }
        };
    }

    public InvocationFuture<Void> sendMessage(ChatRoomMessage message, boolean resend) {
        return new Future<Void>() {
            @Override
            Void result() {
                if (room(message.getSessionId()).isMute()
                        && !admins.getOrDefault(message.getSessionId(), Collections.emptyList()).contains(AuthService.account())) {
                    throw new IllegalStateException("muted");
                }
                return null;
            }
        };
    }

    /** A room muted or unmuted through NIM's server API (by the app's server): the room's members get its notification; its admins may still speak. */
    public void muteRoom(String roomId, boolean mute, List<String> roomAdmins) {
        handler.post(() -> {
            room(roomId).setMute(mute);
            admins.put(roomId, roomAdmins);
            ChatRoomMessage notice = new ChatRoomMessage(roomId, null, MsgTypeEnum.notification, null,
                    new ChatRoomNotificationAttachment(mute ? NotificationType.ChatRoomRoomMuted : NotificationType.ChatRoomRoomDeMuted));
            for (Observer<List<ChatRoomMessage>> o : NIMClient.getService(ChatRoomServiceObserver.class).messageObservers) {
                o.onEvent(Collections.singletonList(notice));
            }
        });
    }

    /** Runs the request on the main thread and tells its callback: success, or failure code 13004 (muted / not logged in). */
    private abstract class Future<T> implements AbortableFuture<T> {
        private boolean aborted;

        abstract T result();

        @Override
        public void setCallback(RequestCallback<T> callback) {
            handler.post(() -> {
                if (aborted || callback == null) {
                    return;
                }
                T result;
                try {
                    result = result();
                } catch (IllegalStateException e) {
                    callback.onFailed(13004);
                    return;
                }
                callback.onSuccess(result);
            });
        }

        @Override
        public boolean abort() {
            aborted = true;
            return true;
        }
    }
}
