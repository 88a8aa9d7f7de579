/*
 * Lists the questions asked in a live chat room, page by page by creation time, and lets a teacher
 * or host pick one to answer. loadData fetches a page from CourseApis and uses the createTime of
 * the last loaded item as the cursor for the next page. It also keeps the server's answered count
 * in answeredNum. Picking a question in onBindData marks it read on the server, numbers it from
 * answeredNum, sends it as a chat room text message through moduleProxy, saves the text in
 * PMNewsSpf, broadcasts it locally and hides the question list in the hosting activity.
 * moduleProxy tags each outgoing message with the sender's member type and shows any send failure
 * as a toast.
 */
package com.zenlavex.startschool.ui.frag;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import chatroom.DemoCache;
import chatroom.helper.ChatRoomMemberCache;

import com.netease.nim.uikit.session.module.ModuleProxy;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.zenlavex.base.adapter.BaseRecyclerViewAdapter;
import com.zenlavex.base.entity.ApiEntity;
import com.zenlavex.base.net.BaseApi;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.lib.helper.BusHelper;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.entity.ChatRoomQuesEntity;
import com.zenlavex.startschool.entity.bean.EmptyBean;
import com.zenlavex.startschool.event.ShowChatRoomQusEvent;
import com.zenlavex.startschool.net.CourseApis;
import com.zenlavex.startschool.storage.PMNewsSpf;
import com.zenlavex.startschool.ui.LivePlayerActivity;
import com.zenlavex.startschool.ui.base.BaseRefreshAndLoadMoreListFragment;
import com.zenlavex.startschool.ui.studyclass.StudyLivePlayerActivity;
import com.zenlavex.startschool.util.CustomDialogShowMsg;
import com.zenlavex.startschool.util.ImageLoaderUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatRoomQuesListFragment extends BaseRefreshAndLoadMoreListFragment<ChatRoomQuesEntity.QuestionListBean> {

    /**
     * Paging cursor: null for the first page, otherwise the createTime of the last item already in
     * the list, sent as a string.
     */
    private String lastTimeStamp;
    private boolean isTeacher;
    private boolean isHost;
    private String liveRoomId;
    private String nimRoomId;
    /**
     * Overwritten by every successful response and then raised locally each time a question is
     * picked, so numbering carries on from the server's count.
     */
    private int answeredNum;//已回答的问题数,用来定序号


    @Override
    protected void loadData(OnListDataResultListener dataResultListener, boolean isRefresh) {
        // Arguments are read again on every load, so they must be set before the first load; if
        // getArguments() returned null, these calls would throw.
        Bundle bundle = getArguments();
        isTeacher = bundle.getBoolean("isTeacher");
        isHost = bundle.getBoolean("isHost");
        liveRoomId = bundle.getString("liveRoomId");
        nimRoomId = bundle.getString("nimRoomId");
        //第1次请求接口传的是null,下一次传ChatRoomQuesEntity中的时间（最后入库的时间）
        if (isRefresh) {
            lastTimeStamp = null;
            showAVLoading();
        } else {
            // Needs at least one item in the list; for example, a last item with createTime 12345
            // sends "12345" as the cursor.
            lastTimeStamp = String.valueOf(getLastItem().getCreateTime());
        }

        CourseApis.getInstance(mContext, getActivity())
                .ChatRoomQuesList(TAG, liveRoomId, "2", lastTimeStamp, new BaseApi.OnApiResponseListener<ChatRoomQuesEntity>() {
                    @Override
                    public void onApiResponse(ApiEntity<ChatRoomQuesEntity> result) {
                        // Stays null when the request fails, so the listener below gets null
                        // rather than an empty list.
                        List<ChatRoomQuesEntity.QuestionListBean> listBeanList = null;
                        if (result.isOk()) {
                            listBeanList = result.getResult().getQuestionList();
                            // Taken from load-more pages too, so any later page replaces the
                            // locally raised count with the server's value.
                            answeredNum = result.getResult().getAnsweredNum();
                            // Only the first page can show the empty view. An empty load-more
                            // response ends paging.
                            if (lastTimeStamp == null) {
                                if (ArrayUtils.isEmpty(listBeanList)) {
                                    showErrorView("", "还没有提问", false);
                                }
                            } else if (ArrayUtils.isEmpty(listBeanList)) {
                                markListDataEnd();
                            }
                        } else {
                            showErrorView("", "网络不可达");
                        }
                        // Called on every response, successful or not, before the loading
                        // indicator is closed.
                        dataResultListener.onListDataResult(listBeanList);
                        closeAVLoading();
                    }
                });
    }

    @Override
    public int getListItemLayoutId(int viewType) {
        return R.layout.item_chatroom_queslist;
    }

    @Override
    public void onBindData(BaseRecyclerViewAdapter.RecyclerViewHolder holder, int position, final ChatRoomQuesEntity.QuestionListBean posData) {
        final TextView quesTv = (TextView) holder.viewById(R.id.item_chatroom_ques_title);
        TextView nickTv = (TextView) holder.viewById(R.id.item_chatroom_ques_nickname);
        TextView timeTv = (TextView) holder.viewById(R.id.item_chatroom_ques_time1);
        CircleImageView headImg = (CircleImageView) holder.viewById(R.id.item_chatroom_ques_headimg);
        final TextView replyTv = (TextView) holder.viewById(R.id.item_chatroom_ques_reply);
        // Only teachers and hosts see the answer button; other users get a read-only list.
        if (isTeacher || isHost) {
            replyTv.setVisibility(View.VISIBLE);
        } else {
            replyTv.setVisibility(View.GONE);
        }
        quesTv.setText(posData.getComment());
        nickTv.setText(posData.getNickName());
        timeTv.setText(posData.getCreateTimeStr());
        ImageLoaderUtils.showHeaderImg(mContext, headImg, posData.getAvatar());
        // isRead 0 means unanswered and gives an enabled green "选择回答"; any other value gives a
        // disabled grey "已回答".
        replyTv.setEnabled(posData.getIsRead() == 0);
        replyTv.setText(posData.getIsRead() == 0 ? "选择回答" : "已回答");
        replyTv.setTextColor(posData.getIsRead() == 0 ? Color.parseColor("#5bba54") : Color.parseColor("#999999"));
        // A new listener is set on every bind, so a recycled row always acts on the question it
        // currently shows.
        replyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //通知服务器是已回答的,然后在聊天室里显示问题信息
                CustomDialogShowMsg.showTitleMsg(getActivity(), getActivity(), null, "确定回答该问题?\n问题将插入聊天室", "确定", "取消", new CustomDialogShowMsg.CallBackDialog() {
                    // The answering steps run in the dialog's onCancel callback, and onConfirm
                    // below does nothing.
                    @Override
                    public void onCancel(Dialog dialog) {
                        //先标记已回答,以后问题将不会再显示
                        CourseApis.getInstance(mContext, getActivity())
                                .setChatRoomQuesIsRead(TAG, String.valueOf(posData.getId()), new BaseApi.OnApiResponseListener<EmptyBean>() {
                                    @Override
                                    public void onApiResponse(ApiEntity<EmptyBean> result) {
                                    }
                                });
                        // The read mark above is sent without waiting for its result, which the
                        // empty listener ignores, and these steps run whether or not the server
                        // accepts it. Example: if the server reported answeredNum 3, this question
                        // becomes "问题4：…" and the next one picked here becomes 5.
                        answeredNum = answeredNum + 1;
                        String text = "问题" + answeredNum + "：" + posData.getComment() + "——" + posData.getNickName();
                        ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomTextMessage(nimRoomId, text);
                        // moduleProxy sends asynchronously, so the lines after this one run even
                        // if the send later fails.
                        moduleProxy.sendMessage(message);//插入一条提问文字消息
                        // The formatted text is what gets stored, not the message object.
                        PMNewsSpf.getInstance().updateChatRoomSelectQues(text);
                        // Updates only this row's button in place, without reloading the list.
                        replyTv.setEnabled(false);
                        replyTv.setTextColor(Color.parseColor("#999999"));
                        replyTv.setText("已回答");
                        // The sent message goes to any local receiver of the
                        // "refresh_nim_msg_list" action as the "message" extra.
                        Intent intent = new Intent();
                        intent.setAction("refresh_nim_msg_list");
                        intent.putExtra("message", message);
                        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                        // Hides the question list: LivePlayerActivity through its static
                        // controlShowQuesList and StudyLivePlayerActivity through a bus event; in
                        // any other host activity nothing is hidden.
                        if (getAppBaseActivity() instanceof LivePlayerActivity) {
                            LivePlayerActivity.controlShowQuesList(false);
                        } else if (getAppBaseActivity() instanceof StudyLivePlayerActivity) {
                            BusHelper.getInstance().post(new ShowChatRoomQusEvent(false));
                        }
                    }

                    @Override
                    public void onConfirm(Dialog dialog) {

                    }
                });
            }
        });
    }

    @Override
    public void onItemClick(View itemView, int position, ChatRoomQuesEntity.QuestionListBean data) {

    }

    /**
     * Adds the sender's member type to the remote extension under "type" when a cached member
     * exists for liveRoomId and the current account; otherwise the message is sent without the
     * extension.
     */
    ModuleProxy moduleProxy = new ModuleProxy() {
        @Override
        public boolean sendMessage(IMMessage msg) {
            ChatRoomMessage message = (ChatRoomMessage) msg;
            Map<String, Object> ext = new HashMap<>();
            ChatRoomMember chatRoomMember = ChatRoomMemberCache.getInstance().getChatRoomMember(liveRoomId, DemoCache.getAccount());
            if (chatRoomMember != null && chatRoomMember.getMemberType() != null) {
                ext.put("type", chatRoomMember.getMemberType().getValue());
                message.setRemoteExtension(ext);
            }
            NIMClient.getService(ChatRoomService.class).sendMessage(message, false).setCallback(new RequestCallback<Void>() {
                @Override
                public void onSuccess(Void param) {
                }

                @Override
                public void onFailed(int code) {
                    // Codes 13004 and 13006 show their mute messages, and any other code is shown
                    // with its number.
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
            // Returns true as soon as the send is issued; the outcome only reaches the callbacks
            // above.
            return true;
        }

        @Override
        public void onInputPanelExpand() {

        }

        @Override
        public void shouldCollapseInputPanel() {

        }

        // Long-click is reported as disabled, and the two input-panel callbacks above do nothing.
        @Override
        public boolean isLongClickEnabled() {
            return false;
        }
    };
}
