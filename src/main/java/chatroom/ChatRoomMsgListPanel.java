package chatroom;

public class ChatRoomMsgListPanel {
}
