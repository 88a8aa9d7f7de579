package chatroom;

public class ChatRoomInputPanel {
}
