/*
 * Shows the summary page of an exam task, using the task id and name passed in the launching
 * intent. The presenter loads the details, and setData fills in the description, question count
 * and summed total score. Depending on the teacher flag it shows either the view-questions button
 * or the start-answering button. Both buttons record the same tracking location and open the
 * answer screen through the presenter.
 */
package com.zenlavex.studycenter.ui.skillclass;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.common.entity.studycenter.studyclass.ExamTaskDetailBean;
import com.zenlavex.common.event.study.LastStudyTaskEvent;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.act.BaseBindingUiActivity;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.studycenter.R;
import com.zenlavex.studycenter.databinding.ActStudyExamDescriptionBinding;

/**
 * 简述：考试详情页
 */
@Route(path = "/StudyCenter/ExamTaskDesc", extras = 100001)
public class ExamDescriptionActivity extends BaseBindingUiActivity<ExamDescriptionContact.Presenter, ActStudyExamDescriptionBinding> implements ExamDescriptionContact.UiView {

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int viewId = v.getId();
        // Both branches record the same event location and start the same screen; only the button
        // that triggers them differs.
        if (viewId == R.id.tv_start_answer) {        //开始答题
            EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this,
                    "cls_task_exam_desc@start_answer");
            getPresenter().startExamAnswerAct();
        } else if (viewId == R.id.tv_look_subject) {   //查看题目
            EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this,
                    "cls_task_exam_desc@start_answer");
            getPresenter().startExamAnswerAct();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getPresenter().mTitleName = getIntent().getStringExtra("taskName");
        getPresenter().mTaskId = getIntent().getStringExtra("taskId");
        // A missing extra defaults to true, which selects the view-questions button in setData.
        getPresenter().mIsTeacher = getIntent().getBooleanExtra("isTeacher", true);
        setTitle(getPresenter().mTitleName);
        getPresenter().getDataFromNet();
        // Tells listeners that this task id is now the last studied task.
        RxBus.getInstance().post(new LastStudyTaskEvent(getPresenter().mTaskId));
        EventTrackingHelper.newInstance(getApplicationContext()).updatePageLastEventLocation(this, "cls_task_exam_desc");

    }

    @Override
    public void retryLoad() {
        getPresenter().getDataFromNet();
    }

    @Override
    public void setData(ExamTaskDetailBean examTaskDetailBean) {
        showContent();
        // The title from the intent is replaced by the task name returned by the server.
        setTitle(examTaskDetailBean.getTaskInfo().getName());
        getBinding().tvPaperPro.setText(examTaskDetailBean.getTaskInfo().getDetail().getDesc());
        // Count and total score are set only when the question list is non-empty; otherwise those
        // views keep their layout text.
        if (!ArrayUtils.isEmpty(examTaskDetailBean.getTaskInfo().getDetail().getPaperModelInfo())) {
            // The total is the sum of each question's score, for example questions worth 2, 3 and
            // 5 give 10.
            int scoreCount = 0;
            for (int i = 0; i < examTaskDetailBean.getTaskInfo().getDetail().getPaperModelInfo().size(); i++) {
                scoreCount += examTaskDetailBean.getTaskInfo().getDetail().getPaperModelInfo().get(i).getScore();
            }
            getBinding().tvSubjectNum.setText(String.format(getResources().getString(com.zenlavex.common.R.string.exam_subject_num), examTaskDetailBean.getTaskInfo().getDetail().getPaperModelInfo().size()));
            getBinding().tvTotalScore.setText(String.format(getResources().getString(com.zenlavex.common.R.string.exam_subject_total_score), scoreCount));
        }
        // Only one button is made visible here; the other keeps whatever visibility the layout
        // gives it.
        if (getPresenter().mIsTeacher) {
            getBinding().tvLookSubject.setVisibility(View.VISIBLE);
        } else {
            getBinding().tvStartAnswer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        getBinding().tvStartAnswer.setOnClickListener(this);
        getBinding().tvLookSubject.setOnClickListener(this);
    }

    @Override
    protected boolean showFloatingView() {
        return true;
    }

    @Override
    protected ExamDescriptionContact.Presenter createPresenter() {
        return new ExamDescriptionContact.Presenter(this);
    }

    @Override
    public ActStudyExamDescriptionBinding initViewBinding() {
        return ActStudyExamDescriptionBinding.inflate(getLayoutInflater());
    }
}
