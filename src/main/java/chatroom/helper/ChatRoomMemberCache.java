package chatroom.helper;

public class ChatRoomMemberCache {
}
