package chatroom.viewholder;

public abstract class ChatRoomMsgViewHolderThumbBase extends ChatRoomMsgViewHolderBase {
}
