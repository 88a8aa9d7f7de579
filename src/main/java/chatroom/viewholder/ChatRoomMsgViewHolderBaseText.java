/*
 * Renders a chat-room text message as a bubble whose colors, background and padding depend on
 * whether the message was received or sent. bindContentView first styles the body view through
 * layoutDirection, then fills it with the display text. Emoji markers in that text become image
 * spans, and links and the shared long-click listener are enabled. Subclasses can change the shown
 * text by overriding getDisplayText.
 */
package chatroom.viewholder;

import android.graphics.Color;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.session.emoji.MoonUtil;
import com.zenlavex.startschool.R;

/**
 * 聊天室文本消息的显示和点击事件处理类
 */

public class ChatRoomMsgViewHolderBaseText extends ChatRoomMsgViewHolderBase {

    /**
     * Looked up on every bind rather than in inflateContentView, so it is only set once
     * bindContentView has run.
     */
    TextView bodyTextView;

    public ChatRoomMsgViewHolderBaseText(BaseMultiItemFetchLoadAdapter adapter) {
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
        // Runs before the text is set because it resets color, background and padding on a
        // possibly recycled view. Received rows get black text on the left selector; sent rows get
        // white text on the right selector.
        layoutDirection();

        bodyTextView = (TextView) findViewById(R.id.nim_message_item_text_body);
        bodyTextView.setTextColor(isReceivedMessage() ? Color.BLACK : Color.WHITE);

        MoonUtil.identifyFaceExpression(NimUIKit.getContext(), bodyTextView, getDisplayText(), ImageSpan.ALIGN_BOTTOM);
        bodyTextView.setMovementMethod(LinkMovementMethod.getInstance());
        bodyTextView.setOnLongClickListener(longClickListener);
    }

    private void layoutDirection() {
        TextView tv = (TextView) findViewById(R.id.nim_message_item_text_body);
        if (isReceivedMessage()) {
            tv.setTextColor(Color.BLACK);
            tv.setBackgroundResource(R.drawable.nim_message_item_left_selector);
            // Received bubbles get 15dp on the left and 10dp on the right, the mirror of the sent
            // case below, with 8dp top and bottom in both.
            tv.setPadding(ScreenUtil.dip2px(15), ScreenUtil.dip2px(8), ScreenUtil.dip2px(10), ScreenUtil.dip2px(8));
        } else {
            tv.setTextColor(Color.WHITE);
            tv.setBackgroundResource(R.drawable.nim_message_item_right_selector);
            tv.setPadding(ScreenUtil.dip2px(10), ScreenUtil.dip2px(8), ScreenUtil.dip2px(15), ScreenUtil.dip2px(8));
        }
    }

    protected String getDisplayText() {
        // The default display text is the message content, unchanged.
        return message.getContent();
    }

    @Override
    protected int leftBackground() {
        return com.netease.nim.uikit.R.drawable.nim_message_left_white_bg;
    }

    @Override
    protected int rightBackground() {
        return com.netease.nim.uikit.R.drawable.nim_message_right_blue_bg;
    }

    @Override
    protected boolean isShowBubble() {
        return true;
    }

    @Override
    protected boolean isShowHeadImage() {
        return true;
    }
}
