/*
 * Shows the student's to-do items as a list with a shimmering skeleton placeholder, and routes a
 * tap on each item to the matching dialog or screen. The fragment loads nothing itself: getData is
 * empty and no presenter is created, so the list arrives from outside through setData, which also
 * hides the skeleton. Many items call back into the host StudentStudyPageActivity for dialogs and
 * live details, and do nothing under any other host. Task-type items share handleTaskClick, which
 * maps the task type code to a route opened with isTeacher false, and most taps record a tracking
 * event location first.
 */
package com.zenlavex.studycenter.ui.skillclass;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.zenlavex.common.R;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.frag.BaseBindingListFragment;
import com.zenlavex.common.utils.QdAppUtils;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.databinding.CommonRefreshListBinding;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.listener.OnItemClickListener;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.studycenter.enity.TodoTaskMultiItemEntity;
import com.zenlavex.studycenter.ui.adapter.TodoTaskAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TodoTaskListFragment extends BaseBindingListFragment<BasePresenter, CommonRefreshListBinding, TodoTaskMultiItemEntity, TodoTaskAdapter> {

    /**
     * Placeholder rows bound over the list in onViewCreated; showLoadingView shows them again and
     * setData hides them.
     */
    private SkeletonScreen   skeletonScreen;
    /**
     * Remembered per fragment instance: the first study-plan tap shows the guide dialog, every
     * later tap the plan list dialog.
     */
    private boolean          studyPlanGuideShown;
    /**
     * Last list handed to setData, re-applied in onViewCreated when the data arrived before the
     * view existed.
     */
    private List<TodoTaskMultiItemEntity> pendingDataList;

    @Override
    public CommonRefreshListBinding initViewBinding() {
        return CommonRefreshListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; data is pushed in through setData instead of being requested here.
        return null;
    }

    @Override
    protected TodoTaskAdapter createAdapter() {
        return new TodoTaskAdapter(mRvList);
    }

    @Override
    protected boolean isEnableLoadMore() {
        // Load-more and page refresh are both off because the whole list is replaced by setData.
        return false;
    }

    @Override
    protected boolean isEnablePageRefresh() {
        return false;
    }

    @Override
    protected void getData() {

    }

    @Override
    protected Drawable getItemDecoration() {
        return null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initItemClickListener();
        mRvList.setBackgroundColor(ContextCompat.getColor(getContext().getApplicationContext(), com.zenlavex.lib_base.R.color.white));

        // The skeleton wraps the real adapter with the to-do skeleton layout, showing 3
        // placeholder rows with a 30-degree shimmer over 1800 ms until setData hides it.
        skeletonScreen = Skeleton.bind(mRvList)
                .adapter(getAdapter())
                .shimmer(true)
                .angle(30)
                .color(com.zenlavex.lib_base.R.color.white_fafafa)
                .frozen(true)
                .duration(1800)
                .count(3)
                .load(com.zenlavex.studycenter.R.layout.item_todo_task_skeleton)
                .show();

        // Applies a list that came in before the view was created; this runs after the skeleton is
        // bound so setData's hide removes the placeholder that was just shown.
        if (pendingDataList != null) {
            setData(pendingDataList);
        }

    }

    private void initItemClickListener() {
        setOnItemClickListener(new OnItemClickListener<TodoTaskAdapter, TodoTaskMultiItemEntity>() {
            @Override
            protected void onItemClick(TodoTaskAdapter adapter, View view, int position, TodoTaskMultiItemEntity item) {
                // Taps are ignored when the user is not logged in or the row has no item.
                if (!QdAppUtils.checkLogin() || item == null) {
                    return;
                }

                switch (item.getTodoType()) {
                    case TodoTaskMultiItemEntity.TodoType.ADD_TEACHER_WE_CHAT:

                        // Dialog-type items need the host activity; under any other host the tap
                        // does nothing.
                        if (getActivity() != null && getActivity() instanceof StudentStudyPageActivity) {
                            ((StudentStudyPageActivity) getActivity()).showAddTeacherWeChatDialog();
                        }
                        break;
                    case TodoTaskMultiItemEntity.TodoType.WE_CHAT_REMIND:

                        if (getActivity() != null && getActivity() instanceof StudentStudyPageActivity) {
                            // Records the event location before the activity checks whether the
                            // WeChat account is followed.
                            EventTrackingHelper.newInstance(getContext())
                                    .updatePageLastEventLocation(TodoTaskListFragment.this, "cls_student_class_learn_home@todo_we_chat_remind");
                            ((StudentStudyPageActivity) getActivity()).checkAttentionWeChat();
                        }
                        break;
                    case TodoTaskMultiItemEntity.TodoType.LAST_TASK:
                        // The last-task item gets its own tracking location, then routes like any
                        // task by its task type.
                        EventTrackingHelper.newInstance(getContext())
                                .updatePageLastEventLocation(TodoTaskListFragment.this, "cls_student_class_learn_home@todo_last_task");
                        handleTaskClick(item);
                        break;
                    // Today's live, homework and offline items share one tracking location but
                    // still route by their own task type in handleTaskClick.
                    case TodoTaskMultiItemEntity.TodoType.TODAY_LIVE_TASK:
                    case TodoTaskMultiItemEntity.TodoType.TODAY_WORK:
                    case TodoTaskMultiItemEntity.TodoType.OFFLINE_TASK:
                        EventTrackingHelper.newInstance(getContext())
                                .updatePageLastEventLocation(TodoTaskListFragment.this, "cls_student_class_learn_home@todo_today_task");
                        handleTaskClick(item);
                        break;
                    case TodoTaskMultiItemEntity.TodoType.STUDY_PLAN:

                        if (getActivity() != null && getActivity() instanceof StudentStudyPageActivity) {

                            if (!studyPlanGuideShown) {
                                ((StudentStudyPageActivity) getActivity()).showStudyPlanGuideDialog();
                                studyPlanGuideShown = true;
                            } else {
                                ((StudentStudyPageActivity) getActivity()).showStudyPlanListDialog();
                            }
                        }

                        break;
                    case TodoTaskMultiItemEntity.TodoType.LIVE_QA:

                        if (getActivity() != null && getActivity() instanceof StudentStudyPageActivity) {
                            ((StudentStudyPageActivity) getActivity()).showLiveQaListDialog();
                        }
                        break;

                    case TodoTaskMultiItemEntity.TodoType.EVALUATION:
                        // The evaluation tap sends an explicit click event carrying the course id,
                        // then opens the item's jump URL in the common web page.
                        Map<String, Object> params = new HashMap<>();
                        params.put("course_id", item.getCourseId());
                        EventTrackingHelper.newInstance(getContext())
                                .addEvent(TodoTaskListFragment.this, "click", "cls_class_evaluation", "cls_student_class_learn_home@todo_evaluation", params);
                        ARouterHelper.getInstance().startActivity("/Common/CommonWeb", "webUrl", item.getJumpUrl());
                        break;
                    case TodoTaskMultiItemEntity.TodoType.CERTIFICATE:
                        EventTrackingHelper.newInstance(getContext())
                                .updatePageLastEventLocation(TodoTaskListFragment.this, "cls_student_class_learn_home@todo_receive_certificate");
                        // Opens the diploma screen for the item's course with isReceive false.
                        ARouterHelper.getInstance().startActivity("/StudyCenter/Diploma", "courseId", item.getCourseId(), "isReceive", false);
                        break;
                }
            }
        });
    }

    private void handleTaskClick(TodoTaskMultiItemEntity item) {

        if (item == null) {
            return;
        }

        // Uses the same type codes as the teacher-side arrangement list, but passes the item's
        // task id as is and isTeacher false.
        switch (item.getTaskType()) {
            case 1:
                // 视频课
                ARouterHelper.getInstance().startActivity("/Course/TaskByVideo", "taskId", item.getTaskId(), "taskName", item.getDescContent(), "isTeacher", false);
                break;

            case 2:
            case 3:
            case 4:
            case 10:
                // 直播
                if (getActivity() != null && getActivity() instanceof StudentStudyPageActivity) {
                    ((StudentStudyPageActivity) getActivity()).getLiveDetail(item.getTaskId());
                }
                break;

            case 5:
                // 线下
                ARouterHelper.getInstance().startActivity("/StudyCenter/OfflineTask", "taskId", item.getTaskId(), "isTeacher", false);
                break;

            case 6:
                // 作业/打卡
                switch (item.getWorkType()) {
                    case 0:
                        // 打卡作业
                        if (item.isComplete()) {
                            ARouterHelper.getInstance().startActivity("/StudyCenter/ClockWorkAnswerList", "courseId", item.getCourseId(), "taskId", item.getTaskId(), "taskName", item.getDescContent());
                        } else {
                            ARouterHelper.getInstance().startActivity("/StudyCenter/ClockWorkTask", "taskId", item.getTaskId(), "isTeacher", false);
                        }
                        break;
                    case 1:
                        showIconToastWarning(getString(R.string.toast_this_work_only_supports_submission_on_the_pc));
                        break;

                    default:
                        showIconToastWarning(getString(R.string.toast_unknown_type_update_app_or_feedback));
                        break;
                }
                break;

            case 7:
                // Type 7 only gets a toast pointing the user to the PC.
                showIconToastWarning(getString(R.string.support_pc_look_data));

                break;

            case 8:
                // 测试
                ARouterHelper.getInstance().startActivity("/StudyCenter/ExamTaskDesc", "taskId", item.getTaskId(), "taskName", item.getDescContent(), "isTeacher", false);
                break;
            case 9:
                // 图文任务
                ARouterHelper.getInstance().startActivity("/StudyCenter/ImageOrTextTask", "taskId", item.getTaskId(), "isTeacher", false);
                break;

            default:
                showIconToastWarning(getString(R.string.toast_unknown_type_update_app_or_feedback));
                break;
        }
    }

    /**
     * Can be called before or after the view exists; each call replaces the stored list, so only
     * the latest one is applied in onViewCreated.
     */
    public void setData(List<TodoTaskMultiItemEntity> dataList) {
        // Kept for onViewCreated: the list may come before this tab's view (and its adapter) exists.
        pendingDataList = dataList;
        // Without an adapter the list is only stored, and onViewCreated applies it later.
        if (getAdapter() == null) {
            return;
        }

        // When ArrayUtils reports the list empty, the empty view is shown and the adapter keeps
        // the rows it already had.
        if (ArrayUtils.isEmpty(dataList)) {
            showEmptyView();
        } else {
            showContent();

            if (getAdapter() != null) {
                getAdapter().setNewData(dataList);
            }
        }

        // The skeleton is hidden on every call that reaches this point, whether the list was empty
        // or not.
        if (null != skeletonScreen) {
            skeletonScreen.hide();
        }
    }

    @Override
    public void showLoadingView() {
        if (null != skeletonScreen) {
            skeletonScreen.show();
        }
    }
}
