/*
 * Shows a live-room question list and, for ordinary viewers, a box for sending a new question.
 * showPage packs role flags and room identifiers into the intent, and onCreate reads them back,
 * embeds ChatRoomQuesListFragment in the container and picks which bars to show by role. Typing
 * keeps quesString in step with the input box. The send click posts that text through CourseApis
 * and, on success, asks the fragment to reload, which is the same reload the refresh bar triggers.
 */
package com.zenlavex.startschool.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlavex.base.entity.ApiEntity;
import com.zenlavex.base.net.BaseApi;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.entity.bean.EmptyBean;
import com.zenlavex.startschool.net.CourseApis;
import com.zenlavex.startschool.ui.base.AppBaseActivity;
import com.zenlavex.startschool.ui.frag.ChatRoomQuesListFragment;
import com.zenlavex.startschool.util.CustomToastDialog;
import com.zenlavex.startschool.util.VerifyTool;

/**
 * @Explain 直播间问题列表的页面
 */
public class ChatRoomQuesListActivity extends AppBaseActivity implements TextWatcher, View.OnClickListener {
    /**
     * Role flags from the launch intent; if either one is true, onCreate hides the question input
     * bar.
     */
    private boolean isTeacher;
    private boolean isHost;
    private String courseId;
    private String liveRoomId;
    private String nimRoomId;
    /**
     * Latest text read from the input box by afterTextChanged; it stays null until the first edit,
     * and the send click treats null as empty.
     */
    private String quesString;

    private LinearLayout refreshLayout;
    private LinearLayout sendLayout;
    private LinearLayout containerLayout;
    private TextView sendTv;
    private EditText quesEdt;

    private ChatRoomQuesListFragment chatRoomQuesListFragment;

    /**
     * The extra keys here must match the ones onCreate reads; the last parameter is stored under
     * "nimRoomId".
     */
    public static void showPage(Context page, boolean isTeacher, boolean isHost, String courseId, String liveRoomId, String nimRoomIde) {
        Intent intent = new Intent(page, ChatRoomQuesListActivity.class);
        intent.putExtra("isTeacher", isTeacher);
        intent.putExtra("isHost", isHost);
        intent.putExtra("courseId", courseId);
        intent.putExtra("liveRoomId", liveRoomId);
        intent.putExtra("nimRoomId", nimRoomIde);
        page.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_chatroom_queslist);
        Intent intent = this.getIntent();
        isTeacher = intent.getBooleanExtra("isTeacher", false);
        isHost = intent.getBooleanExtra("isHost", false);
        courseId = intent.getStringExtra("courseId");
        liveRoomId = intent.getStringExtra("liveRoomId");
        nimRoomId = intent.getStringExtra("nimRoomId");
        chatRoomQuesListFragment = new ChatRoomQuesListFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        containerLayout = (LinearLayout) findViewById(R.id.lly_question_list_container);
        // refreshList later calls into this same fragment instance, so the field must hold the one
        // added here.
        fragmentManager.beginTransaction().add(R.id.lly_question_list_container, chatRoomQuesListFragment).commit();
        findViewById(R.id.itv_close_chat_room_question).setOnClickListener(this);
        refreshLayout = (LinearLayout) findViewById(R.id.lly_refresh_question_list);
        refreshLayout.setOnClickListener(this);
        sendLayout = (LinearLayout) findViewById(R.id.lly_chat_room_question_send);
        sendTv = (TextView) findViewById(R.id.tv_send_chat_room_question);
        sendTv.setOnClickListener(this);
        quesEdt = (EditText) findViewById(R.id.et_question);
        quesEdt.addTextChangedListener(this);
        // Teachers and hosts only manage the list, so they get no send bar and no bottom padding.
        // Viewers get the send bar, and the list keeps 44 pixels of bottom padding (setPadding
        // takes pixels). The refresh bar is shown in both cases.
        if (isTeacher || isHost) {
            containerLayout.setPadding(0, 0, 0, 0);
            refreshLayout.setVisibility(View.VISIBLE);
            sendLayout.setVisibility(View.GONE);
        } else {
            containerLayout.setPadding(0, 0, 0, 44);
            sendLayout.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.itv_close_chat_room_question:
                finish();
                break;
            case R.id.lly_refresh_question_list:
                refreshList();
                break;
            case R.id.tv_send_chat_room_question:
                // Text that is empty or was never typed only shows a toast and sends nothing.
                if (!TextUtils.isEmpty(quesString)) {
                    // The button stays disabled until a response arrives, so repeated taps cannot
                    // post the same question again while a request is pending.
                    sendTv.setEnabled(false);
                    CourseApis.getInstance(this, this).ChatRoomCommitQues("ttt", courseId, liveRoomId, quesString, new BaseApi.OnApiResponseListener<EmptyBean>() {
                        @Override
                        public void onApiResponse(ApiEntity<EmptyBean> result) {
                            if (result.isOk()) {

                                // Clearing the box fires afterTextChanged, which re-reads
                                // quesString from the now-empty box, so another tap will not
                                // resend the posted text.
                                quesEdt.setText("");
                                CustomToastDialog.showCustomToastDialogOk("提交成功!", ChatRoomQuesListActivity.this, new CustomToastDialog.DialogOkHaveShowListener() {
                                    @Override
                                    public void haveShow(CustomToastDialog customDialog) {
                                        // The button is re-enabled and the list reloaded only once
                                        // the success dialog reports it has been shown.
                                        customDialog.dismiss();
                                        sendTv.setEnabled(true);
                                        refreshList();
                                    }
                                });
                            } else {
                                // After a failed post the text stays in the box and the button is
                                // re-enabled for a retry.
                                sendTv.setEnabled(true);
                            }
                        }
                    });
                } else {
                    showToast("问题不能为空");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        quesString = VerifyTool.getInputStr(quesEdt);
    }

    /**
     * Shared by the refresh bar and a successful send; it leaves the reload to the fragment.
     */
    private void refreshList() {
        chatRoomQuesListFragment.startPageRefresh();
    }
}
