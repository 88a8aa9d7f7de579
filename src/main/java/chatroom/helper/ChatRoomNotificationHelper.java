package chatroom.helper;

public class ChatRoomNotificationHelper {
}
