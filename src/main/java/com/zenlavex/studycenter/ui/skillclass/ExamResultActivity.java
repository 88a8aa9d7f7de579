/*
 * Shows the outcome of a submitted exam. The incoming bundle carries the task detail and the given
 * answers; setData scores each question against its stored answer, fills a header with totals and
 * lists per-question cells in a six-column grid. A perfect or zero-total paper hides retry, may
 * show next-task and chapter-review buttons and reports completion through the presenter;
 * otherwise only retry and analysis remain. Clicks reopen the answer screen in review (state 2) or
 * retry (state 1) mode, open the review web page, or route to the next task by its type.
 */
package com.zenlavex.studycenter.ui.skillclass;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenlavex.common.entity.studycenter.studyclass.ExamTaskDetailBean;
import com.zenlavex.common.entity.studycenter.studyclass.NextTaskBean;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.act.BaseBindingUiActivity;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.util.UiUtils;
import com.zenlavex.studycenter.R;
import com.zenlavex.studycenter.databinding.ActStudyExamResultBinding;
import com.zenlavex.studycenter.ui.adapter.ExamResultAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * - <p>描述：考试结果页面</p>
 */

@Route(path = "/StudyCenter/ExamResult", extras = 100001)
public class ExamResultActivity extends BaseBindingUiActivity<ExamResultContract.Presenter, ActStudyExamResultBinding> implements ExamResultContract.UiView {

    /**
     * Set by setData and then read by onCreate for the tracking event, so it reflects the latest
     * scoring.
     */
    private boolean isAllRight;
    private TextView tvCoreTips;
    private TextView tvCorrectNum;
    private TextView tvErrorNum;
    private TextView tvTotalScore;
    private TextView tvCore;

    /**
     * Finds the score views inside a freshly inflated header; setData calls it each time it builds
     * a header.
     */
    private void bindCoreViews(View view) {
        tvCoreTips = view.findViewById(R.id.tv_core_tips);
        tvCorrectNum = view.findViewById(R.id.tv_correct_num);
        tvErrorNum = view.findViewById(R.id.tv_error_num);
        tvTotalScore = view.findViewById(R.id.tv_total_score);
        tvCore = view.findViewById(R.id.tv_core);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments arrive as one Bundle stored under the extra key "Bundle"; without it the page
        // shows a toast and closes.
        Bundle bundle = getIntent().getBundleExtra("Bundle");
        if (bundle != null) {
            getPresenter().mTaskDetailBean = (ExamTaskDetailBean) bundle.getSerializable("taskDetailBean");
            // Raw map of the answers the user gave, read by question index when scoring; it may be
            // null.
            getPresenter().mAnswerRecordMap = (HashMap) bundle.getSerializable("RecordMap");
            // ==== 设置标题
            setTitle(getPresenter().mTaskDetailBean.getTaskInfo().getName());
            // ==== 设置页面
            getBinding().rcyExamResult.setHasFixedSize(true);
            getBinding().rcyExamResult.setItemAnimator(new DefaultItemAnimator());
            // Six columns per row for the per-question result cells.
            getBinding().rcyExamResult.setLayoutManager(new GridLayoutManager(this, 6));

            // Must run before the tracking block, because setData fills mTaskId and isAllRight,
            // which the event map reads right after.
            setData(getPresenter().mTaskDetailBean);
            // 事件埋点
            Map<String, Object> map = new HashMap<>();
            map.put("task_id", Integer.parseInt(getPresenter().mTaskId));
            map.put("is_all_right", isAllRight);
            EventTrackingHelper.newInstance(getContext()).addEvent(ExamResultActivity.this, "view", "cls_task_result", "cls_task_exam_result", map);
        } else {
            showToast(getString(com.zenlavex.common.R.string.toast_get_data_empty_please_back_retry));
            finish();
        }
    }

