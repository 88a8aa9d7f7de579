package chatroom.viewholder;

public class ChatRoomMsgViewHolderAudio extends ChatRoomMsgViewHolderBase {
}
