/*
 * Fills the sender name row of a chat-room message and tags senders who are the teacher or a host.
 * The name comes from the message's chat-room extension nickname, or from the user info cache when
 * there is no extension. The role tag goes into the left label for other accounts' messages and
 * into the right label for the user's own messages. Account data is read from the app's stored
 * preferences.
 */
package chatroom.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.netease.nim.uikit.cache.NimUserInfoCache;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.zenlavex.startschool.storage.PMNewsSpf;

/**
 * 聊天室消息在View上设置（昵称、身份标识等） viewholder帮助类
 */

public class ChatRoomViewHolderHelper {

    /**
     * 设置用户名
     *
     * @param nameTextView
     * @param nameIconViewLeft
     * @param nameIconViewRight
     * @param context
     */
    public static void setNameTextView(ChatRoomMessage message, TextView nameTextView, TextView nameIconViewLeft,
                                       TextView nameIconViewRight, Context context) {
        // Notification messages are skipped entirely, leaving the name view and tags as they were.
        if (message.getMsgType() != MsgTypeEnum.notification) {
            if (message.getChatRoomMessageExtension() != null) {
                // The extension's sender nickname is preferred; the cache lookup by account is
                // only a fallback.
                nameTextView.setText(message.getChatRoomMessageExtension().getSenderNick());
            } else {
                String showAccount = NimUserInfoCache.getInstance().getUserName(message.getFromAccount());
                nameTextView.setText(showAccount);
            }
            nameTextView.setTextColor(Color.parseColor("#5e5f60"));
            nameTextView.setVisibility(View.VISIBLE);
            // 昵称图片
            setNameIconView(message, nameIconViewLeft, nameIconViewRight, context);
        }
    }

    /**
     * 设置用户信息相关数据
     *
     * @param nameIconTvLeft
     * @param nameIconRight
     */
    private static void setNameIconView(ChatRoomMessage message, TextView nameIconTvLeft, TextView nameIconRight, Context context) {
        // Messages from any other account put the tag on the left label; the user's own messages
        // use the right one.
        if (!PMNewsSpf.getInstance().getMyNimAccount().equals(message.getFromAccount())) {
            LogUtil.ui("进入的消息");
            LogUtil.ui(message.getFromAccount());
            // 老师
            if (PMNewsSpf.getInstance().getTeacherAccount().equals(message.getFromAccount())) {
                // Teacher is checked before hosts, so an account that is both gets the teacher
                // tag.
                nameIconTvLeft.setVisibility(View.VISIBLE);
                nameIconRight.setVisibility(View.GONE);
                nameIconTvLeft.setText("老师");
            } else if (PMNewsSpf.getInstance().getHostAccounts().contains(message.getFromAccount())) {
                //主持人
                nameIconTvLeft.setVisibility(View.VISIBLE);
                nameIconRight.setVisibility(View.GONE);
                nameIconTvLeft.setText("主持人");

            } else {
                // Both labels are hidden for ordinary senders so that a recycled row does not keep
                // an earlier tag.
                nameIconTvLeft.setVisibility(View.GONE);
                nameIconRight.setVisibility(View.GONE);
            }

        } else {
            //发出消息
            LogUtil.ui("发出消息");
            // Mirrors the branch above for the user's own messages: the tag goes in the right
            // label and the left one is hidden.
            if (PMNewsSpf.getInstance().getTeacherAccount().equals(message.getFromAccount())) {
                // 老师
                nameIconRight.setVisibility(View.VISIBLE);
                nameIconTvLeft.setVisibility(View.GONE);
                nameIconRight.setText("老师");
            } else if (PMNewsSpf.getInstance().getHostAccounts().contains(message.getFromAccount())) {
                //主持人
                nameIconRight.setVisibility(View.VISIBLE);
                nameIconTvLeft.setVisibility(View.GONE);
                nameIconRight.setText("主持人");
            } else {
                nameIconTvLeft.setVisibility(View.GONE);
                nameIconRight.setVisibility(View.GONE);
            }


        }

    }

}
