/*
 * Shows the details of one offline task: it reads a task id and a teacher flag from the launching
 * intent, requests the task detail for the stored user, and fills in the title, time range, place
 * and an HTML description in a WebView. The raw response string is parsed with Gson into
 * mTaskDetailBean, which both setData and the next-task click handler read later, so those paths
 * depend on a fetch having succeeded first. A failed or empty response replaces the content layout
 * with a shared error layout, whose retry button restores the content and fetches again. A
 * next-task button, hidden for teachers, opens the next task's screen chosen by its type code, and
 * a completion event is posted once the data is shown.
 */
package com.zenlavex.startschool.ui.studyclass;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zenlavex.base.entity.ApiEntity;
import com.zenlavex.base.net.BaseApi;
import com.zenlavex.lib.helper.BusHelper;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.entity.classbean.OfflineTaskDetailBean;
import com.zenlavex.startschool.event.TaskCompleteEvent;
import com.zenlavex.startschool.net.StudyApis;
import com.zenlavex.startschool.storage.PMNewsSpf;
import com.zenlavex.startschool.ui.base.AppBaseUiActivity;
import com.zenlavex.startschool.util.CustomToastDialog;
import com.zenlavex.startschool.util.web.MyWebViewClient;
import com.zenlavex.lib_base.widget.IconTextView;

/**
 * 线下作业
 */

public class OfflineTaskActivity extends AppBaseUiActivity {

    /**
     * Content container; showErrorView and the retry handler toggle it opposite to
     * mCommonErrorLayout.
     */
    @BindView(R.id.lly_content)
    LinearLayout mLlyContent;
    @BindView(R.id.tv_task_time)
    TextView mTvTaskTime;
    @BindView(R.id.tv_task_address)
    TextView mTvTaskAddress;
    @BindView(R.id.webview_content)
    WebView mWebviewContent;
    /**
     * Its visibility is decided in setData from isTeacher and the next task's type.
     */
    @BindView(R.id.tv_next_task)
    TextView mTvNextTask;

    /**
     * Task id read from the "taskId" extra; it is sent with the request, passed in the completion
     * event and may be null if the extra is missing.
     */
    String taskId;
    /**
     * Last parsed response, set by the response callback before setData runs; the next-task click
     * handler reads it at click time.
     */
    OfflineTaskDetailBean mTaskDetailBean;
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
     * Also defaults to true in onCreate when the "isTeacher" extra is absent.
     */
    boolean isTeacher = true;       //老师身份需要隐藏去下一题按钮

    /**
     * Starts this screen with the task id and role as extras; FLAG_ACTIVITY_NEW_TASK lets callers
     * pass a Context that is not an Activity.
     */
    public static void showPage(Context context, String taskId, boolean isTeacher) {
        Intent intent = new Intent(context, OfflineTaskActivity.class);
        intent.putExtra("taskId", taskId);
        intent.putExtra("isTeacher", isTeacher);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_task);
        // Binding must follow setContentView so the annotated views exist, and must precede
        // setListener, which uses those fields.
        ButterKnife.bind(this);

        taskId = getIntent().getStringExtra("taskId");
        isTeacher = getIntent().getBooleanExtra("isTeacher", true);

