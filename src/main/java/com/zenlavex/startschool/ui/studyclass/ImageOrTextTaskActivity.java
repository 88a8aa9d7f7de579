/*
 * Shows a task whose content is HTML text and images, loaded into a WebView, then offers a button
 * that opens the next task. onCreate reads the task id and teacher flag from the launch Intent,
 * binds the views, requests the task detail and wires the click handlers. The raw JSON reply is
 * parsed into mTaskDetailBean, which both setData and the next-task click handler read later. A
 * successful reply fills the title and WebView, sets the button's visibility and posts a
 * completion event; any other outcome swaps the content area for the error layout. The next-task
 * button chooses a screen by the next task's type.
 */
package com.zenlavex.startschool.ui.studyclass;

import com.zenlavex.startschool.entity.classbean.TaskReply;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zenlavex.base.entity.ApiEntity;
import com.zenlavex.base.net.BaseApi;
import com.zenlavex.lib.helper.BusHelper;
import com.zenlavex.startschool.R;
import com.zenlavex.common.entity.studycenter.studyclass.ImgOrTextTaskDetailBean;
import com.zenlavex.startschool.event.TaskCompleteEvent;
import com.zenlavex.startschool.net.StudyApis;
import com.zenlavex.startschool.storage.PMNewsSpf;
import com.zenlavex.startschool.ui.base.AppBaseUiActivity;
import com.zenlavex.startschool.util.BizUtils;
import com.zenlavex.startschool.util.CustomToastDialog;
import com.zenlavex.startschool.util.web.MyWebViewClient;
import com.zenlavex.lib_base.widget.IconTextView;

/**
 * 仅有图文内容的任务详情界面
 */
public class ImageOrTextTaskActivity extends AppBaseUiActivity {
    @BindView(R.id.rly_content)
    RelativeLayout mRlyContent;
    @BindView(R.id.tv_next_task)
    TextView mTvNextTask;
    @BindView(R.id.wv_img_text_content)
    WebView mWvImgTextContent;
    @BindView(R.id.error_page_icon_tv)
    IconTextView mErrorPageIconTv;
    @BindView(R.id.error_img_view)
    ImageView mErrorImgView;
    @BindView(R.id.error_page_msg_tv)
    TextView mErrorPageMsgTv;
    @BindView(R.id.error_page_retry_tv)
    TextView mErrorPageRetryTv;
    @BindView(R.id.error_page_see_more_course)
    TextView mErrorPageSeeMoreCourse;
    @BindView(R.id.common_error_layout)
    LinearLayout mCommonErrorLayout;

    /**
     * Holds true until getIntentParams overwrites it with the "isTeacher" extra, which also falls
     * back to true when the extra is absent.
     */
    boolean isTeacher = true;   // 是否为老师
    String taskId;

    /**
     * Set by the raw-string reply callback, and read afterwards by setData and the next-task click
     * handler.
     */
    TaskReply<ImgOrTextTaskDetailBean> mTaskDetailBean;


    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-Activity Context start this screen; the extra keys must
     * match the ones read in getIntentParams.
     */
    public static void showPage(Context context, String taskId, boolean isTeacher) {
        Intent intent = new Intent(context, ImageOrTextTaskActivity.class);
        intent.putExtra("taskId", taskId);
        intent.putExtra("isTeacher", isTeacher);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_or_text);
        // Order matters: taskId must be read before getDataFromNet sends it, and the views must be
        // bound in initView before the callbacks or listeners touch them.
        getIntentParams();
        initView();
        getDataFromNet();
        setListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void getIntentParams() {
        taskId = getIntent().getStringExtra("taskId");
        isTeacher = getIntent().getBooleanExtra("isTeacher", true);
    }


    private void initView(){
        ButterKnife.bind(this);
        // Configures the WebView before setData loads any content into it.
        BizUtils.initWebView(mWvImgTextContent);
    }

