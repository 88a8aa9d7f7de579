/*
 * Keeps every chat room message received or sent, in arrival order, and rebuilds the visible list
 * from them on each change. onIncomingMessage and onMsgSend append to messages. refresh then
 * filters them into shown by the teacher-only switch, tells the adapter and scrolls to the last
 * row. The adapter reads only shown. Mute and unmute notifications are passed to the callback as
 * they arrive and are still kept as rows. reload swaps the container and rebuilds; onDestroy
 * empties both lists.
 */
package chatroom;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import chatroom.viewholder.ChatRoomMsgViewHolderBase;
import chatroom.viewholder.ChatRoomMsgViewHolderFactory;

import com.netease.nim.uikit.session.module.Container;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.NotificationType;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.listener.NotificationCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat room's message list (messageListView in the room's layout): messages sent and received,
 * each shown by the view holder of its kind; a room mute or unmute is told to the callback. With
 * "teacher only" on, only the host's and the teacher's messages show.
 */
public class ChatRoomMsgListPanel {

    private Container container;
    private final ListView listView;
    /**
     * All messages in arrival order; this is the source each refresh filters from.
     */
    private final List<ChatRoomMessage> messages = new ArrayList<>();
    /**
     * The subset the adapter shows; each refresh rebuilds it whole, and nothing else edits it.
     */
    private final List<ChatRoomMessage> shown = new ArrayList<>();
    private final NotificationCallBack notificationCallBack;
    private final String teacherNick;
    private boolean teacherOnly;
    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return shown.size();
        }

        @Override
        public Object getItem(int position) {
            return shown.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ChatRoomMessage message = shown.get(position);
            try {
                // A new holder is built on every call, with no reuse of convertView. The factory
                // picks the holder class by the message's kind, and the holder is made by
                // reflection through its one-argument adapter constructor, given null.
                ChatRoomMsgViewHolderBase holder = ChatRoomMsgViewHolderFactory.getViewHolderByType(message)
                        .getConstructor(com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter.class)
                        .newInstance((Object) null);
                return holder.bind(parent.getContext(), message);
            } catch (ReflectiveOperationException e) {
                // A holder class without that public constructor surfaces as an unchecked
                // exception out of getView.
                throw new IllegalStateException(e);
            }
        }
    };

    public ChatRoomMsgListPanel(Container container, View rootView, String courseTitle, String courseTime, String courseTip,
                                boolean isHost, boolean isTeacher, String courseId, String taskId, int liveState,
                                String teacherHead, String teacherNick, NotificationCallBack notificationCallBack) {
        this.container = container;
        this.teacherNick = teacherNick;
        this.notificationCallBack = notificationCallBack;
        listView = (ListView) rootView.findViewById(R.id.messageListView);
        listView.setAdapter(adapter);
    }

    public void reload(Container container) {
        this.container = container;
        refresh();
    }

    public void onIncomingMessage(List<ChatRoomMessage> incoming) {
        for (ChatRoomMessage message : incoming) {
            // Notifications are checked only when a callback was given; with a null callback they
            // are still added as rows.
            if (message.getAttachment() instanceof ChatRoomNotificationAttachment && notificationCallBack != null) {
                NotificationType type = ((ChatRoomNotificationAttachment) message.getAttachment()).getType();
                if (type == NotificationType.ChatRoomRoomMuted) {
                    notificationCallBack.muted();
                } else if (type == NotificationType.ChatRoomRoomDeMuted) {
                    notificationCallBack.deMuted();
                }
            }
            messages.add(message);
        }
        // One refresh per batch, after every message of the batch has been added.
        refresh();
    }

    public void onMsgSend(ChatRoomMessage message) {
        messages.add(message);
        refresh();
    }

    /** Only the teacher's messages (true) or all (false); true when the switch took effect. */
    public boolean showTeacherMsg(boolean isShow) {
        teacherOnly = isShow;
        refresh();
        return true;
    }

    public void scrollToBottom() {
        if (!shown.isEmpty()) {
            // Selects the last row: with 5 shown rows it selects position 4. With none shown
            // nothing happens.
            listView.setSelection(shown.size() - 1);
        }
    }

    private void refresh() {
        shown.clear();
        for (ChatRoomMessage m : messages) {
            // A message counts as the teacher's when its extension's sender nick equals
            // teacherNick. With no extension, or with a null teacherNick, nothing matches, so
            // teacher-only mode shows no rows.
            boolean fromTeacher = m.getChatRoomMessageExtension() != null && teacherNick != null
                    && teacherNick.equals(m.getChatRoomMessageExtension().getSenderNick());
            // With teacherOnly false every message is shown. With it true and three messages, one
            // of them carrying the teacher's nick, one row is shown.
            if (!teacherOnly || fromTeacher) {
                shown.add(m);
            }
        }
        adapter.notifyDataSetChanged();
        // Scrolls only after the data change, so the new last row exists when it is selected.
        scrollToBottom();
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        messages.clear();
        shown.clear();
    }

    /** Whether the back press was taken (never: the list has no open state). */
    public boolean onBackPressed() {
        return false;
    }
}
