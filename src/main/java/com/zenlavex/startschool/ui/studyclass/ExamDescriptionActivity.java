/*
 * Shows an exam task's description and lets a teacher view its questions or a student start
 * answering. onCreate reads the task id, title and role from the launching Intent, binds the views
 * and requests the task detail. The raw JSON reply is parsed into mTaskDetailBean, which setData
 * uses to fill the title and description and which both buttons hand to ExamAnswerActivity. Any
 * failed load swaps the content layout for the shared error layout through showErrorView, and the
 * retry button swaps it back and repeats the request.
 */
package com.zenlavex.startschool.ui.studyclass;

import com.zenlavex.startschool.entity.classbean.TaskReply;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zenlavex.base.entity.ApiEntity;
import com.zenlavex.base.net.BaseApi;
import com.zenlavex.startschool.R;
import com.zenlavex.common.entity.studycenter.studyclass.ExamTaskDetailBean;
import com.zenlavex.startschool.net.StudyApis;
import com.zenlavex.startschool.storage.PMNewsSpf;
import com.zenlavex.startschool.ui.base.AppBaseUiActivity;
import com.zenlavex.lib_base.widget.IconTextView;

/**
 * 考试描述页面
 */
public class ExamDescriptionActivity extends AppBaseUiActivity implements View.OnClickListener {
    @BindView(R.id.lly_description_content)
    LinearLayout mLlyDescriptionContent;
    @BindView(R.id.tv_paper_pro)
    TextView mTvPaperPro;
    @BindView(R.id.tv_start_answer)
    TextView mTvStartAnswer;//开始答题
    @BindView(R.id.tv_look_subject)
    TextView mTvLookSubject;//查看题目

    @BindView(R.id.error_page_icon_tv)
    IconTextView mErrorPageIconTv;
    @BindView(R.id.error_img_view)
    ImageView mErrorImgview;
    @BindView(R.id.error_page_msg_tv)
    TextView mErrorPageMsgTv;
    @BindView(R.id.error_page_retry_tv)
    TextView mErrorPageRetryTv;
    @BindView(R.id.error_page_see_more_course)
    TextView mErrorPageSeemorecourse;
    @BindView(R.id.common_error_layout)
    LinearLayout mCommonErrorLayout;

