/*
 * Shows a voice message as its length, reusing the text item layout and writing into that layout's
 * text body.
 */
package chatroom.viewholder;

import android.widget.TextView;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.zenlavex.startschool.R;

/**
 * A voice message: its length in the row.
 */
public class ChatRoomMsgViewHolderAudio extends ChatRoomMsgViewHolderBase {

    public ChatRoomMsgViewHolderAudio(BaseMultiItemFetchLoadAdapter adapter) {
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
        // The attachment must be an AudioAttachment for this cast to succeed. The duration is
        // divided by 1000 with integer division, so 12500 shows as 12".
        AudioAttachment attachment = (AudioAttachment) message.getAttachment();
        ((TextView) findViewById(R.id.nim_message_item_text_body)).setText((attachment.getDuration() / 1000) + "\"");
    }
}