        // setListener only reads mTaskDetailBean when a button is clicked, so it can be attached
        // before the fetch completes.
        getDataFromNet();
        setListener();
    }

    /**
     * Shows a loading dialog, then requests the detail for the stored user's uid and taskId; all
     * handling of the result happens in the raw-string callback below.
     */
    private void getDataFromNet() {
        showLoadingDialog();
        StudyApis.getInstance(mContext).getOfflineTaskDetail(TAG, String.valueOf(PMNewsSpf.getInstance().getUserInfo().getUid())
                , taskId, new BaseApi.OnApiResponseListener<OfflineTaskDetailBean>() {
                    @Override
                    public void onApiResponse(ApiEntity<OfflineTaskDetailBean> result) {
                    }
                }, new BaseApi.OnApiResponseListener1() {
                    @Override
                    public void onApiResponse1(String result) {
                        Gson gson = new Gson();
                        try {
                            // A parse failure is logged and clears mTaskDetailBean, so the
                            // error view is shown instead of an earlier result.
                            mTaskDetailBean = gson.fromJson(result, OfflineTaskDetailBean.class);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            mTaskDetailBean = null;
                        }
                        // Dispatch on the parsed CODE: 200 with task info shows the data; 200
                        // without task info shows an error with no retry button; 300, any other
                        // code or a null parse show an error with retry. Each error path also
                        // shows the same message as a toast.
                        if(mTaskDetailBean != null){
                            if(mTaskDetailBean.getCODE() == 200){
                                if (mTaskDetailBean.getRESULT().getTaskInfo() != null) {
                                    setData();
                                } else {
                                    showErrorView("",getString(R.string.request_data_null),false);
                                    showToast(getString(R.string.request_data_null));
                                }
                            }else if(mTaskDetailBean.getCODE() == 300){
                                showErrorView("",getString(R.string.server_error),true);
                                showToast(getString(R.string.server_error));
                            }else{
                                showErrorView("",getString(R.string.request_data_fail),true);
                                showToast(getString(R.string.request_data_fail));
                            }
                        }else{
                            showErrorView("",getString(R.string.request_data_fail),true);
                            showToast(getString(R.string.request_data_fail));
                        }
                        // The loading dialog is closed on every path through this callback, after
                        // the views have been updated.
                        closeLoadingDialog();
                    }
                });
    }

    /**
     * Called only when CODE is 200 and task info is non-null. Time, place and description are set
     * only when the detail object exists; otherwise those views keep whatever they already showed.
     */
    private void setData() {
        updateTitle(mTaskDetailBean.getRESULT().getTaskInfo().getName());
        if (mTaskDetailBean.getRESULT().getTaskInfo().getDetail() != null) {
            // Joins the two times with " 至 ", e.g. a start of "9:00" and end of "11:00" gives
            // "9:00 至 11:00".
            mTvTaskTime.setText(mTaskDetailBean.getRESULT().getTaskInfo().getDetail().getStartTime() + " 至 " +
                    mTaskDetailBean.getRESULT().getTaskInfo().getDetail().getEndTime());
            mTvTaskAddress.setText(mTaskDetailBean.getRESULT().getTaskInfo().getDetail().getPlace());

            // Each setData call installs a new client and JavaScript interface; page scripts reach
            // the interface under the name "imageListener".
            mWebviewContent.setWebViewClient(new MyWebViewClient(mWebviewContent));
            mWebviewContent.addJavascriptInterface(new MyWebViewClient.JavaScriptInterface(new MyWebViewClient.ImageClickListener() {
                @Override
                public void onClick(String imgurl) {

                }
            }), "imageListener");
            // The description is loaded as plain UTF-8 HTML, not URL-encoded data.
            mWebviewContent.loadDataWithBaseURL(null, mTaskDetailBean.getRESULT().getTaskInfo().getDetail().getDesc(),
                    "text/html", "UTF-8", null);
        }
        // The button is hidden for teachers or when there is no next task. Otherwise it is made
        // visible unless the next task is type 7, or type 6 with workType 1, which the click
        // handler answers only with a message; in that case its visibility is left as it was.
        OfflineTaskDetailBean.RESULTBean.TaskInfoBean.NextTaskBean nextTask = mTaskDetailBean.getRESULT().getTaskInfo().getNextTask();
        if (isTeacher || nextTask == null) {
            mTvNextTask.setVisibility(View.GONE);
        }else{
            boolean b = nextTask.getType() == 7 ||
                    (nextTask.getType() == 6 && nextTask.getWorkType() == 1);
            if(!b){
                mTvNextTask.setVisibility(View.VISIBLE);
            }
        }
        //发布该章节任务完成事件
        BusHelper.getInstance().post(new TaskCompleteEvent(taskId));
    }


    private String getHtmlData(String bodyHTML) {
        String head = "<head><style>img{max-width: 100%; width:auto; height: auto;}</style></head>";
        return "<html>" + head + "<body>" + bodyHTML + "</body></html>";
    }

    /**
     * Attached once in onCreate; because the handlers read mTaskDetailBean when clicked, they act
     * on the latest fetched result.
     */
    private void setListener(){
        mTvNextTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OfflineTaskDetailBean.RESULTBean.TaskInfoBean.NextTaskBean nextTask = mTaskDetailBean.getRESULT().getTaskInfo().getNextTask();
                if (TextUtils.isEmpty(String.valueOf(nextTask.getId()))) {
                    return;
                }
                // Routes by next-task type: 1 opens VideoTaskActivity, 2 to 4
                // StudyLivePlayerActivity, 5 this activity again, 6 depends on workType, 8
                // ExamDescriptionActivity and 9 ImageOrTextTaskActivity. Each branch that opens a
                // screen also finishes this one; type 7 and the message branches of type 6 keep
                // this screen open, and unknown types do nothing.
                switch (mTaskDetailBean.getRESULT().getTaskInfo().getNextTask().getType()) {
                    case 1:
                        VideoTaskActivity.showPage(mContext, String.valueOf(nextTask.getId()), nextTask.getName(), isTeacher);
                        finish();
                        break;
                    case 2:
                    case 3:
                    case 4:
                        StudyLivePlayerActivity.showPage(mContext, String.valueOf(nextTask.getId()));
                        finish();
                        break;
                    case 5:
                        // Type 5 reopens this same activity for the next task and passes the
                        // current role through.
                        OfflineTaskActivity.showPage(mContext, String.valueOf(nextTask.getId()), isTeacher);
                        finish();
                        break;
                    case 6:
                        //作业
                        switch (nextTask.getWorkType()) {
                            case 0:
                                ClockWorkActivity.showPage(mContext, String.valueOf(nextTask.getId()), isTeacher);
                                finish();
                                break;
                            case 1:
                                // workType 1 only shows a message and stays on this screen;
                                // setData does not make the button visible for this case.
                                CustomToastDialog.showCustomToastDialogSigh(getString(R.string.next_task_pc_commit_work), OfflineTaskActivity.this);
                                break;
                            default:
                                CustomToastDialog.showCustomToastDialogSigh(getString(R.string.unknown_type), OfflineTaskActivity.this);
                                break;
                        }
                        break;
                    case 7:
                        CustomToastDialog.showCustomToastDialogSigh(getString(R.string.next_task_pc_look_data), OfflineTaskActivity.this);
                        break;
                    case 8:
                        ExamDescriptionActivity.showPage(OfflineTaskActivity.this, String.valueOf(nextTask.getId()), nextTask.getName(), isTeacher);
                        finish();
                        break;
                    case 9:
                        //图文任务
                        ImageOrTextTaskActivity.showPage(OfflineTaskActivity.this, String.valueOf(nextTask.getId()), isTeacher);
                        finish();
                        break;
                    default:
                        break;
                }
            }
        });
        // Retry swaps the error layout back for the content before refetching; if the new request
        // fails, showErrorView switches back again.
        mErrorPageRetryTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mLlyContent.setVisibility(View.VISIBLE);
                mCommonErrorLayout.setVisibility(View.GONE);

                getDataFromNet();
            }
        });
    }

    /**
     * 展示错误视图
     */
    public void showErrorView(String errorIconInt, String errorMsg, boolean showRetry) {
        // Hides the content and shows the error layout. errorIconInt becomes the icon view's text,
        // and the calls in this class all pass an empty string. The retry button is shown only
        // when showRetry is true, which the callback passes for every error except the empty-data
        // case.
        mLlyContent.setVisibility(View.GONE);
        mCommonErrorLayout.setVisibility(View.VISIBLE);
        mErrorImgview.setVisibility(View.VISIBLE);
        mErrorPageIconTv.setText(errorIconInt);
        mErrorPageMsgTv.setText(errorMsg);
        mErrorPageRetryTv.setVisibility(showRetry ? View.VISIBLE : View.GONE);
    }

}