    private void setData(ExamTaskDetailBean result) {

        // Inflated against the list for layout params but not attached; the adapter takes it as
        // its header below.
        View header = getLayoutInflater().inflate(R.layout.layout_exam_result_core, getBinding().rcyExamResult, false);
        bindCoreViews(header);
        getPresenter().mTaskId = String.valueOf(result.getTaskInfo().getId());
        // Per-question list; each entry supplies a score and a comma-separated correct answer.
        List<ExamTaskDetailBean.TaskInfoBean.DetailBean.PaperModelInfoBean> model = result.getTaskInfo().getDetail().getPaperModelInfo();
        // 计算正确错误题数和分数
        int correctRate = 0;
        int otherScore = 0;
        int totalScore = 0;

        // An empty list leaves the header texts untouched and totalScore at 0, which the check
        // below then treats as passed.
        if (model.size() > 0) {
            for (int i = 0; i < model.size(); i++) {
                totalScore += model.get(i).getScore();
                // 做对了计算分数
                if (getPresenter().mAnswerRecordMap != null && model.get(i).getAnswer().replaceAll(",", "").equals(getPresenter().mAnswerRecordMap.get(i))) {
                    // A question counts only when its answer, with commas stripped, equals the
                    // record at the boxed index i, so "A,C" matches "AC"; a null map counts
                    // nothing. Example: scores 5, 5 and 10 with the first two right give
                    // otherScore 10, totalScore 20, correct 2, wrong 1.
                    otherScore += model.get(i).getScore();
                    correctRate += 1;
                }
            }
            tvCoreTips.setText(String.format(getResources().getString(com.zenlavex.common.R.string.commit_success_and_my_score), otherScore));
            tvCorrectNum.setText(String.valueOf(correctRate));
            tvErrorNum.setText(String.valueOf(model.size() - correctRate));
            tvTotalScore.setText(String.format(getResources().getString(com.zenlavex.common.R.string.score_total), totalScore));
            tvCore.setText(String.valueOf(otherScore));
        }

        getBinding().tvLookAnalyze.setVisibility(View.VISIBLE);

        // 总分不大于0或得分等于总分时，可进行下一步
        if (totalScore <= 0 || totalScore == otherScore) {
            // Reached when the total is 0 or below, or everything scored; the example above (10 of
            // 20) goes to the else branch, which shows retry instead.
            isAllRight = true;
            // 隐藏重新做题
            getBinding().tvReAnswer.setVisibility(View.GONE);
            if (result.getTaskInfo() != null) {
                // 有下一步时，按类型显示
                if (result.getTaskInfo().getNextTask() != null) {
                    // 类型7及需在 PC 端提交的作业不显示下一步
                    if (!(result.getTaskInfo().getNextTask().getType() == 7 || (result.getTaskInfo().getNextTask().getType() == 6 && result.getTaskInfo().getNextTask().getWorkType() == 1))) {
                        getBinding().tvNextTask.setVisibility(View.VISIBLE);
                    }
                } else {
                    // 没有下一步，隐藏
                    getBinding().tvNextTask.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(result.getTaskInfo().getChapterEvaluateUrl())) {
                    getBinding().tvChapterEvaluates.setVisibility(View.VISIBLE);
                    // When review and next-task both show beside the analysis button, the three
                    // get fixed dp widths of 96, 108 and 96 to share the row.
                    if (getBinding().tvNextTask.getVisibility() == View.VISIBLE) {
                        getBinding().tvLookAnalyze.getLayoutParams().width = UiUtils.dip2px(getApplicationContext(), 96);
                        getBinding().tvChapterEvaluates.getLayoutParams().width = UiUtils.dip2px(getApplicationContext(), 108);
                        getBinding().tvNextTask.getLayoutParams().width = UiUtils.dip2px(getApplicationContext(), 96);
                    }
                }
            }
            // Only reached on a pass; mTaskId, which taskComplete sends, was set at the top of
            // this method.
            getPresenter().taskComplete();
        } else {
            isAllRight = false;
            getBinding().tvReAnswer.setVisibility(View.VISIBLE);
            getBinding().tvChapterEvaluates.setVisibility(View.GONE);
            getBinding().tvNextTask.setVisibility(View.GONE);
        }

        // Receives the same model list and answer map that were used for scoring.
        BaseQuickAdapter mDataAdapter = new ExamResultAdapter(getBinding().rcyExamResult, model, getPresenter().mAnswerRecordMap);
        mDataAdapter.setHeaderView(header);
        mDataAdapter.setOnItemClickListener((adapter, view, position) -> {
            // 点击查看考试解析
            Bundle bundle = new Bundle();
            bundle.putSerializable("taskDetailBean", getPresenter().mTaskDetailBean);
            bundle.putSerializable("RecordMap", getPresenter().mAnswerRecordMap);
            bundle.putInt("state", 2);
            // Opens the answer screen in review state 2 at the tapped position; Math.max keeps
            // that index at zero or above.
            bundle.putInt("position", Math.max(position, 0));

            ARouterHelper.getInstance().startActivity("/StudyCenter/ExamAnswer", "Bundle", bundle);
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int i = v.getId();
        // The analysis button starts review at question 0, with the same bean and answer map as an
        // item tap.
        if (i == R.id.tv_look_analyze) {
            EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(ExamResultActivity.this, "cls_task_exam_result@look_analyze");
            // ====== 查看解析
            Bundle bundle = new Bundle();
            bundle.putSerializable("taskDetailBean", getPresenter().mTaskDetailBean);
            bundle.putSerializable("RecordMap", getPresenter().mAnswerRecordMap);
            bundle.putInt("state", 2);
            bundle.putInt("position", 0);

            ARouterHelper.getInstance().startActivity("/StudyCenter/ExamAnswer", "Bundle", bundle);
        } else if (i == R.id.tv_chapter_evaluates) {
            // ====== 去章节点评
            if (null != getPresenter().mTaskDetailBean && null != getPresenter().mTaskDetailBean.getTaskInfo() && !TextUtils.isEmpty(getPresenter().mTaskDetailBean.getTaskInfo().getChapterEvaluateUrl())) {
                Map<String, Object> map = new HashMap<>();
                map.put("task_id", Integer.parseInt(getPresenter().mTaskId));
                EventTrackingHelper.newInstance(getContext()).addEvent(ExamResultActivity.this, "click", "cls_chapter_evaluation", "cls_task_exam_result@chapter_evaluates", map);

                ARouterHelper.getInstance().startActivity("/Common/CommonWeb", "webUrl", getPresenter().mTaskDetailBean.getTaskInfo().getChapterEvaluateUrl());
            } else {
                // Shown when the bean, its task info or the review URL is missing.
                showIconToastWarning(getString(com.zenlavex.common.R.string.toast_review_link_was_not_obtained_please_go_back_and_try_again));
            }
        } else if (i == R.id.tv_re_answer) {
            // ====== 重新做题
            EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(ExamResultActivity.this, "cls_task_exam_result@answer_again");

            Bundle bundle = new Bundle();
            bundle.putSerializable("taskDetailBean", getPresenter().mTaskDetailBean);
            // Retry sends state 1, the student mode the description screen also uses, without the
            // answer record.
            bundle.putInt("state", 1);

            ARouterHelper.getInstance().startActivity("/StudyCenter/ExamAnswer", "Bundle", bundle);
        } else if (i == R.id.tv_next_task) {
            // ============ 点击下一步
            jumpToNextTask();
        }
    }

    /**
     * 根据下一步的类型，跳转到相应的页面
     */
    private void jumpToNextTask() {

        EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(ExamResultActivity.this, "cls_task_exam_result@next_task");

        // getNextTask() is used without a null check; setData makes this button visible only when
        // a next task exists.
        NextTaskBean nextTaskBean = getPresenter().mTaskDetailBean.getTaskInfo().getNextTask();
        if (!TextUtils.isEmpty(String.valueOf(nextTaskBean.getId()))) {
            // Types 1, 8, 6, 9 and 5 open their own screen and, except for work type 1 and unknown
            // work types, close this one; live types 2, 3, 4 and 10 go through the presenter; type
            // 7 only warns; other types do nothing.
            switch (getPresenter().mTaskDetailBean.getTaskInfo().getNextTask().getType()) {
                case 1:
                    // ARouter 跳转到视频课详情页
                    ARouterHelper.getInstance().startActivity("/Course/TaskByVideo", "taskId", String.valueOf(nextTaskBean.getId()), "taskName", nextTaskBean.getName(),//
                            "isTeacher", false);
                    finish();
                    break;

                case 8:
                    // ARouter 跳转到考试详情页
                    ARouterHelper.getInstance().startActivity("/StudyCenter/ExamTaskDesc", "taskId", String.valueOf(nextTaskBean.getId()),//
                            "taskName", nextTaskBean.getName(), "isTeacher", false);
                    finish();

                    break;
                case 6:

                    switch (nextTaskBean.getWorkType()) {
                        case 0:
                            // A completed work with work type 0 opens its answer list, an
                            // unfinished one opens the task itself; both close this page.
                            if (nextTaskBean.isComplete()) {
                                ARouterHelper.getInstance().startActivity("/StudyCenter/ClockWorkAnswerList",//
                                        "courseId", nextTaskBean.getCourseId(), "taskId", String.valueOf(nextTaskBean.getId()), "taskName", nextTaskBean.getName());
                            } else {
                                // ARouter 跳转到打卡作业详情页
                                ARouterHelper.getInstance().startActivity("/StudyCenter/ClockWorkTask", "taskId",//
                                        String.valueOf(nextTaskBean.getId()), "isTeacher", false);
                            }
                            finish();
                            break;
                        case 1:
                            // 弱提示：该任务需在 PC 端提交作业
                            showIconToastWarning(getString(com.zenlavex.common.R.string.next_task_pc_commit_work));
                            break;
                        default:
                            // toast 提示未知类型
                            showIconToastWarning(getString(com.zenlavex.common.R.string.unknown_type));
                            break;
                    }

                    break;
                case 9:
                    // ARouter 跳转到图文详情页
                    ARouterHelper.getInstance().startActivity("/StudyCenter/ImageOrTextTask", "taskId", String.valueOf(nextTaskBean.getId()),//
                            "isTeacher", false);
                    finish();
                    break;
                case 5:
                    // ARouter 跳转到线下课详情页
                    ARouterHelper.getInstance().startActivity("/StudyCenter/OfflineTask", "taskId", String.valueOf(nextTaskBean.getId()),//
                            "isTeacher", false);
                    finish();
                    break;
                case 2:
                case 3:
                case 4:
                case 10:
                    // ============= 获取直播详情
                    getPresenter().getNextLiveDetail(String.valueOf(nextTaskBean.getId()));
                    // Returns without finishing: the presenter closes the page itself once the
                    // live detail allows entry.
                    return;
                case 7:
                    // 查看数据，需在 PC 端查看
                    showIconToastWarning(getString(com.zenlavex.common.R.string.next_task_pc_look_data));
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void retryLoad() {
        // Rebuilds the scoring from the cached bean, inflating a fresh header each time.
        setData(getPresenter().mTaskDetailBean);
    }

    @Override
    protected ExamResultContract.Presenter createPresenter() {
        return new ExamResultContract.Presenter(this);
    }

    @Override
    public ActStudyExamResultBinding initViewBinding() {
        return ActStudyExamResultBinding.inflate(getLayoutInflater());
    }

    @Override
    public void setOnClickListener() {
        // All four action buttons route to onClick above.
        super.setOnClickListener();
        getBinding().tvLookAnalyze.setOnClickListener(this);
        getBinding().tvChapterEvaluates.setOnClickListener(this);
        getBinding().tvReAnswer.setOnClickListener(this);
        getBinding().tvNextTask.setOnClickListener(this);
    }

}
