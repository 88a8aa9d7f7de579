/*
 * Builds the chat panel of a live course. It reads the course and room settings from its arguments
 * and hosts a ChatRoomMessageFragment as a child in the container view. For the host, it also
 * shows a switch that mutes every member of the chat room. The switch starts from the room's mute
 * flag, fetched from the NIM chat room service. Each tap asks for confirmation in a dialog before
 * CourseApis sends the mute request, and the switch is put back on cancel or failure. Slide
 * changes reach the child through sendSwitchPPTMsg, which only has an effect once loadContentView
 * has created it.
 */
package com.zenlavex.startschool.ui.frag;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.zenlavex.base.entity.ApiEntity;
import com.zenlavex.base.net.BaseApi;
import com.zenlavex.common.widget.SwitchView;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.entity.MuteResultEntity;
import com.zenlavex.startschool.net.CourseApis;
import com.zenlavex.startschool.ui.base.AppBaseFragment;
import com.zenlavex.startschool.util.CustomDialogShowMsg;

public class ChatRoomFragment extends AppBaseFragment {

    private LinearLayout headLayout;
    private LinearLayout fragContainer;

    /**
     * Created in loadContentView and kept in the field, so a later view rebuild reuses the same
     * instance. It stays null until the first call.
     */
    ChatRoomMessageFragment chatRoomMessageFragment;

    private String courseId;
    private String liveRoomId;
    private String taskId;
    private String nimRoomId;
    /**
     * Starts at 0, which is also what getInt returns when the "liveState" key is missing.
     */
    private int liveState = 0;
    private String allow;
    /**
     * Decides whether the mute controls are visible.
     */
    private boolean isHost;
    private String teacherNick;
    private String teacherHead;
    private boolean isTeacher;

    private String liveCourseTitle;
    private String liveCourseTime;
    private String liveCourseTip;

    @Override
    public View loadContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View contentView = LayoutInflater.from(mContext).inflate(R.layout.frag_chatroomfrag, null);

        // The fragment must be created with an arguments bundle. If getArguments returns null, the
        // reads below throw a NullPointerException.
        Bundle bundle = getArguments();
        courseId = bundle.getString("courseId");
        taskId = bundle.getString("taskId");
        liveRoomId = bundle.getString("liveRoomId");
        nimRoomId = bundle.getString("nimRoomId");
        liveState = bundle.getInt("liveState");
        allow = bundle.getString("allow");
        isHost = bundle.getBoolean("isHost");
        isTeacher = bundle.getBoolean("isTeacher");
        teacherNick = bundle.getString("teacherNick");
        teacherHead = bundle.getString("teacherHead");

        liveCourseTitle = bundle.getString("liveCourseTitle");
        liveCourseTime = bundle.getString("liveCourseTime");
        liveCourseTip = bundle.getString("liveCourseTip");

        headLayout = (LinearLayout) contentView.findViewById(R.id.liveplayer_chatroom_headlayout);
        fragContainer = (LinearLayout) contentView.findViewById(R.id.liveplayer_chatroom_fragcontainer);

        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        // An existing message fragment is reused rather than replaced, and it is only added when it
        // is not already attached.
        if (chatRoomMessageFragment == null) {
            chatRoomMessageFragment = new ChatRoomMessageFragment();
        }

        Bundle msgBundle = new Bundle();
        msgBundle.putString("courseId", courseId);
        msgBundle.putString("taskId", taskId);
        msgBundle.putString("liveRoomId", liveRoomId);
        msgBundle.putString("nimRoomId", nimRoomId);
        bundle.putInt("liveState", liveState);
        msgBundle.putBoolean("isTeacher", isTeacher);
        msgBundle.putBoolean("isHost", isHost);
        msgBundle.putString("teacherNick", teacherNick);
        msgBundle.putString("teacherHead", teacherHead);
        msgBundle.putString("allow", allow);

        msgBundle.putString("liveCourseTitle", liveCourseTitle);
        msgBundle.putString("liveCourseTime", liveCourseTime);
        msgBundle.putString("liveCourseTip", liveCourseTip);

        // When the child is already attached, the transaction begun above is never committed, and
        // the child keeps the arguments it was first given.
        if (!chatRoomMessageFragment.isAdded()) {
            chatRoomMessageFragment.setArguments(bundle);
            fragmentTransaction.add(R.id.liveplayer_chatroom_fragcontainer, chatRoomMessageFragment).commit();
        }


