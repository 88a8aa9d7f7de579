/*
 * Maps a chat room notification's type to the fixed text shown for it: a member joining or
 * leaving, or the room being muted or unmuted. Any other type gives an empty string.
 */
package chatroom.helper;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;

/**
 * The text of a chat room notification.
 */
public class ChatRoomNotificationHelper {

    public static String getNotificationText(ChatRoomNotificationAttachment attachment) {
        // The attachment is dereferenced at once, so it must not be null.
        switch (attachment.getType()) {
            case ChatRoomMemberIn:
                return "欢迎进入直播间";
            case ChatRoomMemberExit:
                return "离开了直播间";
            case ChatRoomRoomMuted:
                return "全体禁言";
            case ChatRoomRoomDeMuted:
                return "解除全体禁言";
            default:
                return "";
        }
    }
}
