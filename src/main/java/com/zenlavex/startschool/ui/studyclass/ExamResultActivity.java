/*
 * Scores a finished exam and lists each question's result. The task detail and the answer map
 * arrive through a Bundle; setData sums every question's score, adds it to the earned total when
 * the correct answer without commas equals the recorded answer at the same index, and fills a
 * header inflated into the list. Full marks report completion to the server and may reveal a
 * next-task button, which opens a page chosen by the next task's type and finishes this one.
 * Header views are found by hand in setData, so setOnListener must run after it.
 */
package com.zenlavex.startschool.ui.studyclass;

import com.zenlavex.startschool.entity.classbean.TaskReply;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlavex.base.entity.ApiEntity;
import com.zenlavex.base.entity.StringBean;
import com.zenlavex.base.net.BaseApi;
import com.zenlavex.lib.helper.BusHelper;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.adapter.ExamResultAdapter;
import com.zenlavex.common.entity.studycenter.studyclass.ExamTaskDetailBean;
import com.zenlavex.startschool.event.TaskCompleteEvent;
import com.zenlavex.startschool.net.StudyApis;
import com.zenlavex.startschool.storage.PMNewsSpf;
import com.zenlavex.startschool.ui.base.AppBaseUiActivity;
import com.zenlavex.startschool.util.CustomToastDialog;
import com.zenlavex.lib_base.widget.IconTextView;

import java.util.HashMap;
import java.util.List;

/**
 * 答案结果
 */
public class ExamResultActivity extends AppBaseUiActivity implements View.OnClickListener {

    @BindView(R.id.lly_result_content)
    LinearLayout mLlyResultContent;
    @BindView(R.id.rly_exam_result)
    ListView mRlyExamResult;//答案列表
    @BindView(R.id.tv_look_analyze)
    TextView mTvLookAnalyze;//查看解析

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
     * Header views are not bound by ButterKnife; initHeadView assigns them, and they stay null
     * until setData runs.
     */
    TextView mTvNextTask;
    TextView mTvRetest;//重新测试
    TextView mTvCore;//分数
    TextView mTvUnit;
    TextView mTvTotalScore;

    ImageView mIvCoreBg;

    TaskReply<ExamTaskDetailBean> mTaskDetailBean;
    /**
     * Recorded answers keyed by zero-based question index; may be null, in which case no score is
     * earned.
     */
    HashMap<Integer, String> answerRecordMap;

    /**
     * Filled in setData and used by taskComplete for the request and the posted event.
     */
    String taskId;
    String mCourseName;

    /**
     * Both values are put into one Bundle under the keys onCreate reads back, so they must be
     * Serializable.
     */
    public static void showPage(Context context, TaskReply<ExamTaskDetailBean> mTaskDetailBean,
                                HashMap<Integer, String> answerRecordMap) {
        Intent mIntent = new Intent(context, ExamResultActivity.class);

        Bundle bundle = new Bundle();

        bundle.putSerializable("taskDetailBean", mTaskDetailBean);
        bundle.putSerializable("RecordMap", answerRecordMap);

        mIntent.putExtra("bundle", bundle);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_result);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // Unchecked casts of the Bundle values; the "bundle" extra must be present or this line
        // throws.
        mTaskDetailBean = (TaskReply<ExamTaskDetailBean>) bundle.getSerializable("taskDetailBean");
        answerRecordMap = (HashMap<Integer, String>) bundle.getSerializable("RecordMap");

