/*
 * Shows one check-in homework task: it loads the task detail for the current user, lists the work
 * items, lets a student type answers and submit them, and then offers a jump to the next task.
 * onCreate reads the task id and teacher flag, sets up the views, then loads data. The raw
 * response is parsed into mTaskDetailBean, which setData, submitWork and nextTask all read
 * afterwards. Three panels share the screen: the answer panel, the success panel shown after a
 * submit, and the error page, and each path switches which of them is visible. In teacher mode the
 * submit footer and the next-task button stay hidden.
 */
package com.zenlavex.startschool.ui.studyclass;

import com.zenlavex.startschool.entity.classbean.TaskReply;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zenlavex.base.entity.ApiEntity;
import com.zenlavex.base.net.BaseApi;
import com.zenlavex.lib_base.util.UiUtils;
import com.zenlavex.lib.helper.BusHelper;
import com.zenlavex.lib_base.util.LogUtils;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.adapter.ClockWorkListAdapter;
import com.zenlavex.startschool.entity.classbean.ClockWorkAnswerBean;
import com.zenlavex.common.entity.studycenter.studyclass.ClockWorkTaskDetailBean;
import com.zenlavex.startschool.event.TaskCompleteEvent;
import com.zenlavex.startschool.net.StudyApis;
import com.zenlavex.startschool.storage.PMNewsSpf;
import com.zenlavex.startschool.ui.base.AppBaseUiActivity;
import com.zenlavex.startschool.util.CustomToastDialog;
import com.zenlavex.lib_base.widget.IconTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * @Description: 打卡作业页面
 */


public class ClockWorkActivity extends AppBaseUiActivity implements View.OnClickListener {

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
    @BindView(R.id.lly_answer_work)
    RelativeLayout mLlyAnswerWork;
    @BindView(R.id.lv_clock_work)
    ListView mLvClockWork;
    @BindView(R.id.tv_study_next)
    TextView mTvStudyNext;
    @BindView(R.id.lly_submit_answer_ok)
    LinearLayout mLlySubmitAnswerOk;

    /**
     * Task id from the launching intent; it is sent with both the detail request and the
     * submission, and posted in the completion event.
     */
    private String taskId;
    private ClockWorkListAdapter mClockWorkListAdapter;
    /**
     * Parsed detail response, null until a response parses; setData, submitWork and nextTask all
     * read it, so they depend on a load having filled it.
     */
    private TaskReply<ClockWorkTaskDetailBean> mTaskDetailBean;
    /**
     * Course id copied from the task info in setData; submitWork sends it, so a submit depends on
     * setData having run.
     */
    private String courseId;
    /**
     * Y position of the last touch-down on the list, compared against move events to decide when
     * to hide the keyboard.
     */
    private float lastDownY;
    /**
     * Defaults to teacher mode, and getBooleanExtra also falls back to true, so a launch without
     * the extra is treated as a teacher.
     */
    private boolean isTeacher = true;

