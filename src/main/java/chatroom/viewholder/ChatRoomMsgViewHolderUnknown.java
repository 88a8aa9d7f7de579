/*
 * A row for a message kind that cannot be shown: the text item layout with a fixed notice that
 * reads nothing from the message's content, below the usual sender line.
 */
package chatroom.viewholder;

import android.widget.TextView;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.zenlavex.startschool.R;

/**
 * A message of a kind this version can't show.
 */
public class ChatRoomMsgViewHolderUnknown extends ChatRoomMsgViewHolderBase {

    public ChatRoomMsgViewHolderUnknown(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_text;
    }

    @Override
    protected void inflateContentView() {
    }

    @Override
    protected void bindContentView() {
        ((TextView) findViewById(R.id.nim_message_item_text_body)).setText("暂不支持的消息类型");
    }
}
