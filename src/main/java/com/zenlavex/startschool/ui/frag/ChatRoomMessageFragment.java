/*
 * Hosts a live-class chat room as a fragment. It builds a message list panel and an input panel on
 * one shared Container, feeds incoming room messages and local refresh broadcasts into the list,
 * and sends outgoing messages through the chat room service with the sender's member type
 * attached. Tipping runs through the input panel's tip callback, which opens a reward dialog. The
 * chosen pay type then requests a WeChat or Alipay order. A reward message is sent only from a
 * pay-success callback, using the account, price and container account stored in fields at confirm
 * time. onCreate reads the arguments and registers the pay listener and receiver before
 * onCreateView runs init, and onDestroy undoes the observer, the receiver and the pay listener.
 */
package com.zenlavex.startschool.ui.frag;

import com.zenlavex.startschool.alipay.AliPayHelper;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import chatroom.ChatRoomInputPanel;
import chatroom.ChatRoomMsgListPanel;
import chatroom.DemoCache;
import chatroom.extension.RewardAttachment;
import chatroom.extension.SwitchPptAttachment;
import chatroom.helper.ChatRoomMemberCache;

import com.netease.nim.uikit.common.fragment.TFragment;
import com.netease.nim.uikit.session.TipCallBack;
import com.netease.nim.uikit.session.actions.BaseAction;
import com.netease.nim.uikit.session.module.Container;
import com.netease.nim.uikit.session.module.ModuleProxy;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.CustomChatRoomMessageConfig;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.zenlavex.base.entity.ApiEntity;
import com.zenlavex.base.net.BaseApi;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.entity.WeiXinPayEntity;
import com.zenlavex.startschool.listener.NotificationCallBack;
import com.zenlavex.startschool.net.CourseApis;
import com.zenlavex.startschool.ui.studyclass.StudyLivePlayerActivity;
import com.zenlavex.startschool.util.CustomDialogShowMsg;
import com.zenlavex.startschool.util.CustomToastDialog;
import com.zenlavex.startschool.wxapi.WXPayEntryActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

//聊天室消息界面
public class ChatRoomMessageFragment extends TFragment implements ModuleProxy, WXPayEntryActivity.WeiXinPayStateListener {

    /**
     * Proxy of the most recent Container. findViews sets it, and so does every reward confirm.
     * sendSwitchPPTMsg drops its message while this is still null.
     */
    private ModuleProxy moduleProxy;
    protected ChatRoomMsgListPanel messageListPanel;
    protected ChatRoomInputPanel inputPanel;
    private View rootView;

    private String courseId;//课程id
    private String taskId;//直播任务id
    private int liveState = 0;//直播状态
    /**
     * Room id used for payment requests, the reward dialog and the member-cache lookup in
     * sendMessage. It is kept apart from nimRoomId, which the Container, the room-info fetch and
     * PPT messages use.
     */
    private String liveRoomId;
    /**
     * Passed to both panels; a true value also keeps the teacher-message switch icon hidden.
     */
    private boolean isTeacher;
    private boolean isHost;
    private String teacherNick;
    private String teacherHead;
    private String nimRoomId;
    /**
     * Read from the arguments and passed only to the input panel.
     */
    private String allow;
    private String liveCourseTitle;
    private String liveCourseTime;
    private String liveCouseTip;

    private IWXAPI msgApi;
    /**
     * Passed back into each new reward dialog and overwritten with the position picked on confirm.
     */
    private int selectMoneyPos;//记录已选中的选项位置