    private void getDataFromNet(){
        // The dialog is closed in the second, raw-string callback, because the typed callback
        // below has an empty body.
        showLoadingDialog();

        // The uid comes from the stored user info and is sent as a string along with taskId; all
        // result handling happens in the second listener, which receives the unparsed response.
        StudyApis.getInstance(mContext).getImgOrTextTaskDetail(TAG, String.valueOf(PMNewsSpf.getInstance().getUserInfo().getUid()), taskId, new BaseApi.OnApiResponseListener<ImgOrTextTaskDetailBean>() {
            @Override
            public void onApiResponse(ApiEntity<ImgOrTextTaskDetailBean> result) {

            }
        }, new BaseApi.OnApiResponseListener1() {
            @Override
            public void onApiResponse1(String response) {
                closeLoadingDialog();

                Gson gson = new Gson();
                try {
                    // An explicit TypeToken is needed because TaskReply is generic; a
                    // JsonSyntaxException is only printed, so on a first request the field stays
                    // null and the failure branch below runs.
                    mTaskDetailBean = gson.fromJson(response, new com.google.gson.reflect.TypeToken<TaskReply<ImgOrTextTaskDetailBean>>() {}.getType());
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }

                if (mTaskDetailBean != null) {
                    // 请求数据成功
                    if (mTaskDetailBean.getCODE() == 200) {
                        if (mTaskDetailBean.getRESULT().getTaskInfo().getDetail() != null
                                && mTaskDetailBean.getRESULT().getTaskInfo().getDetail().getImageText() != null) {
                            setData();
                        } else {
                            showErrorView("", getString(R.string.request_data_null), false);
                            showToast(getString(R.string.request_data_null));
                        }
                    } else if (mTaskDetailBean.getCODE() == 300) {
                        showErrorView("", getString(R.string.server_error), true);
                        showToast(getString(R.string.server_error));
                    } else { // 请求数据失败
                        showErrorView("", getString(R.string.request_data_fail), true);
                        showToast(getString(R.string.request_data_fail));
                    }
                } else { // 请求数据失败
                    showErrorView("", getString(R.string.request_data_fail), true);
                    showToast(getString(R.string.request_data_fail));
                }

            }
        });
    }


    private void setData(){
        // The page title is taken from the task's own name in the reply.
        updateTitle(mTaskDetailBean.getRESULT().getTaskInfo().getName());
        mWvImgTextContent.setWebViewClient(new MyWebViewClient(mWvImgTextContent));
        // Exposes a JavaScript bridge to the page under the name "imageListener", wrapping a
        // MyWebViewClient.ImageClickListener.
        mWvImgTextContent.addJavascriptInterface(
                new MyWebViewClient.JavaScriptInterface(new MyWebViewClient.ImageClickListener() {
                    @Override
                    public void onClick(String imgUrl) {
                        // 图片点击暂不处理
                    }
                }), "imageListener");
        // The content is passed as raw HTML, not URL-encoded or base64, and is declared as UTF-8.
        mWvImgTextContent.loadDataWithBaseURL(null, mTaskDetailBean.getRESULT().getTaskInfo().getDetail().getImageText(), "text/html", "UTF-8", null);

        // 非老师且有下一个任务时，下一个任务不是“数据”或需在pc端提交的“作业”才显示按钮；老师或无下一个任务时隐藏
        com.zenlavex.common.entity.studycenter.studyclass.NextTaskBean nextTaskBean = mTaskDetailBean.getRESULT().getTaskInfo().getNextTask();
        // Example: a student whose next task has type 6 and workType 0 sees the button, while type
        // 7, or type 6 with workType 1, leaves its visibility unchanged; a teacher, or a reply
        // without a next task, makes it INVISIBLE.
        if(!isTeacher && nextTaskBean != null) {
            if(!(nextTaskBean.getType() == 7
                    ||(nextTaskBean.getType() == 6 && nextTaskBean.getWorkType() == 1))) {
                mTvNextTask.setVisibility(View.VISIBLE);
            }
        } else {
            mTvNextTask.setVisibility(View.INVISIBLE);
        }

        // A TaskCompleteEvent carrying this taskId is posted each time setData runs, including
        // after a successful retry.
        BusHelper.getInstance().post(new TaskCompleteEvent(taskId));
    }

