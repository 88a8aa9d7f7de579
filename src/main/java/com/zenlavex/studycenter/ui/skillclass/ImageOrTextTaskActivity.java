/*
 * Shows one image-and-text task and lets a student open the chapter evaluation page or move on to
 * the next task. onCreate copies the intent's task id and teacher flag into the presenter, starts
 * the detail request and logs a view event. The presenter then calls setData, which fills the web
 * view, shows the two buttons only to non-teachers and posts a TaskCompleteEvent. Tapping the
 * next-task button routes by the next task's type. Some types open another screen and finish this
 * one, live-style types go through the presenter's getNextLiveDetail, and type 9 reloads this same
 * screen with the new id.
 */
package com.zenlavex.studycenter.ui.skillclass;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.common.entity.studycenter.studyclass.ImgOrTextTaskDetailBean;
import com.zenlavex.common.event.study.TaskCompleteEvent;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.act.BaseBindingUiActivity;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.util.UiUtils;
import com.zenlavex.studycenter.R;
import com.zenlavex.studycenter.databinding.ActStudyImageOrTextTaskBinding;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * 图文任务
 */
@Route(path = "/StudyCenter/ImageOrTextTask", extras = 100001)
public class ImageOrTextTaskActivity extends BaseBindingUiActivity<ImageOrTextTaskContract.Presenter,
        ActStudyImageOrTextTaskBinding> implements ImageOrTextTaskContract.UiView {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both values go into the presenter before getDataFromNet, because the request reads
        // mTaskId; when the isTeacher extra is missing it defaults to true, so setData keeps both
        // buttons hidden.
        getPresenter().mTaskId = getIntent().getStringExtra("taskId");
        //是班主任
        getPresenter().mIsTeacher = getIntent().getBooleanExtra("isTeacher", true);
        getPresenter().getDataFromNet();

        final Map<String, Object> eventProperties = new HashMap<>();
        // The tracking id is the string extra parsed to an int, so "1024" is sent as 1024.
        eventProperties.put("task_id", Integer.parseInt(getPresenter().mTaskId));
        EventTrackingHelper.newInstance(getContext())
                .addEvent(this, "view", "cls_task"
                        , "cls_task_richtext", eventProperties);
    }

    /**
     * Handles only the two buttons registered in setOnClickListener; other ids fall through after
     * the base class handling.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (R.id.tv_chapter_evaluates == v.getId()) {
            // The whole chain is checked before the URL is read; if the detail has not loaded or
            // has no evaluation URL, the user gets a warning toast instead.
            if (getPresenter().mTaskDetailBean != null
                    && getPresenter().mTaskDetailBean.getTaskInfo() != null
                    && !TextUtils.isEmpty(getPresenter().mTaskDetailBean.getTaskInfo().getChapterEvaluateUrl())) {
                final Map<String, Object> eventProperties = new HashMap<>();
                eventProperties.put("task_id", Integer.parseInt(getPresenter().mTaskId));
                EventTrackingHelper.newInstance(getContext())
                        .addEvent(this, "click", "cls_chapter_evaluation",
                                "cls_task_richtext@chapter_evaluates", eventProperties);

                // The URL is passed under the "webUrl" key to the common web page route.
                ARouterHelper.getInstance().startActivity("/Common/CommonWeb", "webUrl",
                        getPresenter().mTaskDetailBean.getTaskInfo().getChapterEvaluateUrl());
            } else {
                showIconToastWarning(getString(com.zenlavex.common.R.string.toast_review_link_was_not_obtained_please_go_back_and_try_again));
            }
        } else if (R.id.tv_next_task == v.getId()) {
            if (!TextUtils.isEmpty(String.valueOf(getPresenter().mNextTaskBean.getId()))) {
                // The last event location is updated before navigating, so the next page's
                // tracking can attribute the visit to this button.
                EventTrackingHelper.newInstance(getContext())
                        .updatePageLastEventLocation(this, "cls_task_richtext@next_task");

                // Cases that open another screen call finish so this task leaves the back stack;
                // toast-only cases keep the screen open.
                switch (getPresenter().mTaskDetailBean.getTaskInfo().getNextTask().getType()) {
                    case 1:
                        ARouterHelper.getInstance().startActivity("/Course/TaskByVideo",
                                "taskId", String.valueOf(getPresenter().mNextTaskBean.getId()),
                                "taskName", getPresenter().mNextTaskBean.getName(),
                                "isTeacher", getPresenter().mIsTeacher);
                        finish();
                        break;

                    case 2:
                    case 3:
                    case 4:
                    case 10:
                        // Live-style types 2, 3, 4 and 10 need the task's live detail first, so
                        // the presenter decides whether to jump and finishes this screen itself.
                        getPresenter().getNextLiveDetail(String.valueOf(getPresenter().mNextTaskBean.getId()));
                        break;

                    case 5:
                        ARouterHelper.getInstance().startActivity("/StudyCenter/OfflineTask",
                                "taskId", String.valueOf(getPresenter().mNextTaskBean.getId()),
                                "isTeacher", getPresenter().mIsTeacher);
                        finish();
                        break;

                    case 6:
                        // Type 6 is split by workType: 1 only toasts that it is PC-only; 0 opens
                        // the answer list when already complete and the task screen otherwise; any
                        // other value is treated as unknown.
                        switch (getPresenter().mNextTaskBean.getWorkType()) {
                            case 1:
                                showIconToastWarning(getString(com.zenlavex.common.R.string.toast_this_work_only_supports_submission_on_the_pc));
                                break;

                            case 0:
                                if (getPresenter().mNextTaskBean.isComplete()) {
                                    ARouterHelper.getInstance().startActivity("/StudyCenter/ClockWorkAnswerList",
                                            "courseId", getPresenter().mNextTaskBean.getCourseId(),
                                            "taskId", String.valueOf(getPresenter().mNextTaskBean.getId()),
                                            "taskName", getPresenter().mNextTaskBean.getName());
                                } else {
                                    ARouterHelper.getInstance().startActivity("/StudyCenter/ClockWorkTask",
                                            "taskId", String.valueOf(getPresenter().mNextTaskBean.getId()),
                                            "isTeacher", getPresenter().mIsTeacher);
                                }
                                finish();
                                break;

                            default:
                                showIconToastWarning(getString(com.zenlavex.common.R.string.toast_unknown_type_update_app_or_feedback));
                                break;

                        }
                        break;

                    case 7:
                        showIconToastWarning(getString(com.zenlavex.common.R.string.toast_this_work_only_supports_watch_on_the_pc));
                        break;

                    case 8:
                        ARouterHelper.getInstance().startActivity("/StudyCenter/ExamTaskDesc",
                                "taskId", String.valueOf(getPresenter().mNextTaskBean.getId()),
                                "taskName", getPresenter().mNextTaskBean.getName(),
                                "isTeacher", getPresenter().mIsTeacher);
                        finish();
                        break;

                    case 9:
                        // Type 9 is handled in place: swapping mTaskId and refetching reuses this
                        // activity, and setData then redraws and posts completion for the new id.
                        getPresenter().mTaskId = String.valueOf(getPresenter().mNextTaskBean.getId());
                        getPresenter().getDataFromNet();
                        break;

                    default:
                        showIconToastWarning(getString(com.zenlavex.common.R.string.toast_unknown_type_update_app_or_feedback));
                        break;

                }
            }
        }
    }

    @Override
    public ActStudyImageOrTextTaskBinding initViewBinding() {
        return ActStudyImageOrTextTaskBinding.inflate(getLayoutInflater());
    }

    @Override
    protected ImageOrTextTaskContract.Presenter createPresenter() {
        return new ImageOrTextTaskContract.Presenter(this);
    }

    @Override
    protected boolean showFloatingView() {
        return true;
    }

    /**
     * Re-runs the fetch with whatever mTaskId now holds, so after a type 9 switch a retry reloads
     * the new task.
     */
    @Override
    public void retryLoad() {
        getPresenter().getDataFromNet();
    }

    @Override
    public void setData(ImgOrTextTaskDetailBean taskDetailBean) {
        // The presenter calls this only after checking that the task info's detail and imageText
        // are non-null.
        setTitle(taskDetailBean.getTaskInfo().getName());

        // A non-null but empty imageText skips loading and leaves the web view as it was.
        if (!TextUtils.isEmpty(taskDetailBean.getTaskInfo().getDetail().getImageText())) {
            getBinding().webContent.initConfigs().loadDataOrUrl(taskDetailBean.getTaskInfo().getDetail().getImageText());
        }

        // Both action buttons are offered only to students. After the visibility changes, a
        // TaskCompleteEvent with the current task id is posted so other screens can update this
        // task's completion state.
        if (!getPresenter().mIsTeacher) {
            if (getPresenter().mNextTaskBean != null) {
                // The button is shown unless the next task is type 7, or type 6 with workType 1;
                // these are the cases onClick would only answer with a PC-only toast. Showing it
                // adds a 74dp bottom padding to the web view so the button does not cover the
                // content.
                if (getPresenter().mNextTaskBean.getType() != 7
                        && !(getPresenter().mNextTaskBean.getType() == 6
                        && getPresenter().mNextTaskBean.getWorkType() == 1)) {
                    getBinding().tvNextTask.setVisibility(View.VISIBLE);
                    getBinding().webContent.setPadding(0, 0, 0, UiUtils.dip2px(getApplicationContext(), 74));
                }
            } else {
                // When a next task exists but is excluded above, visibility is left as the layout
                // set it.
                getBinding().tvNextTask.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(taskDetailBean.getTaskInfo().getChapterEvaluateUrl())) {
                getBinding().tvChapterEvaluates.setVisibility(View.VISIBLE);
            }
        }

        //修改任务完成状态
        RxBus.getInstance().post(new TaskCompleteEvent(getPresenter().mTaskId));
    }

    /**
     * Registers both buttons with this activity so their taps reach onClick.
     */
    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        getBinding().tvChapterEvaluates.setOnClickListener(this);
        getBinding().tvNextTask.setOnClickListener(this);
    }
}
