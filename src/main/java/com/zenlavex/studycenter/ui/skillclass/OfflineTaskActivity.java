/*
 * Shows one offline task's details (time range, place and a description loaded into a web view)
 * and lets a student move on to the next task in the course. onCreate copies the taskId and
 * isTeacher intent extras into the presenter, which fetches the detail and calls setData back; the
 * presenter also keeps the loaded bean, which onClick reads later. Clicking next either opens
 * another screen and finishes this one, reloads this screen in place for another offline task, or
 * hands live-type tasks to the presenter. Each call to setData posts a task-complete event on
 * RxBus for the current task id.
 */
package com.zenlavex.studycenter.ui.skillclass;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.common.entity.studycenter.studyclass.NextTaskBean;
import com.zenlavex.common.entity.studycenter.studyclass.OfflineTaskDetailBean;
import com.zenlavex.common.event.study.TaskCompleteEvent;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.act.BaseBindingUiActivity;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.util.UiUtils;
import com.zenlavex.studycenter.R;
import com.zenlavex.studycenter.databinding.ActStudyOfflineTaskBinding;

import java.util.HashMap;
import java.util.Map;

/**
 * Registered under an ARouter path, so other screens start it by route and pass taskId and
 * isTeacher as extras.
 */
@Route(path = "/StudyCenter/OfflineTask", extras = 100001)
public class OfflineTaskActivity extends BaseBindingUiActivity<OfflineTaskContract.OfflineTaskPresenter, ActStudyOfflineTaskBinding> implements
        OfflineTaskContract.OfflineTaskView {

    @Override
    protected OfflineTaskContract.OfflineTaskPresenter createPresenter() {
        return new OfflineTaskContract.OfflineTaskPresenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both extras must be set before getDataFromNet, because the request reads mTaskId from
        // the presenter. isTeacher defaults to true when absent, and setData then keeps the
        // next-task button hidden.
        getPresenter().mTaskId = getIntent().getStringExtra("taskId");
        getPresenter().mIsTeacher = getIntent().getBooleanExtra("isTeacher", true);
        getPresenter().getDataFromNet();

        Map<String, Object> params = new HashMap<>();
        // parseInt needs mTaskId to be a decimal integer string; a missing or non-numeric taskId
        // extra throws NumberFormatException here in onCreate.
        params.put("task_id", Integer.parseInt(getPresenter().mTaskId));
        EventTrackingHelper.newInstance(getContext()).addEvent(this, "view",
                "cls_task", "cls_task_offline", params);
    }

    @Override
    public ActStudyOfflineTaskBinding initViewBinding() {
        return ActStudyOfflineTaskBinding.inflate(getLayoutInflater());
    }

    @Override
    protected boolean showFloatingView() {
        return true;
    }

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        // Both views send clicks to this activity's onClick, which tells them apart by view id.
        getBinding().tvChapterEvaluates.setOnClickListener(this);
        getBinding().tvNextTask.setOnClickListener(this);
    }

    @Override
    public void retryLoad() {
        // Re-runs the request for the current mTaskId, which differs from the intent's id once the
        // user has moved on through a type 5 next task.
        getPresenter().getDataFromNet();
    }

    @Override
    public void setData(OfflineTaskDetailBean offlineTaskDetailBean) {
        // The presenter calls this only when the result and its task info are non-null, so
        // getTaskInfo is not checked again here. Detail may still be null, and then time and place
        // keep whatever text they already had.
        setTitle(offlineTaskDetailBean.getTaskInfo().getName());
        if (offlineTaskDetailBean.getTaskInfo().getDetail() != null) {
            // Joins start and end time with a fixed word between them, e.g. start 09:00 and end
            // 11:00 become "09:00 至 11:00".
            getBinding().tvTaskTime.setText(String.format("%s 至 %s", offlineTaskDetailBean.getTaskInfo()
                            .getDetail().getStartTime(),
                    offlineTaskDetailBean.getTaskInfo()
                            .getDetail().getEndTime()));
            getBinding().tvTaskAddress.setText(offlineTaskDetailBean.getTaskInfo()
                    .getDetail().getPlace());
        }
        if (offlineTaskDetailBean.getTaskInfo().getDetail() != null
                && !TextUtils.isEmpty(offlineTaskDetailBean.getTaskInfo().getDetail().getDesc())) {
            // When desc is empty the web view keeps whatever it showed before, which matters when
            // this screen reloads in place for another offline task.
            getBinding().webContent.initConfigs().loadDataOrUrl(offlineTaskDetailBean
                    .getTaskInfo()
                    .getDetail()
                    .getDesc());
        }

        // The button is only ever made visible here, so onClick checks the evaluation URL again
        // before opening it.
        if (!TextUtils.isEmpty(offlineTaskDetailBean.getTaskInfo().getChapterEvaluateUrl())) {
            getBinding().tvChapterEvaluates.setVisibility(View.VISIBLE);
        }
        NextTaskBean nextTaskBean = offlineTaskDetailBean.getTaskInfo().getNextTask();
        // Teachers never see the next-task button. For students it is hidden when there is no next
        // task, when the next task is type 7, or when it is type 6 with workType 1; onClick would
        // only answer those two types with a warning toast.
        if (!getPresenter().mIsTeacher) {
            if (nextTaskBean != null) {
                if (nextTaskBean.getType() == 7 ||
                        (nextTaskBean.getType() == 6 && nextTaskBean.getWorkType() == 1)) {
                    getBinding().tvNextTask.setVisibility(View.GONE);
                    getBinding().webContent.setPadding(0, 0, 0, 0);
                } else {
                    getBinding().tvNextTask.setVisibility(View.VISIBLE);
                    // While the button shows, 74dp converted to pixels is kept as the web view's
                    // bottom padding; hiding the button for types 7 and 6/1 resets the padding to
                    // zero.
                    int difference = UiUtils.dip2px(getApplicationContext(), 74);
                    getBinding().webContent.setPadding(0, 0, 0, difference);
                }
            } else {
                getBinding().tvNextTask.setVisibility(View.GONE);
            }

        } else {
            getBinding().tvNextTask.setVisibility(View.GONE);
        }
        //发送任务完成状态
        RxBus.getInstance().post(new TaskCompleteEvent(getPresenter().mTaskId));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Evaluation click: if the bean, its task info or the URL is missing, for example when
        // clicked before any load succeeded, a warning toast appears and nothing opens.
        if (R.id.tv_chapter_evaluates == v.getId()) {
            if (getPresenter().mTaskDetailBean == null || getPresenter().mTaskDetailBean.getTaskInfo() == null
                    || TextUtils.isEmpty(getPresenter().mTaskDetailBean.getTaskInfo().getChapterEvaluateUrl())) {
                showIconToastWarning(getString(com.zenlavex.common.R.string.toast_review_link_was_not_obtained_please_go_back_and_try_again));
                return;
            }

            Map<String, Object> params = new HashMap<>();
            params.put("task_id", Integer.parseInt(getPresenter().mTaskId));
            EventTrackingHelper.newInstance(getContext()).addEvent(this, "click",
                    "cls_chapter_evaluation", "cls_task_offline@chapter_evaluates", params);

            // Opens the shared web screen with the evaluation URL as its webUrl extra; this
            // activity is not finished and stays on the back stack.
            ARouterHelper.getInstance().startActivity("/Common/CommonWeb",
                    "webUrl",
                    getPresenter().mTaskDetailBean.getTaskInfo().getChapterEvaluateUrl());

        } else if (R.id.tv_next_task == v.getId()) {
            // Records this click location for tracking before any routing happens.
            EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this, "cls_task_offline@next_task");

            NextTaskBean nextTaskBean = getPresenter().mTaskDetailBean.getTaskInfo().getNextTask();
            if (TextUtils.isEmpty(String.valueOf(nextTaskBean.getId()))) {
                return;
            }
            // Routes by the next task's type. Types 1, 8 and 9, and type 6 with workType 0, open
            // their own screens and finish this one. Types 2, 3, 4 and 10 are resolved by the
            // presenter's getNextLiveDetail. Type 5 reloads this screen in place. Type 7, type 6
            // with workType 1, and any unknown type only show a toast.
            switch (getPresenter().mTaskDetailBean.getTaskInfo().getNextTask().getType()) {
                case 1: //点播
                    ARouterHelper.getInstance().startActivity("/Course/TaskByVideo",
                            "taskId", String.valueOf(nextTaskBean.getId()),
                            "taskName", nextTaskBean.getName(),
                            "isTeacher", getPresenter().mIsTeacher);
                    finish();
                    break;
                case 2:
                case 3:
                case 4:
                case 10:
                    getPresenter().getNextLiveDetail(String.valueOf(nextTaskBean.getId()));
                    break;
                case 5: //线下
                    // mTaskId must be replaced before getDataFromNet, which reads it; the page
                    // then refreshes through setData, which also posts a completion event for the
                    // new id.
                    getPresenter().mTaskId = String.valueOf(nextTaskBean.getId());
                    getPresenter().getDataFromNet();
                    break;
                case 6: //作业
                    switch (nextTaskBean.getWorkType()) {
                        case 1:
                            showIconToastWarning("该作业仅支持在PC端提交");
                            break;
                        case 0:
                            // Completed homework opens the answer list, which also needs courseId;
                            // otherwise the homework task screen opens. Either way this activity
                            // finishes.
                            if (nextTaskBean.isComplete()) {
                                ARouterHelper.getInstance().startActivity("/StudyCenter/ClockWorkAnswerList",
                                        "courseId", nextTaskBean.getCourseId(),
                                        "taskId", String.valueOf(nextTaskBean.getId()),
                                        "taskName", nextTaskBean.getName());
                            } else {
                                ARouterHelper.getInstance().startActivity("/StudyCenter/ClockWorkTask",
                                        "taskId", String.valueOf(nextTaskBean.getId()),
                                        "isTeacher", getPresenter().mIsTeacher);
                            }
                            finish();
                            break;
                        default:
                            showIconToastWarning("抱歉，未知类型，请更新到最新版或反馈给我们");
                            break;
                    }
                    break;
                case 7: //资料文件
                    showIconToastWarning("该资料仅支持在PC端查看");
                    break;
                case 8: //考试
                    ARouterHelper.getInstance().startActivity("/StudyCenter/ExamTaskDesc",
                            "taskId", String.valueOf(nextTaskBean.getId()),
                            "taskName", nextTaskBean.getName(),
                            "isTeacher", getPresenter().mIsTeacher);
                    finish();
                    break;
                case 9: //图文任务
                    ARouterHelper.getInstance().startActivity("/StudyCenter/ImageOrTextTask",
                            "taskId", String.valueOf(nextTaskBean.getId()),
                            "isTeacher", getPresenter().mIsTeacher);
                    finish();
                    break;
                default:
                    showIconToastWarning("抱歉，未知类型，请更新到最新版或反馈给我们");
            }
        }
    }

}
