package chatroom.extension;

public abstract class CustomAttachment implements com.netease.nimlib.sdk.msg.attachment.MsgAttachment {
}