    private void setListener(){
        mTvNextTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 按下一个任务的类型跳转
                com.zenlavex.common.entity.studycenter.studyclass.NextTaskBean nextTaskBean = mTaskDetailBean.getRESULT().getTaskInfo().getNextTask();
                if(!TextUtils.isEmpty(String.valueOf(nextTaskBean.getId()))) {
                    // Every branch that opens another screen also finishes this Activity; the
                    // branches that only show a dialog (type 6 with workType 1 or an unknown
                    // workType, and type 7) keep it open, and types not listed here do nothing.
                    switch (mTaskDetailBean.getRESULT().getTaskInfo().getNextTask().getType()) {
                        case 1://视频任务
                            VideoTaskActivity.showPage(mContext,
                                    String.valueOf(nextTaskBean.getId()),
                                    nextTaskBean.getName(),
                                    isTeacher);
                            finish();
                            break;
                        // 直播
                        case 2:
                        case 3:
                        case 4:
                            StudyLivePlayerActivity.showPage(mContext, String.valueOf(nextTaskBean.getId()));
                            finish();
                            break;
                        case 5://离线任务
                            OfflineTaskActivity.showPage(mContext, String.valueOf(nextTaskBean.getId()), isTeacher);
                            finish();
                            break;
                        case 6://作业
                            switch (nextTaskBean.getWorkType()) {
                                case 0://打卡作业
                                    ClockWorkActivity.showPage(mContext, String.valueOf(nextTaskBean.getId()), isTeacher);
                                    finish();
                                    break;
                                case 1://需要在pc端提交作业
                                    CustomToastDialog.showCustomToastDialogSigh(getString(R.string.next_task_pc_commit_work),ImageOrTextTaskActivity.this);
                                    break;
                                default:
                                    CustomToastDialog.showCustomToastDialogSigh(getString(R.string.unknown_type),ImageOrTextTaskActivity.this);
                                    break;
                            }
                            break;
                        case 7://数据 需要在pc端查看
                            CustomToastDialog.showCustomToastDialogSigh(getString(R.string.next_task_pc_look_data),ImageOrTextTaskActivity.this);
                            break;
                        case 8://考试
                            ExamDescriptionActivity.showPage(ImageOrTextTaskActivity.this, String.valueOf(nextTaskBean.getId()), nextTaskBean.getName(), isTeacher);
                            finish();
                            break;
                        case 9://图文内容 仅有图文内容的任务
                            // Opens a fresh instance of this same Activity for the next task and
                            // finishes this one, so the back stack does not grow with each chained
                            // task.
                            ImageOrTextTaskActivity.showPage(ImageOrTextTaskActivity.this, String.valueOf(nextTaskBean.getId()), isTeacher);
                            finish();
                            break;
                    }
                }
            }
        });

        mErrorPageRetryTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restores the content area and hides the error layout before the request is
                // repeated; showErrorView reverses both if it fails again.
                mRlyContent.setVisibility(View.VISIBLE);
                mCommonErrorLayout.setVisibility(View.GONE);
                getDataFromNet();
            }
        });
    }

    /**
     * 显示异常的view
     */
    public void showErrorView(String errorIcon, String errorMsg, boolean showRetry) {
        // Hides the content and shows the error layout with its image; every call in this class
        // passes an empty errorIcon, and showRetry decides whether the retry button is VISIBLE or
        // GONE.
        mRlyContent.setVisibility(View.GONE);
        mCommonErrorLayout.setVisibility(View.VISIBLE);
        mErrorImgView.setVisibility(View.VISIBLE);
        mErrorPageIconTv.setText(errorIcon);
        mErrorPageMsgTv.setText(errorMsg);
        mErrorPageRetryTv.setVisibility(showRetry ? View.VISIBLE : View.GONE);
    }
}
