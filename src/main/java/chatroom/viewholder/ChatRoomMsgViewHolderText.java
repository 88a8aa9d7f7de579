package chatroom.viewholder;

public class ChatRoomMsgViewHolderText extends ChatRoomMsgViewHolderBaseText {
}
