/*
 * Shows the course header row of a live class chat room, filling a title and a tip from the
 * message's HeaderAttachment. Views are found once in inflateContentView and reused by every bind,
 * and the row reports itself as a middle item.
 */
package chatroom.viewholder;

import android.widget.TextView;

import chatroom.extension.HeaderAttachment;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

/**
 * 直播网课的头部显示ViewHolder
 */

public class ChatRoomMsgViewHolderHeader extends ChatRoomMsgViewHolderBase {

    private TextView titleTv;
    private TextView timeTv;
    private TextView tipTv;

    public ChatRoomMsgViewHolderHeader(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.chatroomfrag_head;
    }

    @Override
    protected void inflateContentView() {
        this.titleTv = (TextView) findViewById(com.zenlavex.startschool.R.id.liveplayer_chatroom_title);
        this.timeTv = (TextView) findViewById(com.zenlavex.startschool.R.id.liveplayer_chatroom_time);
        this.tipTv = (TextView) findViewById(com.zenlavex.startschool.R.id.liveplayer_chatroom_courseguide);
    }

    @Override
    protected void bindContentView() {
        // The cast relies on the factory routing only HeaderAttachment messages here; any other
        // attachment type would throw ClassCastException.
        HeaderAttachment headerAttachment = (HeaderAttachment) message.getAttachment();
        titleTv.setText(headerAttachment.getCourseTitle());
        tipTv.setText(headerAttachment.getCourseTip());

    }

    @Override
    protected boolean isMiddleItem() {
        return true;
    }
}
