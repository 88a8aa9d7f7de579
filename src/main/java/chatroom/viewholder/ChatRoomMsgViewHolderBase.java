/*
 * Builds a message row from scratch on each bind: a vertical layout holding a name line (left
 * icon, name, right icon) and the content view inflated from the subclass's layout. bind sets
 * context and message first, then calls inflateContentView and bindContentView in that order, so
 * subclasses can look up views with findViewById and read message. The name line shows the
 * sender's account and is hidden for middle items. A click on the row goes to onItemClick, which
 * does nothing here.
 */
package chatroom.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

/**
 * A chat room message row: the sender's name line over the content view of its kind
 * (getContentResId), filled by bindContentView.
 */
public abstract class ChatRoomMsgViewHolderBase {

    /**
     * May be null: the list panel in this package creates holders with a null adapter.
     */
    protected final BaseMultiItemFetchLoadAdapter adapter;
    protected Context context;
    /** The row's view. */
    protected View view;
    protected ChatRoomMessage message;
    protected LinearLayout nameContainer;
    protected TextView nameTextView;
    protected TextView nameIconViewLeft;
    protected TextView nameIconViewRight;
    protected View.OnLongClickListener longClickListener;

    public ChatRoomMsgViewHolderBase(BaseMultiItemFetchLoadAdapter adapter) {
        this.adapter = adapter;
    }

    /** Builds the row for a message: the name line and the content below it. */
    public View bind(Context context, ChatRoomMessage message) {
        this.context = context;
        this.message = message;
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        nameContainer = new LinearLayout(context);
        nameIconViewLeft = new TextView(context);
        nameTextView = new TextView(context);
        nameIconViewRight = new TextView(context);
        nameContainer.addView(nameIconViewLeft);
        nameContainer.addView(nameTextView);
        nameContainer.addView(nameIconViewRight);
        // Middle items, where isMiddleItem returns true, get no name line; by default the line is
        // shown.
        nameContainer.setVisibility(isMiddleItem() ? View.GONE : View.VISIBLE);
        row.addView(nameContainer);
        // The content is inflated with the row as parent for its layout params but not attached by
        // inflate; it is added here instead.
        row.addView(LayoutInflater.from(context).inflate(getContentResId(), row, false));
        // view must be set before the hooks below run, since findViewById searches it.
        view = row;
        nameTextView.setText(message.getFromAccount());
        inflateContentView();
        bindContentView();
        // Every row gets a click listener, even when onItemClick is not overridden.
        view.setOnClickListener(v -> onItemClick());
        return view;
    }

    protected View findViewById(int id) {
        return view.findViewById(id);
    }

    /** Whether someone else sent the message. */
    protected boolean isReceivedMessage() {
        // A message with no sender account counts as received.
        return message.getFromAccount() == null || !message.getFromAccount().equals(AuthService.account());
    }

    protected abstract int getContentResId();

    protected abstract void inflateContentView();

    protected abstract void bindContentView();

    protected void onItemClick() {
    }

    protected int leftBackground() {
        return 0;
    }

    protected int rightBackground() {
        return 0;
    }

    protected boolean isShowBubble() {
        return true;
    }

    protected boolean isShowHeadImage() {
        return true;
    }

    /** A row across the list's middle (notifications), without a name line. */
    protected boolean isMiddleItem() {
        return false;
    }

    public void setNameTextView() {
    }
}