    /**
     * Starts this screen for the given task; FLAG_ACTIVITY_NEW_TASK lets the call come from a
     * non-Activity context. nextTask reuses it to open the following check-in task.
     */
    public static void showPage(Context content, String taskId, boolean isTeacher) {
        Intent intent = new Intent(content, ClockWorkActivity.class);
        intent.putExtra("taskId", taskId);
        intent.putExtra("isTeacher", isTeacher);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        content.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clock_work);
        // Binding has to follow setContentView so the views can be found in the inflated layout;
        // initView and setListener then rely on the bound fields.
        ButterKnife.bind(this);
        taskId = this.getIntent().getStringExtra("taskId");
        isTeacher = this.getIntent().getBooleanExtra("isTeacher", true);
        initView();
        getDataFromNet();
        setListener();
    }

    private void initView() {
        if (isTeacher) {
            mTvStudyNext.setVisibility(View.GONE);
        }
    }

    /**
     * Requests the task detail for the logged-in user's uid. The typed callback does nothing, so
     * all handling happens in the raw-string callback, which parses the JSON itself.
     */
    private void getDataFromNet() {
        showLoadingDialog();
        StudyApis.getInstance(mContext).getClockWorkTaskDetail(TAG, String.valueOf(PMNewsSpf.getInstance().getUserInfo().getUid()), taskId, new BaseApi.OnApiResponseListener<ClockWorkTaskDetailBean>() {
            @Override
            public void onApiResponse(ApiEntity<ClockWorkTaskDetailBean> result) {
            }
        }, new BaseApi.OnApiResponseListener1() {
            @Override
            public void onApiResponse1(String response) {
                Gson gson = new Gson();
                try {
                    // On the first load a parse failure leaves the field null, which falls through
                    // to the failure page with a retry button.
                    mTaskDetailBean = gson.fromJson(response, new com.google.gson.reflect.TypeToken<TaskReply<ClockWorkTaskDetailBean>>() {}.getType());
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                if (null != mTaskDetailBean) {
                    // Code 200 counts as success, but data is shown only if task info exists; a
                    // missing task info gives an error page without retry, while code 300 and any
                    // other code offer a retry.
                    if (mTaskDetailBean.getCODE() == 200) {
                        if (null != mTaskDetailBean.getRESULT().getTaskInfo()) {
                            setData();
                        } else {
                            showErrorView("", getString(R.string.request_data_null), false);
                            showToast(getString(R.string.request_data_null));
                        }
                    } else if (mTaskDetailBean.getCODE() == 300) {
                        showErrorView("", getString(R.string.server_error), true);
                        showToast(getString(R.string.server_error));
                    } else {
                        showErrorView("", getString(R.string.request_data_fail), true);
                        showToast(getString(R.string.request_data_fail));
                    }
                } else {
                    showErrorView("", getString(R.string.request_data_fail), true);
                    showToast(getString(R.string.request_data_fail));
                }
                // Runs after every branch, so the loading dialog closes whether the data was shown
                // or an error page was.
                closeLoadingDialog();
            }
        });
    }

    /**
     * Fills the title and list from the parsed task; a missing detail or work-info list shows the
     * empty-list message without retry, and no adapter is created.
     */
    private void setData() {
        updateTitle(mTaskDetailBean.getRESULT().getTaskInfo().getName());
        courseId = String.valueOf(mTaskDetailBean.getRESULT().getTaskInfo().getCourseId());
        if (null != mTaskDetailBean.getRESULT().getTaskInfo().getDetail()) {
            List<ClockWorkTaskDetailBean.TaskInfoBean.DetailBean.WorkInfoBean> workInfoBeanList = mTaskDetailBean.getRESULT().getTaskInfo().getDetail().getWorkInfo();
            if (null != workInfoBeanList) {
                mClockWorkListAdapter = new ClockWorkListAdapter(this, this, workInfoBeanList, isTeacher);
                mLvClockWork.setAdapter(mClockWorkListAdapter);
                // Only students get the submit footer; its button shares onClick with the other
                // views and is matched there by its id.
                if (!isTeacher) {
                    View footView = getLayoutInflater().inflate(R.layout.layout_clock_submit, null);
                    TextView tvSubmitAnswer = (TextView) footView.findViewById(R.id.tv_submit_answer);
                    mLvClockWork.addFooterView(footView);
                    tvSubmitAnswer.setOnClickListener(this);
                }
                // Attached files are not opened here; tapping one only shows a dialog asking the
                // user to download on a PC.
                mClockWorkListAdapter.setFileClickListener(new ClockWorkListAdapter.FileClickListener() {
                    @Override
                    public void clickFile() {
                        CustomToastDialog.showCustomToastDialogSigh(ClockWorkActivity.this.getString(R.string.please_pc_download), ClockWorkActivity.this);
                    }
                });
            } else {
                showErrorView("", getString(R.string.clock_work_list_null), false);
            }
        } else {
            showErrorView("", getString(R.string.clock_work_list_null), false);
        }
    }

    private void setListener() {
        mTvStudyNext.setOnClickListener(this);
        mErrorPageRetryTv.setOnClickListener(this);
        // Hides the soft keyboard once a drag on the list moves more than 20 pixels vertically
        // from the touch-down point, e.g. down at y=100 and move to y=125 hides it, y=115 does
        // not. Returning false leaves scrolling and item touches to the ListView.
        mLvClockWork.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastDownY = motionEvent.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float moveEndY = motionEvent.getY();
                        if (Math.abs(moveEndY - lastDownY) > 20) {
                            UiUtils.hideSoftInput(view);
                        }
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_study_next:
                nextTask();
                break;
            case R.id.error_page_retry_tv:
                // Retry restores the answer panel and hides the error and success panels before
                // reloading, undoing what showErrorView set.
                mLlyAnswerWork.setVisibility(View.VISIBLE);
                mLlySubmitAnswerOk.setVisibility(View.GONE);
                mCommonErrorLayout.setVisibility(View.GONE);
                getDataFromNet();
                break;
            case R.id.tv_submit_answer:
                // Nothing happens while the adapter is null, which is the case if the data never
                // loaded or had no work list.
                if (null != mClockWorkListAdapter) {
                    Map<Integer, String> inputRecordMap = mClockWorkListAdapter.getInputRecordMap();
                    ArrayList<String> list = new ArrayList<String>(inputRecordMap.values());
                    // Any answer recorded as an empty string blocks submission with a prompt to
                    // finish all items.
                    if (list.contains("")) {
                        CustomToastDialog.showCustomToastDialogSigh(getString(R.string.please_completed_commit),this);
                    } else {
                        // Each map entry becomes one answer with its text and its map key as the
                        // sort order; file name and URL are sent empty.
                        List<ClockWorkAnswerBean> answerBeanList = new ArrayList<>();
                        Set<Map.Entry<Integer, String>> entries = inputRecordMap.entrySet();
                        for (Map.Entry<Integer, String> entry : entries) {
                            ClockWorkAnswerBean bean = new ClockWorkAnswerBean();
                            bean.setContent(entry.getValue());
                            bean.setFileName("");
                            bean.setFileUrl("");
                            bean.setSort(entry.getKey());
                            answerBeanList.add(bean);
                        }
                        Comparator<ClockWorkAnswerBean> comparator = new Comparator<ClockWorkAnswerBean>() {
                            @Override
                            public int compare(ClockWorkAnswerBean s1, ClockWorkAnswerBean s2) {
                                return s1.getSort() - s2.getSort();
                            }
                        };
                        // Sorts by map key ascending so the JSON follows item order, e.g. keys 2,
                        // 0, 1 are sent as 0, 1, 2 whatever order the map returned them in.
                        Collections.sort(answerBeanList, comparator);
                        Gson gson = new Gson();
                        String contentJson = gson.toJson(answerBeanList).toString();
                        submitWork(contentJson);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends the answer JSON with course, user and task ids. On success it swaps to the success
     * panel, decides whether to offer the next task and posts a TaskCompleteEvent; otherwise it
     * shows a retry toast and leaves the answers in place.
     */
    private void submitWork(String contentJson) {
        LogUtils.d(contentJson);
        showLoadingDialog(getString(R.string.submit_work_ing));
        StudyApis.getInstance(mContext).submitWork(TAG, courseId, String.valueOf(PMNewsSpf.getInstance().getUserInfo().getUid()), taskId, contentJson,
                new BaseApi.OnApiResponseListener<ApiEntity>() {
                    @Override
                    public void onApiResponse(ApiEntity<ApiEntity> result) {
                        closeLoadingDialog();
                        if (result.isOk()) {
                            mLlyAnswerWork.setVisibility(View.GONE);
                            mLlySubmitAnswerOk.setVisibility(View.VISIBLE);
                            com.zenlavex.common.entity.studycenter.studyclass.NextTaskBean nextTaskBean = mTaskDetailBean.getRESULT().getTaskInfo().getNextTask();
                            // The next button is hidden for teachers or when there is no next
                            // task; otherwise it is shown unless the next task is type 7, or type
                            // 6 with work type 1, which can only be done on a PC, and for those
                            // its visibility is left as it was.
                            if (nextTaskBean == null || isTeacher) {
                                mTvStudyNext.setVisibility(View.GONE);
                            } else {
                                boolean canNext = true;
                                if (nextTaskBean.getType() == 7 || (nextTaskBean.getType() == 6 && nextTaskBean.getWorkType() == 1)) {
                                    canNext = false;
                                }
                                if (canNext) {
                                    mTvStudyNext.setVisibility(View.VISIBLE);
                                }
                            }
                            //更新任务状态的事件
                            BusHelper.getInstance().post(new TaskCompleteEvent(taskId));
                        } else {
                            showToast(getString(R.string.submit_work_fail_retry));
                        }
                    }
                });
    }

    /**
     * Opens the next task's screen by its type and finishes this one. The PC-only cases (type 7,
     * and type 6 with work type 1) and unknown work types only show a dialog and keep this screen
     * open, while an unknown task type does nothing. It reads mTaskDetailBean, so it depends on a
     * completed load.
     */
    private void nextTask() {
        com.zenlavex.common.entity.studycenter.studyclass.NextTaskBean nextTaskBean = mTaskDetailBean.getRESULT().getTaskInfo().getNextTask();
        if (!TextUtils.isEmpty(String.valueOf(nextTaskBean.getId()))) {
            switch (mTaskDetailBean.getRESULT().getTaskInfo().getNextTask().getType()) {
                case 1:
                    //video
                    VideoTaskActivity.showPage(mContext, String.valueOf(nextTaskBean.getId()), nextTaskBean.getName(),isTeacher);
                    finish();
                    break;
                // Types 2, 3 and 4 all fall through to the live player.
                case 2:
                    //直播
                case 3:
                    //直播
                case 4:
                    //直播
                    StudyLivePlayerActivity.showPage(mContext, String.valueOf(nextTaskBean.getId()));
                    finish();
                    break;
                case 5:
                    // offline task
                    OfflineTaskActivity.showPage(mContext, String.valueOf(nextTaskBean.getId()),isTeacher);
                    finish();
                    break;
                case 6:
                    //task work
                    //0 在本页作答，1 需在PC端提交
                    switch (nextTaskBean.getWorkType()) {
                        case 0:
                            // Work type 0 is another check-in task answered in the app, so this
                            // screen is relaunched for the new task id and the current instance is
                            // finished.
                            showPage(mContext, String.valueOf(nextTaskBean.getId()),isTeacher);
                            finish();
                            break;
                        case 1:
                            CustomToastDialog.showCustomToastDialogSigh(getString(R.string.next_task_pc_commit_work), this);
                            break;
                        default:
                            CustomToastDialog.showCustomToastDialogSigh(getString(R.string.unknown_type), this);
                            break;
                    }
                    break;
                case 7:
                    //task PC端查看
                    CustomToastDialog.showCustomToastDialogSigh(getString(R.string.next_task_pc_look_data), this);
                    break;
                case 8:
                    // exam
                    ExamDescriptionActivity.showPage(this, String.valueOf(nextTaskBean.getId()), nextTaskBean.getName(),isTeacher);
                    finish();
                    break;
                case 9:
                    // image task
                    ImageOrTextTaskActivity.showPage(this, String.valueOf(nextTaskBean.getId()),isTeacher);
                    finish();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Replaces both content panels with the common error layout; the retry link shows only when
     * showRetry is true, and the retry branch in onClick reverses these visibility changes.
     */
    public void showErrorView(String errorIcon, String errorMsg, boolean showRetry) {
        mLlyAnswerWork.setVisibility(View.GONE);
        mLlySubmitAnswerOk.setVisibility(View.GONE);
        mCommonErrorLayout.setVisibility(View.VISIBLE);
        mErrorImgView.setVisibility(View.VISIBLE);
        mErrorPageIconTv.setText(errorIcon);
        mErrorPageMsgTv.setText(errorMsg);
        mErrorPageRetryTv.setVisibility(showRetry ? View.VISIBLE : View.GONE);
    }

}
