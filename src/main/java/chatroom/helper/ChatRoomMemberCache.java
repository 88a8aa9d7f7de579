/*
 * A process-wide singleton holding chat room members in a map from room id to a map from account
 * to member. Saving a member again for the same room and account replaces the earlier entry, and
 * clearRoomCache drops a whole room. The maps are plain HashMaps with no locking.
 */
package chatroom.helper;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;

import java.util.HashMap;
import java.util.Map;

/**
 * The members of the rooms the user is in, by room and account.
 */
public class ChatRoomMemberCache {

    private static final ChatRoomMemberCache INSTANCE = new ChatRoomMemberCache();

    private final Map<String, Map<String, ChatRoomMember>> members = new HashMap<>();

    public static ChatRoomMemberCache getInstance() {
        return INSTANCE;
    }

    public void saveMyMember(ChatRoomMember member) {
        // A null member, or one without a room id, is ignored.
        if (member == null || member.getRoomId() == null) {
            return;
        }
        Map<String, ChatRoomMember> room = members.get(member.getRoomId());
        if (room == null) {
            room = new HashMap<>();
            members.put(member.getRoomId(), room);
        }
        room.put(member.getAccount(), member);
    }

    /** The member, or null when not known. */
    public ChatRoomMember getChatRoomMember(String roomId, String account) {
        Map<String, ChatRoomMember> room = members.get(roomId);
        // An unknown room and an unknown account both give null.
        return room == null ? null : room.get(account);
    }

    public void clearRoomCache(String roomId) {
        members.remove(roomId);
    }
}