    /**
     * account, rewardPrice and containerAccount hold the last confirmed tip, because the payment
     * result comes back later through separate listeners and reward() reads them then.
     */
    private String account;
    private String rewardPrice;
    private String containerAccount;
    /**
     * Tracks the icon switch's on/off state. It starts false and becomes true only after
     * showTeacherMsg(true) succeeds.
     */
    boolean nowShowTeacherMsg;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the application context so the API object does not hold the activity. The static
        // listener set next routes WeChat pay results to this fragment until onDestroy clears it.
        msgApi = WXAPIFactory.createWXAPI(getContext().getApplicationContext(), null);
        WXPayEntryActivity.setListener(this);
        initWeChatPay();
        // The bundle is dereferenced without a check, so arguments must be set. Absent keys read
        // as null for strings and as 0 or false for primitives, so liveState falls back to 0.
        Bundle bundle = getArguments();
        courseId = bundle.getString("courseId");
        taskId = bundle.getString("taskId");
        liveState = bundle.getInt("liveState");
        liveRoomId = bundle.getString("liveRoomId");
        isTeacher = bundle.getBoolean("isTeacher");
        isHost = bundle.getBoolean("isHost");
        teacherNick = bundle.getString("teacherNick");
        teacherHead = bundle.getString("teacherHead");
        nimRoomId = bundle.getString("nimRoomId");
        allow = bundle.getString("allow");
        liveCourseTitle = bundle.getString("liveCourseTitle");
        liveCourseTime = bundle.getString("liveCourseTime");
        liveCouseTip = bundle.getString("liveCourseTip");
        IntentFilter intentFilter = new IntentFilter("refresh_nim_msg_list");//接收刷新消息列表的广播
        // A local receiver takes only the broadcasts this app sends through LocalBroadcastManager,
        // on every Android version.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(myBroadcastReceiver, intentFilter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the view. rootView must be
        // assigned before init(), since both panels and findViewById work on it.
        rootView = inflater.inflate(R.layout.chat_room_message_fragment, container, false);
        init();
        return rootView;
    }

    /**
     * Returns false while the list panel is not built yet; both click handlers treat false as
     * "nothing to show".
     */
    public boolean showTeacherMsg(boolean isShow) {
        if (messageListPanel != null)
            return messageListPanel.showTeacherMsg(isShow);
        else
            return false;
    }

    /**
     * Copies the server-created order into the shared req, turning the numeric timestamp into a
     * String because PayReq fields are strings, then sends it at once.
     */
    private void genPayReq(WeiXinPayEntity weiXinPayEntity) {
        req.appId = "YOUR_WECHAT_APP_ID";
        req.nonceStr = weiXinPayEntity.getNoncestr();
        req.packageValue = weiXinPayEntity.getPackageX();
        req.prepayId = weiXinPayEntity.getPrepayid();
        req.partnerId = weiXinPayEntity.getPartnerid();
        req.sign = weiXinPayEntity.getSign();
        req.timeStamp = String.valueOf(weiXinPayEntity.getTimestamp());
        sendPayReq();
    }

    /**
     * Created once in initWeChatPay and reused; each payment overwrites every field genPayReq
     * sets.
     */
    private PayReq req;

    /**
     * Registers the app id again right before each send, then hands the request to the WeChat
     * client.
     */
    private void sendPayReq() {
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        msgApi.sendReq(req);
    }

    private void initWeChatPay() {
        req = new PayReq();
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    public void onWeChatPayFail() {
        Toast.makeText(getActivity(), "打赏失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onWeChatPaySuccess() {
        // Sends the reward message using the values stored by the last confirm in the reward
        // dialog.
        reward(account, rewardPrice, containerAccount, moduleProxy);
    }

    @Override
    public void onWeChatPayCancel() {
        Toast.makeText(getActivity(), "取消打赏", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onPause() {
        // Both panels are paused here, but onResume below resumes only the list panel.
        super.onPause();
        if (inputPanel != null) {
            inputPanel.onPause();
        }
        if (messageListPanel != null) {
            messageListPanel.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (messageListPanel != null) {
            messageListPanel.onResume();
        }
    }

    /**
     * The input panel gets the first chance to consume back, for example by collapsing, then the
     * list panel. A true return tells the host the press was handled.
     */
    public boolean onBackPressed() {
        if (inputPanel != null && inputPanel.collapse(true)) {
            return true;
        }
        if (messageListPanel != null && messageListPanel.onBackPressed()) {
            return true;
        }

        return false;
    }

    MyBroadcastReceiver myBroadcastReceiver = new MyBroadcastReceiver();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the same observer instance registered in init, since registration is matched
        // by instance.
        registerObservers(false);
        if (messageListPanel != null) {
            messageListPanel.onDestroy();
        }
        if (myBroadcastReceiver != null)
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(myBroadcastReceiver);
        // Clears the static pay listener so later WeChat results no longer reach this destroyed
        // fragment.
        WXPayEntryActivity.setListener(null);
    }

    public void onLeave() {
        if (inputPanel != null) {
            inputPanel.collapse(false);
        }
    }

    public void init() {
        /**
         * 设置一些状态
         */
        findViews();
        // Registered only after findViews, because the observer forwards straight into
        // messageListPanel.
        registerObservers(true);
        // Fetches room info only to set the input panel's initial mute state. On failure or
        // exception nothing changes and the panel keeps its default.
        NIMClient.getService(ChatRoomService.class).fetchRoomInfo(nimRoomId)
                .setCallback(new RequestCallback<ChatRoomInfo>() {
                    @Override
                    public void onSuccess(ChatRoomInfo chatRoomInfo) {
                        inputPanel.setMuted(chatRoomInfo.isMute());
                    }

                    @Override
                    public void onFailed(int code) {

                    }

                    @Override
                    public void onException(Throwable throwable) {

                    }
                });
    }

    /**
     * Also reached from the list panel's NotificationCallBack, with true for muted() and false for
     * deMuted().
     */
    public void setAllMuted(boolean muted) {
        if (inputPanel != null)
            inputPanel.setMuted(muted);
    }

    private void findViews() {
        // Each call builds a new Container. Existing panels are kept and rebound to it through
        // reload instead of being rebuilt.
        final Container container = new Container(getActivity(), nimRoomId, SessionTypeEnum.ChatRoom, this);
        moduleProxy = container.proxy;
        if (messageListPanel == null) {
            messageListPanel = new ChatRoomMsgListPanel(container, rootView, liveCourseTitle, liveCourseTime, liveCouseTip, isHost, isTeacher, courseId, taskId, liveState, teacherHead, teacherNick, new NotificationCallBack() {
                @Override
                public void muted() {
                    setAllMuted(true);
                }

                @Override
                public void deMuted() {
                    setAllMuted(false);
                }
            });
        } else {
            messageListPanel.reload(container);
        }
        if (inputPanel == null) {
            // Expects this fragment to sit inside a parent fragment, because getParentFragment()
            // is dereferenced here.
            inputPanel = new ChatRoomInputPanel(container, rootView, getActionList(), true, isTeacher, isHost, teacherHead, teacherNick, courseId, liveRoomId, nimRoomId, allow, getParentFragment().getActivity(), new TipCallBack() {
                @Override
                public void onTipCreated(String tipAccount, String tipTeacherNick, String tipTeacherHead) {
                    // The dialog gets the teacher nick and head from the tip callback and the last
                    // selected position, so it reopens on the previous amount.
                    CustomDialogShowMsg.showChatRoomReward(getActivity(), getActivity(), tipTeacherNick, tipTeacherHead, liveRoomId, selectMoneyPos, new CustomDialogShowMsg.ChatRoomRewarcCallBack() {
                        @Override
                        public void onCancel(Dialog dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onConfirm(Dialog dialog, String confirmPrice, int pos, String payType) {
                            // Stores the choice before the network call so that the async success
                            // callbacks can rebuild the reward message.
                            selectMoneyPos = pos;
                            //拿到account,拿到price,拿到payType
                            account = tipAccount;
                            rewardPrice = confirmPrice;
                            containerAccount = container.account;
                            moduleProxy = container.proxy;
                            // "0" starts WeChat Pay and "1" starts Alipay. Any other value matches
                            // no case, so nothing is requested and the dialog stays open.
                            switch (payType) {
                                case "0":
                                    dialog.dismiss();
                                    CourseApis.getInstance(getActivity(), getActivity()).ChatRoomWechatPay("chatRoomWeChatPay", liveRoomId, confirmPrice, new BaseApi.OnApiResponseListener<WeiXinPayEntity>() {
                                        @Override
                                        public void onApiResponse(ApiEntity<WeiXinPayEntity> result) {
                                            if (result.isOk()) {
                                                // A failed result is ignored, so no payment screen
                                                // opens.
                                                genPayReq(result.getResult());
                                            }
                                        }
                                    });
                                    break;
                                case "1":
                                    dialog.dismiss();
                                    // The raw response is parsed here instead of into an entity.
                                    // The listener is set before pay() so the Alipay result
                                    // reaches mAliPayListener.
                                    CourseApis.getInstance(getActivity(), getActivity()).ChatRoomAliPay("chatRoomAliPay", liveRoomId, confirmPrice, new BaseApi.OnApiResponseListener1() {
                                        @Override
                                        public void onApiResponse1(String response) {
                                            if (response != null) {
                                                AliPayHelper aliPay = new AliPayHelper(getActivity());
                                                AliPayHelper.setListener(mAliPayListener);
                                                try {
                                                    // Expected shape:
                                                    // {"CODE":200,"RESULT":{"sPara":{"partner":...,"out_trade_no":...}}}.
                                                    // Any other CODE skips payment without a message,
                                                    // and a missing key throws JSONException.
                                                    JSONObject root = new JSONObject(response.toString());
                                                    if (root.getInt("CODE") == 200) {
                                                        JSONObject result = root.getJSONObject("RESULT");
                                                        JSONObject sPara = result.getJSONObject("sPara");
                                                        String partner = sPara.getString("partner");
                                                        String seller_id = sPara.getString("seller_id");
                                                        String subject = sPara.getString("subject");
                                                        String body = sPara.getString("body");
                                                        String total_fee = sPara.getString("total_fee");
                                                        String notify_url = sPara.getString("notify_url");
                                                        String out_trade_no = sPara.getString("out_trade_no");
                                                        aliPay.pay(partner, seller_id, subject, body, total_fee, notify_url, out_trade_no);
                                                    }
                                                } catch (JSONException e) {
                                                    // A malformed response is only logged; the user sees
                                                    // no error.
                                                    e.printStackTrace();
                                                }
                                            } else {
                                                // Only a null response shows the network-error
                                                // toast.
                                                CustomToastDialog.showCustomToastDialogError("网络异常", getActivity());
                                            }
                                        }
                                    });
                                    break;
                            }
                        }
                    });
                }
            });
        } else {
            inputPanel.reload(container, null);
        }


        // Looked up on every findViews call; these stay final locals so the click listeners below
        // can use them.
        ImageView ivSwitchTeacher = rootView.findViewById(R.id.iv_switch_teacher);
        RelativeLayout rlySvTeacher = rootView.findViewById(R.id.rly_sv_teacher);
        TextView tvOpen = rootView.findViewById(R.id.tv_open_teacher_msg);
        TextView tvClose = rootView.findViewById(R.id.tv_close_teacher_msg);
        TextView tvSwitchTip = rootView.findViewById(R.id.tv_switch_tip);
        // The switch icon is made visible only for a non-teacher with liveState -1 inside
        // StudyLivePlayerActivity. In every other case it keeps the visibility set in the layout.
        if (!isTeacher && liveState == -1) {
            if (container.activity instanceof StudyLivePlayerActivity) {
                ivSwitchTeacher.setVisibility(View.VISIBLE);
            }
        }
        // Turning on succeeds only if the list panel reports it could show teacher messages.
        // Otherwise the icon stays off and nowShowTeacherMsg stays false, so the next tap tries
        // again.
        ivSwitchTeacher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!nowShowTeacherMsg) {
                    if (showTeacherMsg(true)) {
                        ivSwitchTeacher.setImageResource(R.drawable.live_room_turn_on);
                        nowShowTeacherMsg = true;
                    } else {
                        ivSwitchTeacher.setImageResource(R.drawable.live_room_turn_off);
                    }
                } else {
                    ivSwitchTeacher.setImageResource(R.drawable.live_room_turn_off);
                    showTeacherMsg(false);
                    nowShowTeacherMsg = false;
                }
            }
        });
        // This second toggle keeps its state in tvOpen's visibility instead of a field. GONE means
        // off, and a failed switch-on shows the "暂无老师消息" toast.
        rlySvTeacher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvOpen.getVisibility() == View.GONE) {
                    if (showTeacherMsg(true)) {
                        tvOpen.setVisibility(View.VISIBLE);
                        tvClose.setVisibility(View.GONE);
                        // Resources.getColor(int) is deprecated on newer Android but still returns
                        // the color.
                        tvSwitchTip.setTextColor(getResources().getColor(R.color.green_37c473));
                    } else {
                        tvOpen.setVisibility(View.GONE);
                        tvClose.setVisibility(View.VISIBLE);
                        tvSwitchTip.setTextColor(getResources().getColor(R.color.white));
                        Toast.makeText(getActivity(), "暂无老师消息", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    tvOpen.setVisibility(View.GONE);
                    tvClose.setVisibility(View.VISIBLE);
                    tvSwitchTip.setTextColor(getResources().getColor(R.color.white));
                    showTeacherMsg(false);
                }
            }
        });
    }

    /**
     * Alipay counterpart of the WeChat pay callbacks. Success sends the reward message, and onWait
     * does nothing.
     */
    private AliPayHelper.OnAliPayListener mAliPayListener = new AliPayHelper.OnAliPayListener() {
        @Override
        public void onSuccess() {
            reward(account, rewardPrice, containerAccount, moduleProxy);
        }

        @Override
        public void onWait() {
        }

        @Override
        public void onCancel() {
            Toast.makeText(getActivity(), "取消打赏", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onFail() {
            Toast.makeText(getActivity(), "打赏失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onFail(String msg) {
            // Shows the message supplied by the Alipay helper instead of a fixed text.
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * The attachment carries the tipping account, this fragment's teacherNick rather than the
     * dialog's tip nick, and the price. It is addressed to the container account and sent through
     * the proxy passed in.
     */
    private void reward(String account, String price, String container_account, ModuleProxy moduleProxy) {
        RewardAttachment attachment = new RewardAttachment();
        attachment.setData(account, teacherNick, price);
        ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomCustomMessage(
                container_account, attachment);
        moduleProxy.sendMessage(message);
    }

    /**
     * skipHistory keeps the PPT switch out of the room history. It is addressed to nimRoomId and
     * dropped if it is called before findViews has set moduleProxy.
     */
    public void sendSwitchPPTMsg(int pptId, int pptSequence) {
        SwitchPptAttachment attachment = new SwitchPptAttachment();
        attachment.setData(pptId, pptSequence);
        ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomCustomMessage(
                nimRoomId, attachment);
        CustomChatRoomMessageConfig config = new CustomChatRoomMessageConfig();
        config.skipHistory = true;
        message.setChatRoomConfig(config);
        if (moduleProxy != null)
            moduleProxy.sendMessage(message);
    }

    /**
     * true registers the observer and false unregisters it; both calls pass the same field
     * instance.
     */
    private void registerObservers(boolean register) {
        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(incomingChatRoomMsg, register);
    }

    Observer<List<ChatRoomMessage>> incomingChatRoomMsg = new Observer<List<ChatRoomMessage>>() {
        @Override
        public void onEvent(List<ChatRoomMessage> messages) {
            // Null or empty batches are ignored, so the panel receives only non-empty lists.
            if (messages != null && !messages.isEmpty()) {
                messageListPanel.onIncomingMessage(messages);
            }
        }
    };

    // 发送消息
    @Override
    public boolean sendMessage(IMMessage msg) {
        // The cast assumes every message routed here is a chat room message, which holds because
        // the Container is of type ChatRoom.
        ChatRoomMessage message = (ChatRoomMessage) msg;
        Map<String, Object> ext = new HashMap<>();
        // Looks up the current user in the room given by liveRoomId. If the member is not cached
        // or has no type, the message goes out without a remote extension.
        ChatRoomMember chatRoomMember = ChatRoomMemberCache.getInstance().getChatRoomMember(liveRoomId, DemoCache.getAccount());
        if (chatRoomMember != null && chatRoomMember.getMemberType() != null) {
            // Puts the member-type value under the key "type" in the remote extension, so
            // receivers can tell what kind of member sent the message.
            ext.put("type",chatRoomMember.getMemberType().getValue()); // 自定义字段：成员类型
            message.setRemoteExtension(ext);
        }

        // false means this is a first send, not a resend. The result arrives asynchronously, so
        // errors are only reported by toast.
        NIMClient.getService(ChatRoomService.class).sendMessage(message, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {

            }

            @Override
            public void onFailed(int code) {
                // 13004 shows the single-user-muted toast and 13006 the whole-room-muted toast.
                // Any other code is shown with its number, for example "消息发送失败：code:500".
                if (code == 13004) {
                    Toast.makeText(DemoCache.getContext(), "用户被禁言", Toast.LENGTH_SHORT).show();
                } else if (code == 13006) {
                    Toast.makeText(DemoCache.getContext(), "全体禁言", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(DemoCache.getContext(), "消息发送失败：code:" + code, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onException(Throwable exception) {
                Toast.makeText(DemoCache.getContext(), "消息发送失败！", Toast.LENGTH_SHORT).show();
            }
        });
        // The message is added to the list right away, before the send result arrives, and true is
        // returned even if the send later fails.
        messageListPanel.onMsgSend(message);
        return true;
    }

    @Override
    public void onInputPanelExpand() {
        // Keeps the newest message in view when the input panel opens.
        messageListPanel.scrollToBottom();
    }

    @Override
    public void shouldCollapseInputPanel() {
        inputPanel.collapse(false);
    }

    @Override
    public boolean isLongClickEnabled() {
        // Long-click on messages is disabled while the input panel is recording.
        return !inputPanel.isRecording();
    }

    /**
     * Returns an empty list, so the input panel gets no extra actions unless a subclass overrides
     * this protected method.
     */
    protected List<BaseAction> getActionList() {
        return new ArrayList<>();
    }


    /**
     * Handles local "refresh_nim_msg_list" broadcasts. The Intent must carry a Serializable
     * ChatRoomMessage under "message", which is appended as if it had just been sent.
     */
    class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("refresh_nim_msg_list")) {
                ChatRoomMessage message = (ChatRoomMessage) intent.getSerializableExtra("message");
                // A null extra is passed straight to onMsgSend.
                messageListPanel.onMsgSend(message);
            }
        }
    }
}
