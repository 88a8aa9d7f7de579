package chatroom.viewholder;

public class ChatRoomMsgViewHolderUnknown extends ChatRoomMsgViewHolderBase {
}
