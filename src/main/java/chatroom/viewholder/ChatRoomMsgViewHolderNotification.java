/*
 * Shows chat-room system notifications as a middle row whose text comes from
 * ChatRoomNotificationHelper. Member join and exit notices, and room mute and unmute notices, stay
 * in the list but are hidden. Every other notification type is shown. Views are found once at
 * inflation and reused across binds.
 */
package chatroom.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import chatroom.helper.ChatRoomNotificationHelper;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.NotificationType;
import com.zenlavex.startschool.R;

/**
 * 类描述：通知消息的ViewHolder（网络课）
 */

public class ChatRoomMsgViewHolderNotification extends ChatRoomMsgViewHolderBase {

    protected TextView notificationTextView;
    protected LinearLayout llyItemNotification;

    public ChatRoomMsgViewHolderNotification(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_notification;
    }

    @Override
    protected void inflateContentView() {
        notificationTextView = (TextView) view.findViewById(R.id.message_item_notification_label);
        llyItemNotification = (LinearLayout) view.findViewById(com.netease.nim.uikit.R.id.lly_message_item_notification);
    }

    @Override
    protected void bindContentView() {
        // The cast relies on the factory routing only ChatRoomNotificationAttachment messages
        // here.
        ChatRoomNotificationAttachment attachment = (ChatRoomNotificationAttachment) message.getAttachment();
        // The text is set even for types that end up hidden.
        notificationTextView.setText(ChatRoomNotificationHelper.getNotificationText(attachment));
        NotificationType notificationType = attachment.getType();
        // Visibility is set in both branches because holders are recycled: a hidden join row
        // reused for another notice must be made visible again.
        if (notificationType == NotificationType.ChatRoomMemberIn ||
                notificationType == NotificationType.ChatRoomMemberExit ||
                notificationType==NotificationType.ChatRoomRoomMuted||
                notificationType==NotificationType.ChatRoomRoomDeMuted) {
            llyItemNotification.setVisibility(View.GONE);
            notificationTextView.setVisibility(View.GONE);
        } else {
            llyItemNotification.setVisibility(View.VISIBLE);
            notificationTextView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected boolean isMiddleItem() {
        return true;
    }
}
