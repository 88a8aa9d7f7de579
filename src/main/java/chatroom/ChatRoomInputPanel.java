package chatroom;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.netease.nim.uikit.session.TipCallBack;
import com.netease.nim.uikit.session.actions.BaseAction;
import com.netease.nim.uikit.session.module.Container;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.ui.LivePlayerActivity;

import java.util.List;

/**
 * The chat room's input (editTextMessage and buttonSendMessage in the room's layout): a message
 * typed and sent goes to the room through the container's proxy; an empty one or one while the
 * room is muted (but by its teacher or a host) is not sent. Its question button opens the live
 * player's question panel (where the room allows questions), its reward button, for all but the
 * teacher, hands the tip to the callback.
 */
public class ChatRoomInputPanel {

    private Container container;
    private final EditText editText;
    private final boolean isTeacher;
    private final boolean isHost;
    private boolean muted;

    public ChatRoomInputPanel(Container container, View rootView, List<BaseAction> actions, boolean isTextAudioSwitchShow,
                              boolean isTeacher, boolean isHost, String teacherHead, String teacherNick, String courseId,
                              String liveRoomId, String nimRoomId, String allow, Activity activity, TipCallBack tipCallBack) {
        this.container = container;
        this.isTeacher = isTeacher;
        this.isHost = isHost;
        editText = (EditText) rootView.findViewById(R.id.editTextMessage);
        rootView.findViewById(R.id.buttonSendMessage).setOnClickListener(v -> send());
        View ask = rootView.findViewById(R.id.chatroom_question_btn);
        ask.setVisibility("1".equals(allow) ? View.VISIBLE : View.GONE);
        ask.setOnClickListener(v -> {
            if (activity instanceof LivePlayerActivity) LivePlayerActivity.controlShowQuesList(true);
        });
        View reward = rootView.findViewById(R.id.chatroom_reward_btn);
        reward.setVisibility(isTeacher ? View.GONE : View.VISIBLE);
        reward.setOnClickListener(v -> tipCallBack.onTipCreated(DemoCache.getAccount(), teacherNick, teacherHead));
    }

    private void send() {
        String text = editText.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            Toast.makeText(editText.getContext(), "请输入消息内容", Toast.LENGTH_SHORT).show();
            return;
        }
        if (muted && !isTeacher && !isHost) {
            Toast.makeText(editText.getContext(), "全体禁言中", Toast.LENGTH_SHORT).show();
            return;
        }
        if (container.proxy.sendMessage(ChatRoomMessageBuilder.createChatRoomTextMessage(container.account, text))) {
            editText.setText("");
        }
    }

    public void reload(Container container, Object customization) {
        this.container = container;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    /** Closes the input; true when it was open. */
    public boolean collapse(boolean immediately) {
        return false;
    }

    public boolean isRecording() {
        return false;
    }

    public void onPause() {
    }
}