        LinearLayout gagLayout = (LinearLayout) contentView.findViewById(R.id.liveplayer_chatroom_gag);
        // Only the host sees the mute row. For other users, the switch below is still wired up but
        // hidden.
        gagLayout.setVisibility(isHost ? View.VISIBLE : View.GONE);

        final SwitchView switchView = (SwitchView) contentView.findViewById(R.id.chatroom_gag_switchview);
        // The switch's starting position mirrors the room's current mute flag. On onFailed or
        // onException nothing is set, so the switch keeps whatever state the layout gave it.
        NIMClient.getService(ChatRoomService.class).fetchRoomInfo(nimRoomId).setCallback(new RequestCallback<ChatRoomInfo>() {
            @Override
            public void onSuccess(ChatRoomInfo chatRoomInfo) {
                switchView.setOpened(chatRoomInfo.isMute());
            }

            @Override
            public void onFailed(int i) {

            }

            @Override
            public void onException(Throwable throwable) {

            }
        });

        switchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The branch reads the switch's state after the tap: opened means the host asks to
                // turn all-member mute on. Cancelling or a failed request puts the switch back, so
                // it only stays flipped once the server reports success. The shared switch does not
                // flip itself on a tap, so the tap flips it here.
                switchView.setOpened(!switchView.isOpened());
                // Opened after the flip means enabling the mute, and the else branch means
                // disabling it. Both branches wait for the host to confirm before any request is
                // sent.
                if (switchView.isOpened()) {
                    CustomDialogShowMsg.showTitleMsg(getActivity(), getActivity(), "", "确定开启全员禁言?", "取消", "确定", new CustomDialogShowMsg.CallBackDialog() {
                        @Override
                        public void onCancel(Dialog dialog) {
                            dialog.dismiss();
                            switchView.setOpened(false);
                        }

                        @Override
                        public void onConfirm(Dialog dialog) {
                            // "1" is the value sent to enable the mute. A success response changes
                            // nothing on screen, because the switch already shows the opened
                            // state.
                            CourseApis.getInstance(mContext, getActivity()).ChatRoomMute(TAG, nimRoomId, "1", new BaseApi.OnApiResponseListener<MuteResultEntity>() {
                                @Override
                                public void onApiResponse(ApiEntity<MuteResultEntity> rl) {
                                    if (rl.isOk()) {
                                        showToast("开启全员禁言成功");
                                    } else {
                                        // The request failed, so the flip is undone and the switch
                                        // again shows the room as not muted.
                                        switchView.setOpened(false);
                                        showToast("开启全员禁言失败");
                                    }
                                }
                            });
                        }
                    });
                } else {
                    // Mirrors the enabling path with the states reversed: cancelling or a failed
                    // request reopens the switch.
                    CustomDialogShowMsg.showTitleMsg(getActivity(), getActivity(), "", "确定关闭全员禁言?", "取消", "确定", new CustomDialogShowMsg.CallBackDialog() {
                        @Override
                        public void onCancel(Dialog dialog) {
                            dialog.dismiss();
                            switchView.setOpened(true);
                        }

                        @Override
                        public void onConfirm(Dialog dialog) {
                            // "-1" is the value sent to lift the mute on the same room id.
                            CourseApis.getInstance(mContext, getActivity()).ChatRoomMute(TAG, nimRoomId, "-1", new BaseApi.OnApiResponseListener<MuteResultEntity>() {
                                @Override
                                public void onApiResponse(ApiEntity<MuteResultEntity> rl) {
                                    if (rl.isOk()) {
                                        showToast("关闭全员禁言成功");
                                    } else {
                                        // Restores the opened state, because the room is still
                                        // muted after a refused request.
                                        switchView.setOpened(true);
                                        showToast("关闭全员禁言失败");
                                    }
                                }
                            });
                        }
                    });
                }
            }
        });

        return contentView;
    }

    /**
     * Forwards a slide change (id and sequence) to the message child. Before loadContentView has
     * run, the child is null and the call is silently dropped.
     */
    public void sendSwitchPPTMsg(int pptId, int pptSequence){
        if(chatRoomMessageFragment!=null){
            chatRoomMessageFragment.sendSwitchPPTMsg(pptId, pptSequence);
        }
    }
}
