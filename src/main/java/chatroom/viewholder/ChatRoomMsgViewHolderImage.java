/*
 * Displays a chat-room image message as a thumbnail and opens the full picture when tapped. It
 * builds on the thumbnail base binding, then fills the sender name row and gives the thumbnail
 * mirrored margins by message direction. The source file path is used as the thumbnail path
 * unchanged.
 */
package chatroom.viewholder;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import chatroom.picker.WatchMessagePictureActivity2;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.zenlavex.startschool.R;

/**
 * 聊天室图片消息展示和点击事件处理
 */

public class ChatRoomMsgViewHolderImage extends ChatRoomMsgViewHolderThumbBase {

    public ChatRoomMsgViewHolderImage(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_picture;
    }

    @Override
    protected void onItemClick() {
        ImageAttachment attachment = (ImageAttachment) message.getAttachment();
        // Only the attachment's URL is passed to the picture viewer.
        WatchMessagePictureActivity2.start(context, attachment.getUrl());
    }

    @Override
    protected String thumbFromSourceFile(String path) {
        // No separate thumbnail is produced; the source path itself is returned.
        return path;
    }

    @Override
    public void setNameTextView() {
        // Sets a small left inset on the name row before the shared helper fills in the name and
        // role tag.
        nameContainer.setPadding(ScreenUtil.dip2px(6f), 0, 0, 0);
        // 名字
        ChatRoomViewHolderHelper.setNameTextView(message, nameTextView, nameIconViewLeft, nameIconViewRight, context);
    }

    @Override
    protected void bindContentView() {
        // Base binding runs first, so the name row and the thumbnail layout params set below
        // override whatever it applied.
        super.bindContentView();

        setNameTextView();

        if (isReceivedMessage()) {
            // Margins are raw pixels, not dp. Received images sit 20px from the left and 10px from
            // the right, sent ones the reverse, with 10px top and bottom. A fresh WRAP_CONTENT
            // params object replaces the thumbnail's params on each bind.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = 20;
            layoutParams.rightMargin = 10;
            layoutParams.topMargin = 10;
            layoutParams.bottomMargin = 10;
            thumbnail.setLayoutParams(layoutParams);
        } else {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = 10;
            layoutParams.rightMargin = 20;
            layoutParams.topMargin = 10;
            layoutParams.bottomMargin = 10;
            thumbnail.setLayoutParams(layoutParams);
        }
    }

    @Override
    protected boolean isMiddleItem() {
        return false;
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
