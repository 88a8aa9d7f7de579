/*
 * Runs one clock-in work task: it loads the task through the presenter, lists its work items for
 * input, and submits the answers as JSON. The launch extras taskId and isTeacher are stored on the
 * presenter, which also holds the loaded task detail and course id that later clicks read.
 * Teachers get the item list without the submit footer, and the next-task button is hidden for
 * them. After a successful submit the list is replaced by a success panel, the follow-up buttons
 * may appear, and a TaskCompleteEvent is posted; gotoNextTask then opens the next task's screen
 * according to its type.
 */
package com.zenlavex.studycenter.ui.skillclass;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.zenlavex.common.R;
import com.zenlavex.common.entity.studycenter.studyclass.ClockWorkAnswerBean;
import com.zenlavex.common.entity.studycenter.studyclass.ClockWorkTaskDetailBean;
import com.zenlavex.common.entity.studycenter.studyclass.NextTaskBean;
import com.zenlavex.common.event.study.LastStudyTaskEvent;
import com.zenlavex.common.event.study.TaskCompleteEvent;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.act.BaseBindingUiActivity;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.util.KeyboardUtils;
import com.zenlavex.studycenter.databinding.ActStudyClockWorkBinding;
import com.zenlavex.studycenter.ui.adapter.ClockWorkListAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/StudyCenter/ClockWorkTask", extras = 100001)
public class ClockWorkActivity extends BaseBindingUiActivity<ClockWorkContract.Presenter, ActStudyClockWorkBinding>
        implements ClockWorkContract.UiView {

    /**
     * Created in setData only when the task has work items and otherwise stays null, which onClick
     * checks before submitting.
     */
    private ClockWorkListAdapter clockWorkAdapter;

    @Override
    protected ClockWorkContract.Presenter createPresenter() {
        return new ClockWorkContract.Presenter(this);
    }

    @Override
    public ActStudyClockWorkBinding initViewBinding() {
        return ActStudyClockWorkBinding.inflate(getLayoutInflater());
    }

    @Override
    protected boolean showFloatingView() {
        return true;
    }

    @Override
    protected int floatingViewOffsetBottom() {
        return 0;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These presenter fields are set before getDataFromNet so the request and its later
        // callbacks work with this task and role.
        getPresenter().mTaskId = getIntent().getStringExtra("taskId");
        getPresenter().mIsTeacher = getIntent().getBooleanExtra("isTeacher", false);
        if (getPresenter().mIsTeacher) {
            getBinding().tvStudyNext.setVisibility(View.GONE);
        }

        getPresenter().getDataFromNet();

        setListener();

        // Announces this task as the last one opened, before its data has loaded.
        RxBus.getInstance().post(new LastStudyTaskEvent(getPresenter().mTaskId));

        Map<String, Object> objectMap = new HashMap<>();
        // taskId must be a numeric string here, because Integer.parseInt throws for a missing or
        // non-numeric extra.
        objectMap.put("task_id", Integer.parseInt(getPresenter().mTaskId));
        EventTrackingHelper.newInstance(getContext()).addEvent(this, "view", "cls_task", "cls_task_clock_work", objectMap);
    }

    @Override
    public void retryLoad() {
        // A retry reruns the same detail request with the taskId already stored on the presenter.
        getPresenter().getDataFromNet();
    }

    @Override
    public void setData(ClockWorkTaskDetailBean data) {
        setTitle(data.getTaskInfo().getName());
        // The course id is kept on the presenter next to the task detail.
        getPresenter().mCourseId = data.getTaskInfo().getCourseId();
        if (data.getTaskInfo().getDetail() != null) {
            List<ClockWorkTaskDetailBean.TaskInfoBean.DetailBean.WorkInfoBean> workInfoBeans = data.getTaskInfo().getDetail().getWorkInfo();
            // Each call builds the list with a new adapter; a missing detail or work list shows
            // the empty view instead.
            if (workInfoBeans != null) {
                getBinding().rvClockWork.setHasFixedSize(true);
                getBinding().rvClockWork.setItemAnimator(new DefaultItemAnimator());
                getBinding().rvClockWork.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
                clockWorkAdapter = new ClockWorkListAdapter(getBinding().rvClockWork, workInfoBeans, getPresenter().mIsTeacher);
                // Only students get the submit footer, and its button is wired to this activity's
                // onClick, which recognises it by view id.
                if (!getPresenter().mIsTeacher) {
                    View mFooter = getLayoutInflater().inflate(com.zenlavex.studycenter.R.layout.layout_clock_submit, null);
                    TextView tv_submit_answer = mFooter.findViewById(com.zenlavex.studycenter.R.id.tv_submit_answer);
                    clockWorkAdapter.addFooterView(mFooter);
                    tv_submit_answer.setOnClickListener(this);
                }
                // Taps on child views of items only show a warning to use the PC, and nothing else
                // happens on the phone.
                clockWorkAdapter.setOnItemChildClickListener((adapter, view, position) -> showIconToastWarning(getString(R.string.please_pc_download)));
            } else {
                showEmptyView();
            }
        } else {
            showEmptyView();
        }
    }

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        // The two follow-up buttons are routed to onClick in addition to whatever the superclass
        // registers.
        getBinding().tvChapterEvaluates.setOnClickListener(this);
        getBinding().tvStudyNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        if (com.zenlavex.studycenter.R.id.tv_submit_answer == v.getId()) {
            if (clockWorkAdapter != null) {
                // Every recorded input must be non-blank: spaces are trimmed and stripped before
                // the length check, so "  a b " passes as "ab", while "   " becomes empty, shows a
                // warning and stops the submit. Only entries present in the map are checked.
                Map<Integer, String> inputRecordMap = clockWorkAdapter.getInputRecordMap();
                List<String> mValueList = new ArrayList<>(inputRecordMap.values());
                for (int i = 0; i < mValueList.size(); i++) {
                    String str = mValueList.get(i);
                    str = str.trim().replace(" ", "");
                    if (str.length() == 0) {
                        showIconToastWarning(getString(R.string.please_completed_commit));
                        return;
                    }
                }

                // Each map entry becomes one answer with empty file fields, and the map key
                // becomes its sort position.
                List<ClockWorkAnswerBean> answerBeanList = new ArrayList<>();
                for (Map.Entry<Integer, String> entry : inputRecordMap.entrySet()) {
                    ClockWorkAnswerBean bean = new ClockWorkAnswerBean();
                    bean.setContent(entry.getValue());
                    bean.setFileName("");
                    bean.setFileUrl("");
                    bean.setSort(entry.getKey());
                    answerBeanList.add(bean);
                }

                // 根据sort排序
                Collections.sort(answerBeanList, (o1, o2) -> o1.getSort() - o2.getSort());

                // Because the answers were sorted by position first, the JSON array follows the
                // item order whatever the map's iteration order was; the resulting string is
                // passed to submitWork.
                String data = new Gson().toJson(answerBeanList);

                getPresenter().submitWork(data);
            }
        } else if (com.zenlavex.studycenter.R.id.tv_chapter_evaluates == v.getId()) {// 点击章节评价
            // Without a loaded task or an evaluation URL the user gets a warning and no web page
            // is opened.
            if (getPresenter().mTaskDetailBean == null || getPresenter().mTaskDetailBean.getTaskInfo() == null ||
                    TextUtils.isEmpty(getPresenter().mTaskDetailBean.getTaskInfo().getChapterEvaluateUrl())) {
                showIconToastWarning(getString(R.string.toast_review_link_was_not_obtained_please_go_back_and_try_again));
                return;
            }

            Map<String, Object> objectMap = new HashMap<>();
            objectMap.put("task_id", Integer.parseInt(getPresenter().mTaskId));
            EventTrackingHelper.newInstance(getContext()).addEvent(this, "click", "cls_chapter_evaluation", "cls_task_clock_work@chapter_evaluates", objectMap);

            // The evaluation page opens in the shared web screen with the URL as its webUrl extra.
            ARouterHelper.getInstance().startActivity("/Common/CommonWeb", "webUrl", getPresenter().mTaskDetailBean.getTaskInfo().getChapterEvaluateUrl());
        } else if (com.zenlavex.studycenter.R.id.tv_study_next == v.getId()) {// 继续学习（下一个任务）
            gotoNextTask();
        }
    }

    @Override
    public void submitWorkSuccess() {
        // The input list is hidden and the success panel shown in its place.
        getBinding().rvClockWork.setVisibility(View.GONE);
        getBinding().rlySubmitWorkOk.setVisibility(View.VISIBLE);

        if (!getPresenter().mIsTeacher) {
            // Follow-up buttons are only revealed to students, based on the task detail the
            // presenter loaded.
            NextTaskBean taskBean = getPresenter().mTaskDetailBean.getTaskInfo().getNextTask();
            // For a next task of type 7, or of type 6 with work type 1, the next button's
            // visibility is left unchanged rather than set; a type 6 task with work type 0 shows
            // it.
            if (taskBean != null) {
                // 类型7及仅PC端可查看的打卡任务不显示继续学习
                if (taskBean.getType() != 7 && (taskBean.getType() != 6 || taskBean.getWorkType() != 1)) {
                    getBinding().tvStudyNext.setVisibility(View.VISIBLE);
                }
            } else {
                getBinding().tvStudyNext.setVisibility(View.GONE);
            }

            // The chapter-evaluation button appears only when the detail has a non-empty
            // evaluation URL.
            if (getPresenter().mTaskDetailBean != null && getPresenter().mTaskDetailBean.getTaskInfo() != null &&
                    !TextUtils.isEmpty(getPresenter().mTaskDetailBean.getTaskInfo().getChapterEvaluateUrl())) {
                getBinding().tvChapterEvaluates.setVisibility(View.VISIBLE);
            }
        }

        // Posted for teachers and students alike, after the UI has been switched.
        RxBus.getInstance().post(new TaskCompleteEvent(getPresenter().mTaskId));
    }

    /**
     * Y position of the last ACTION_DOWN on the work list, shared by the touch events of one
     * gesture.
     */
    private float touchStartY;

    private void setListener() {
        // Hides the soft keyboard once a drag moves more than 20 pixels vertically from where it
        // started: a press at y=100 followed by a move to y=125 differs by 25 and hides it.
        // Returning false leaves the event to the RecyclerView, so scrolling still works.
        getBinding().rvClockWork.setOnTouchListener((v, event) -> {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    touchStartY = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (Math.abs(event.getY() - touchStartY) > 20) {
                        KeyboardUtils.hideSoftInput(ClockWorkActivity.this, v);
                    }
                    break;
            }
            return false;
        });
    }

    private void gotoNextTask() {
        // Records the next-task location for tracking before navigating.
        EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this, "cls_task_clock_work@next_task");

        NextTaskBean taskBean = getPresenter().mTaskDetailBean.getTaskInfo().getNextTask();
        if (TextUtils.isEmpty(String.valueOf(taskBean.getId()))) {
            return;
        }
        // Dispatches on the next task's type. Types 1, 5, 8, 9 and 6 with work type 0 open their
        // screen and finish this one. Types 2, 3, 4 and 10 go through the presenter's
        // getNextLiveDetail without finishing here, type 7 and other type 6 tasks only show a
        // warning, and any other type does nothing.
        switch (getPresenter().mTaskDetailBean.getTaskInfo().getNextTask().getType()) {
            case 2:
            case 3:
            case 4:
            case 10:
                getPresenter().getNextLiveDetail(String.valueOf(taskBean.getId()));
                break;
            case 1: // 视频任务
                ARouterHelper.getInstance().startActivity("/Course/TaskByVideo",
                        "taskId", String.valueOf(taskBean.getId()), "taskName", taskBean.getName(),
                        "isTeacher", getPresenter().mIsTeacher);
                finish();
                break;
            case 6: // 打卡任务
                // A clock task that is already complete opens its answer list; otherwise this same
                // route is opened for it.
                switch (taskBean.getWorkType()) {
                    case 0:
                        if (taskBean.isComplete()) {
                            ARouterHelper.getInstance().startActivity("/StudyCenter/ClockWorkAnswerList",
                                    "courseId", taskBean.getCourseId(), "taskId", String.valueOf(taskBean.getId()),
                                    "taskName", taskBean.getName());
                        } else {
                            ARouterHelper.getInstance().startActivity("/StudyCenter/ClockWorkTask",
                                    "taskId", String.valueOf(taskBean.getId()), "isTeacher", getPresenter().mIsTeacher);
                        }
                        finish();
                        break;
                    case 1:
                        showIconToastWarning(getString(R.string.next_task_pc_look_data));
                        break;
                    default:
                        showIconToastWarning(getString(R.string.unknown_type));
                        break;
                }
                break;
            case 9: // 图文
                ARouterHelper.getInstance().startActivity("/StudyCenter/ImageOrTextTask",
                        "taskId", String.valueOf(taskBean.getId()), "isTeacher", getPresenter().mIsTeacher);
                finish();
                break;
            case 8: // 考试
                ARouterHelper.getInstance().startActivity("/StudyCenter/ExamTaskDesc",
                        "taskId", String.valueOf(taskBean.getId()), "taskName", taskBean.getName(), "isTeacher", getPresenter().mIsTeacher);
                finish();
                break;
            case 5: // 线下任务
                ARouterHelper.getInstance().startActivity("/StudyCenter/OfflineTask",
                        "taskId", String.valueOf(taskBean.getId()), "isTeacher", getPresenter().mIsTeacher);
                finish();
                break;
            case 7:
                showIconToastWarning(getString(R.string.next_task_pc_look_data));
                break;
        }
    }
}
