/*
 * Shows an image message's thumbnail. inflateContentView finds the thumbnail view, and
 * bindContentView loads the image from the path the subclass derives from the attachment's URL,
 * with a default picture as placeholder. Subclasses supply the layout through getContentResId.
 */
package chatroom.viewholder;

import android.widget.ImageView;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.zenlavex.base.image.ImageLoaderHelper;
import com.zenlavex.startschool.R;

/**
 * A picture message: its thumbnail in the row.
 */
public abstract class ChatRoomMsgViewHolderThumbBase extends ChatRoomMsgViewHolderBase {

    protected ImageView thumbnail;

    public ChatRoomMsgViewHolderThumbBase(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void inflateContentView() {
        thumbnail = (ImageView) findViewById(R.id.message_item_thumb_thumbnail);
    }

    @Override
    protected void bindContentView() {
        // Skipped when the attachment is not an image or the layout has no thumbnail view, leaving
        // the view as inflated.
        if (message.getAttachment() instanceof ImageAttachment && thumbnail != null) {
            String path = thumbFromSourceFile(((ImageAttachment) message.getAttachment()).getUrl());
            ImageLoaderHelper.showImage(context, thumbnail, path, R.drawable.nim_default_img);
        }
    }

    protected abstract String thumbFromSourceFile(String path);
}
