package chatroom.extension;

public class CustomAttachParser implements com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser {
}
