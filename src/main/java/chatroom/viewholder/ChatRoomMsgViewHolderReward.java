/*
 * Shows a reward message as a middle row with no bubble and no avatar. One line names the sender
 * account and the teacher; the second shows the amount.
 */
package chatroom.viewholder;

import android.widget.TextView;

import chatroom.extension.RewardAttachment;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

/**
 * 类描述：打赏消息的ViewHolder
 */

public class ChatRoomMsgViewHolderReward extends ChatRoomMsgViewHolderBase {

    protected TextView notificationTextView;//打赏人和老师
    protected TextView notificationTextView2;//红包金额


    public ChatRoomMsgViewHolderReward(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_tip;
    }

    @Override
    protected void inflateContentView() {
        notificationTextView = (TextView) view.findViewById(R.id.message_item_tip_label);
        notificationTextView2 = (TextView) view.findViewById(R.id.message_item_tip_label2);
    }

    @Override
    protected void bindContentView() {
        // The factory routes every tip message here whatever its attachment. A null attachment
        // leaves both labels as they were, and a non-null one must be a RewardAttachment or the
        // cast fails.
        if (message.getAttachment() != null) {
            RewardAttachment attachment = (RewardAttachment) message.getAttachment();
            // The first line uses the attachment's from-account as given, with no nickname lookup.
            String nickName = attachment.getFromAccount();
            notificationTextView.setText(nickName + "打赏了" + attachment.getTeacherNick());
            // The price is appended as-is, with no formatting.
            notificationTextView2.setText(attachment.getPrice()+"元红包");
        }
    }


    @Override
    protected boolean isMiddleItem() {
        return true;
    }

    @Override
    protected boolean isShowBubble() {
        return false;
    }

    @Override
    protected boolean isShowHeadImage() {
        return false;
    }
}