        // Kept so onResume can restore the title after returning from another page.
        mCourseName = mTaskDetailBean.getRESULT().getTaskInfo().getName();
        setData();
        setOnListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateTitle(mCourseName);
    }

    /**
     * 设置数据
     */
    private void setData() {

        // The list is given as parent for layout params but not attached, since addHeaderView adds
        // the view; the header becomes list position 0.
        View view = getLayoutInflater().inflate(R.layout.layout_exam_result_core, mRlyExamResult,
                false);
        // Must run before the score views below are used, because it assigns them from this
        // header.
        initHeadView(view);
        mRlyExamResult.addHeaderView(view);

        taskId = String.valueOf(mTaskDetailBean.getRESULT().getTaskInfo().getId());

        //正确答案列表
        List<ExamTaskDetailBean.TaskInfoBean.DetailBean.PaperModelInfoBean> paperModelInfoBeanList =
                mTaskDetailBean.getRESULT().getTaskInfo().getDetail().getPaperModelInfo();

        int totalScore = 0;

        //已获得分数
        int answerScore = 0;
        // An empty list leaves both totals at 0, so the score block below is skipped.
        if (paperModelInfoBeanList.size() > 0) {
            for (int i = 0; i < paperModelInfoBeanList.size(); i++) {
                totalScore += paperModelInfoBeanList.get(i).getScore();

                if (answerRecordMap != null) {
                    // For example, a correct answer "A,C" becomes "AC" and matches a recorded "AC"
                    // at the same index; a missing entry gives null and never matches.
                    if (paperModelInfoBeanList.get(i).getAnswer().replaceAll(",", "")
                            .equals(answerRecordMap.get(i))) {
                        answerScore += paperModelInfoBeanList.get(i).getScore();
                    }
                }
            }
        }

        // With a total of 0 the header keeps its layout defaults and no completion is reported.
        if (totalScore > 0) {
            String scoreTotal = getResources().getString(R.string.score_total);
            mTvTotalScore.setText(String.format(scoreTotal, totalScore));
            // For example, scores 5, 5 and 10 give a total of 20; only if all three answers match
            // is answerScore also 20.
            if (totalScore == answerScore) {
                //满分
                mIvCoreBg.setImageResource(R.drawable.score_100);
                mTvCore.setText(String.valueOf(answerScore));
                mTvCore.setTextColor(getResources().getColor(R.color.red_ff4800));
                mTvUnit.setTextColor(getResources().getColor(R.color.red_ff4800));
                mTvRetest.setVisibility(View.GONE);
                com.zenlavex.common.entity.studycenter.studyclass.NextTaskBean nextTaskBean =
                        mTaskDetailBean.getRESULT().getTaskInfo().getNextTask();

                if (nextTaskBean != null) {

                    // Type 7, and type 6 with work type 1, are next tasks that nextTask only
                    // answers with a toast, so the button stays hidden for them; otherwise it is
                    // made visible.
                    boolean isWorkNeed = nextTaskBean.getType() == 7 || (nextTaskBean.getType() == 6 &&
                            nextTaskBean.getWorkType() == 1);
                    if (!isWorkNeed) {
                        mTvNextTask.setVisibility(View.VISIBLE);
                    }
                } else {
                    mTvNextTask.setVisibility(View.GONE);
                }
                // Completion is reported only on full marks.
                taskComplete();
            } else {
                mIvCoreBg.setImageResource(R.drawable.score);
                mTvCore.setText(String.valueOf(answerScore));
                mTvRetest.setVisibility(View.VISIBLE);
                mTvNextTask.setVisibility(View.GONE);
            }
        }
        // The adapter gets the same question list and answer map used for scoring.
        ExamResultAdapter examResultAdapter = new ExamResultAdapter(this, paperModelInfoBeanList,
                answerRecordMap);
        mRlyExamResult.setAdapter(examResultAdapter);
    }

    /**
     * On success posts a TaskCompleteEvent with this task id; any other reply, including code 300,
     * is ignored.
     */
    private void taskComplete() {
        StudyApis.getInstance(mContext)
                .taskComplete(TAG, String.valueOf(PMNewsSpf.getInstance().getUserInfo().getUid()),
                        taskId, new
                        BaseApi.OnApiResponseListener<StringBean>() {
                            @Override
                            public void onApiResponse(ApiEntity<StringBean> result) {
                                if (result.isOk()) {
                                    BusHelper.getInstance().post(new TaskCompleteEvent(taskId));
                                } else if (result.getCode() == 300) {
                                }
                            }
                        });
    }

    private void initHeadView(View view) {
        mIvCoreBg = (ImageView) view.findViewById(R.id.iv_core_bg);
        mTvCore = (TextView) view.findViewById(R.id.tv_core);
        mTvUnit = (TextView) view.findViewById(R.id.tv_unit);
        mTvTotalScore = (TextView) view.findViewById(R.id.tv_total_score);
        mTvNextTask = (TextView) view.findViewById(R.id.tv_next_task);
        mTvRetest = (TextView) view.findViewById(R.id.tv_retest);

        mRlyExamResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The header takes position 0, so list position 3 opens question 2; a click on the
                // header opens question 0.
                ExamAnswerActivity.showPage(ExamResultActivity.this, mTaskDetailBean, 2,
                        position > 0 ? position - 1 : 0, answerRecordMap);
            }
        });
    }

    /**
     * Needs the header views set by setData, or the first two calls fail on null.
     */
    private void setOnListener() {
        mTvNextTask.setOnClickListener(this);
        mTvRetest.setOnClickListener(this);
        mTvLookAnalyze.setOnClickListener(this);
        mErrorPageRetryTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_look_analyze:
                // Mode 2 with the answer map opens the analysis starting at the first question.
                ExamAnswerActivity.showPage(ExamResultActivity.this, mTaskDetailBean, 2, 0,
                        answerRecordMap);
                break;
            case R.id.tv_next_task:
                nextTask();
                break;
            case R.id.error_page_retry_tv:
                mLlyResultContent.setVisibility(View.VISIBLE);
                mCommonErrorLayout.setVisibility(View.GONE);
                // Rebuilds the result from the data already held, without a network request.
                setData();
                break;
            case R.id.tv_retest:
                // Mode 1 without the answer map starts a new attempt.
                ExamAnswerActivity.showPage(ExamResultActivity.this, mTaskDetailBean, 1);
                break;
        }
    }

    /**
     * Pages that open another activity finish this one; the toast cases leave it open, and a type
     * not listed does nothing.
     */
    private void nextTask() {

        com.zenlavex.common.entity.studycenter.studyclass.NextTaskBean nextTaskBean =
                mTaskDetailBean.getRESULT().getTaskInfo().getNextTask();
        if (!TextUtils.isEmpty(String.valueOf(nextTaskBean.getId()))) {
            switch (mTaskDetailBean.getRESULT().getTaskInfo().getNextTask().getType()) {
                case 1:
                    //视频
                    VideoTaskActivity.showPage(mContext, String.valueOf(nextTaskBean.getId()),
                            nextTaskBean.getName(),
                            false);
                    ExamResultActivity.this.finish();
                    break;
                case 2:
                case 3:
                case 4:
                    //直播与回看
                    StudyLivePlayerActivity.showPage(mContext, String.valueOf(nextTaskBean
                            .getId()));
                    ExamResultActivity.this.finish();
                    break;
                case 5:
                    //线下
                    OfflineTaskActivity.showPage(mContext, String.valueOf(nextTaskBean.getId()),
                            false);
                    ExamResultActivity.this.finish();
                    break;
                case 6:
                    switch (nextTaskBean.getWorkType()) {
                        case 0:
                            //打卡
                            ClockWorkActivity.showPage(mContext, String.valueOf(nextTaskBean.getId()),
                                    false);
                            ExamResultActivity.this.finish();
                            break;
                        case 1:
                            //电脑提交
                            CustomToastDialog.showCustomToastDialogSigh(getString(R.string.next_task_pc_commit_work), this);
                            break;
                        default:
                            // Any work type other than 0 or 1 only shows an unknown-type toast.
                            CustomToastDialog.showCustomToastDialogSigh(getString(R.string.unknown_type), this);
                            break;
                    }
                    break;
                case 7:
                    CustomToastDialog.showCustomToastDialogSigh(getString(R.string.next_task_pc_look_data), this);
                    break;
                case 8:
                    //考试
                    ExamDescriptionActivity.showPage(this, String.valueOf(nextTaskBean.getId()),
                            nextTaskBean.getName(), false);
                    ExamResultActivity.this.finish();
                    break;
                case 9:
                    //图文
                    ImageOrTextTaskActivity.showPage(this, String.valueOf(nextTaskBean.getId()), false);
                    ExamResultActivity.this.finish();
                    break;
            }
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
        mLlyResultContent.setVisibility(View.GONE);
        mCommonErrorLayout.setVisibility(View.VISIBLE);
        mErrorImgView.setVisibility(View.VISIBLE);
        mErrorPageIconTv.setText(errorIcon);
        mErrorPageMsgTv.setText(errorMsg);
        mErrorPageRetryTv.setVisibility(showRetry ? View.VISIBLE : View.GONE);
    }
}
