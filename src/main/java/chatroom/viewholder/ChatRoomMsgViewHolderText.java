/*
 * A text message row; it adds nothing of its own and passes the adapter up to
 * ChatRoomMsgViewHolderBaseText.
 */
package chatroom.viewholder;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

/**
 * A text message.
 */
public class ChatRoomMsgViewHolderText extends ChatRoomMsgViewHolderBaseText {

    public ChatRoomMsgViewHolderText(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }
}