    /**
     * Task id sent with the detail request; read from the Intent extra and null if the caller left
     * it out.
     */
    String taskId;
    /**
     * Decides which button setData reveals and which answer mode is passed on; stays true when the
     * Intent has no "isTeacher" extra.
     */
    boolean isTeacher = true;
    /**
     * Parsed server reply, null until a response parses; the click handlers check it so clicks
     * before loading do nothing.
     */
    TaskReply<ExamTaskDetailBean> mTaskDetailBean;
    String titleName;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-Activity Context start this page; the extra keys must
     * match the ones onCreate reads.
     */
    public static void showPage(Context context, String taskId, String titleName, boolean isTeacher) {
        Intent mIntent = new Intent(context, ExamDescriptionActivity.class);
        mIntent.putExtra("taskId", taskId);
        mIntent.putExtra("isTeacher", isTeacher);
        mIntent.putExtra("titleName", titleName);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_description);
        // Must follow setContentView, because the bound views are looked up in the layout it
        // inflated.
        ButterKnife.bind(this);
        titleName = getIntent().getStringExtra("titleName");
        taskId = getIntent().getStringExtra("taskId");
        isTeacher = getIntent().getBooleanExtra("isTeacher", true);
        getDataFromNet();
        mTvStartAnswer.setOnClickListener(this);
        mTvLookSubject.setOnClickListener(this);
        mErrorPageRetryTv.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the Intent title is shown again after returning from another
        // page, even if setData had shown the task name.
        updateTitle(titleName);
    }

    /**
     * 网络请求数据
     */
    private void getDataFromNet() {

        // The dialog is closed at the end of the raw-string callback on every branch.
        showLoadingDialog();
        // Two listeners are passed; the typed one does nothing, so all parsing and error handling
        // happen in the raw-string callback, with the user id taken from the stored user info.
        StudyApis.getInstance(mContext).getExamTaskDetail(TAG,
                String.valueOf(PMNewsSpf.getInstance().getUserInfo().getUid()), taskId,
                new BaseApi.OnApiResponseListener<ExamTaskDetailBean>() {
                    @Override
                    public void onApiResponse(ApiEntity<ExamTaskDetailBean> result) {
                        if (result.isOk()) {

                        }
                    }
                }, new BaseApi.OnApiResponseListener1() {
                    @Override
                    public void onApiResponse1(String response) {
                        Gson mGson = new Gson();
                        try {
                            // The TypeToken keeps the generic argument so RESULT is parsed as an
                            // ExamTaskDetailBean; if parsing throws, the field keeps its previous
                            // value, null on the first load.
                            mTaskDetailBean = mGson.fromJson(response, new com.google.gson.reflect.TypeToken<TaskReply<ExamTaskDetailBean>>() {}.getType());
                        } catch (JsonSyntaxException je) {
                            je.printStackTrace();
                        }
                        if (mTaskDetailBean != null) {
                            // CODE 200 with a detail shows the data, 200 without a detail shows an
                            // error with no retry, 300 shows a server error with retry, and any
                            // other code or an unparsed reply shows a generic failure with retry.
                            if (mTaskDetailBean.getCODE() == 200) {
                                if (mTaskDetailBean.getRESULT().getTaskInfo().getDetail() != null) {
                                    setData();
                                } else {
                                    showErrorView("",
                                            getString(R.string.request_data_null), false);
                                    showToast(getString(R.string.request_data_null));
                                }
                            } else if (mTaskDetailBean.getCODE() == 300) {
                                showErrorView("",
                                        getString(R.string.server_error), true);
                                showToast(getString(R.string.server_error));
                            } else {
                                showErrorView("",
                                        getString(R.string.request_data_fail), true);
                                showToast(getString(R.string.request_data_fail));
                            }
                        } else {
                            showErrorView("", getString(R.string.request_data_fail), true);
                            showToast(getString(R.string.request_data_fail));
                        }
                        closeLoadingDialog();

                    }
                }
        );
    }

    /**
     * Replaces the title with the task name and shows the description; only one of the two buttons
     * is made visible, the question view for a teacher and the start button for a student.
     */
    private void setData() {

        updateTitle(mTaskDetailBean.getRESULT().getTaskInfo().getName());
        mTvPaperPro.setText(mTaskDetailBean.getRESULT().getTaskInfo().getDetail().getDesc());

        if (isTeacher) {
            mTvLookSubject.setVisibility(View.VISIBLE);
        } else {
            mTvStartAnswer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_start_answer:
                //开始答题
                if (mTaskDetailBean != null) {
                    // Mode 1 is passed for a student and 0 for a teacher; both buttons send the
                    // same arguments.
                    ExamAnswerActivity.showPage(this, mTaskDetailBean, !isTeacher ? 1 : 0);
                }
                break;
            case R.id.tv_look_subject:
                //查看题目
                if (mTaskDetailBean != null) {
                    ExamAnswerActivity.showPage(this, mTaskDetailBean, !isTeacher ? 1 : 0);
                }
                break;
            case R.id.error_page_retry_tv:
                // Content is shown again before the request, and a new failure hides it again
                // through showErrorView.
                mLlyDescriptionContent.setVisibility(View.VISIBLE);
                mCommonErrorLayout.setVisibility(View.GONE);
                getDataFromNet();
                break;
        }
    }

    /**
     * 显示异常错误界面
     *
     * @param errorIcon  异常图标
     * @param errorMsg   错误消息
     * @param showRetry  是否要显示重试
     */
    public void showErrorView(String errorIcon, String errorMsg, boolean showRetry) {
        mLlyDescriptionContent.setVisibility(View.GONE);
        mCommonErrorLayout.setVisibility(View.VISIBLE);
        mErrorImgview.setVisibility(View.VISIBLE);
        mErrorPageIconTv.setText(errorIcon);
        mErrorPageMsgTv.setText(errorMsg);
        mErrorPageRetryTv.setVisibility(showRetry ? View.VISIBLE : View.GONE);
    }
}
