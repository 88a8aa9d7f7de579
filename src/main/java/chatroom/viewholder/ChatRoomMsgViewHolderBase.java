package chatroom.viewholder;

public abstract class ChatRoomMsgViewHolderBase {
}
