/*
 * Shows a course's task groups and their chapters in an expandable list on the student side, and
 * opens the screen that matches each chapter's type when it is tapped. onViewCreated reads
 * courseId from the hosting activity's intent, asks the presenter for the list and subscribes to
 * bus events. The presenter answers through notifyMyTaskList, which builds a new adapter, binds
 * the child click listener again and expands the group holding the last studied task. Last-study
 * and task-complete events reload the whole list, while download and cache-deletion events only
 * redraw the rows. performanceEndTime is stored by updatePerformanceEndTime and handed on when a
 * download of this course starts.
 */
package com.zenlavex.studycenter.ui.skillclass;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlavex.common.R;
import com.zenlavex.common.entity.studycenter.studyclass.MyTaskBean;
import com.zenlavex.common.event.download.DeleteDownloadCacheEvent;
import com.zenlavex.common.event.download.DownloadVideoListenerEvent;
import com.zenlavex.common.event.study.LastStudyTaskEvent;
import com.zenlavex.common.event.study.TaskCompleteEvent;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.frag.BaseBindingFragment;
import com.zenlavex.common.utils.QdAppUtils;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.studycenter.databinding.FragStudyTaskListBinding;
import com.zenlavex.studycenter.ui.adapter.TaskExListExAdapter;

import java.util.ArrayList;
import java.util.List;

public class TaskListFragment extends BaseBindingFragment<TaskListFragContract.Presenter, FragStudyTaskListBinding>
        implements TaskListFragContract.UiView {

    /**
     * Read from the activity intent, with -1 when the extra is missing. Every reload and the
     * download filter use this value.
     */
    private int courseId;
    /**
     * Starts as an empty list so the click listener's size check works before any data arrives.
     * Each successful load assigns the bean's own list to this field.
     */
    private List<MyTaskBean.TaskListBean> taskList = new ArrayList<>();
    /**
     * Stays null until the first non-empty load, so the download and cache handlers check it
     * before redrawing.
     */
    private TaskExListExAdapter taskAdapter;

    /**
     * Zero until updatePerformanceEndTime is called, and passed unchanged to cacheVideoTaskDetail.
     */
    private long performanceEndTime;

    /** RxBus事件监听处理 */
    private void subscribeRxBusEvents() {
        /** 最近学习任务更新 */
        RxBus.getInstance().toObservable(this, LastStudyTaskEvent.class).subscribe(event -> {
            // Fetches the whole list again, so notifyMyTaskList recomputes which chapter is marked
            // as last studied.
            getPresenter().getTaskList(courseId);
        }).isDisposed();

        /** 任务完成 */
        RxBus.getInstance().toObservable(this, TaskCompleteEvent.class).subscribe(event -> {
            // A completed task changes the list data, so the list is fetched again rather than
            // patched in place.
            getPresenter().getTaskList(courseId);
        }).isDisposed();

        /** 下载事件 */
        RxBus.getInstance().toObservable(this, DownloadVideoListenerEvent.class).subscribe(event -> {
            if (event != null) {
                switch (event.getEventType()) {
                    case DownloadVideoListenerEvent.DownloadEventType.DOWNLOAD_START:
                        // Only sections whose course id equals this fragment's courseId and whose
                        // course type is 5 are cached. Events for other courses fall through to
                        // the break.
                        if (event.getSectionInfo() != null
                                && courseId == event.getSectionInfo().getCourseId()
                                && 5 == event.getSectionInfo().getCourseType()) {
                            // Hands the section id, the stored performanceEndTime and the whole
                            // section info to the presenter.
                            getPresenter()
                                    .cacheVideoTaskDetail(
                                            event.getSectionInfo().getSectionId(),
                                            performanceEndTime,
                                            event.getSectionInfo());
                        }
                        break;
                    case DownloadVideoListenerEvent.DownloadEventType.DOWNLOAD_SUCCESS:
                    case DownloadVideoListenerEvent.DownloadEventType.DOWNLOAD_FAIL:
                        // Success and failure both only redraw the existing rows. No reload is
                        // requested.
                        if (taskAdapter != null) {
                            taskAdapter.notifyDataSetChanged();
                        }
                        break;
                    default:
                        break;
                }
            }
        }).isDisposed();

        /** 缓存被删除，更新列表显示 */
        RxBus.getInstance().toObservable(this, DeleteDownloadCacheEvent.class).subscribe(event -> {
            // This null check covers a deletion that arrives before the first successful load.
            if (taskAdapter != null) {
                taskAdapter.notifyDataSetChanged();
            }
        }).isDisposed();
    }

    /** 绑定子项的点击事件 */
    private void bindChildClickListener() {
        // Runs after each adapter swap in notifyMyTaskList, so the listener is registered again on
        // every load.
        getBinding().elvMyTask.setOnChildClickListener(
                (ExpandableListView.OnChildClickListener)
                        (parent, v, groupPosition, childPosition, id) -> {
                            // Ignores a group index that lies past the current list. The child
                            // index is used as it comes.
                            if (taskList.size() > groupPosition) {
                                openChapterTask(
                                        taskList.get(groupPosition)
                                                .getChapters()
                                                .get(childPosition));
                            }
                            // Returning true tells the ExpandableListView that the click was
                            // handled.
                            return true;
                        });
    }

    /**
     * 开启课时
     *
     * @param bean
     */
    private void openChapterTask(MyTaskBean.TaskListBean.ChaptersBean bean) {
        // Every branch below runs only when checkLogin returns true. Otherwise the tap does
        // nothing here.
        if (QdAppUtils.checkLogin()) {
            // Records this tap location for event tracking before any navigation or warning.
            EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this, "cls_student_class_learn_home@task_items");
            /** 任务是否已解锁 */
            if (bean.isIsUnlock()) {
                // The routes below all take the task id as a string, and they pass isTeacher as
                // false wherever it is sent.
                switch (bean.getType()) {
                        /** 视频 */
                    case 1:
                        ARouterHelper.getInstance()
                                .startActivity(
                                        "/Course/TaskByVideo",
                                        "taskId", String.valueOf(bean.getId()),
                                        "taskName", bean.getName(),
                                        "isTeacher", false);
                        break;
                        /** 直播 */
                    case 2:
                    case 3:
                    case 4:
                    case 10:
                        /** 立即进入 */
                        if (bean.isIsEntry()) {
                            // Entry goes through the host activity only when the host is a
                            // StudentStudyPageActivity. In any other host the tap does nothing.
                            if (getActivity() != null
                                    && getActivity() instanceof StudentStudyPageActivity) {
                                ((StudentStudyPageActivity) getActivity())
                                        .getLiveDetail(String.valueOf(bean.getId()));
                            }
                        } else {
                            // A chapter whose isIsEntry is false shows a warning instead of
                            // entering.
                            showIconToastWarning(getString(R.string.toast_live_not_start));
                        }
                        break;

                        /** 实体课 */
                    case 5:
                        ARouterHelper.getInstance()
                                .startActivity(
                                        "/StudyCenter/OfflineTask",
                                        "taskId", String.valueOf(bean.getId()),
                                        "isTeacher", false);
                        break;
                        /** 打卡 */
                    case 6:
                        // Work type 0 is handled on the device. Type 1 shows the
                        // support_pc_commit_work message, and any other value shows the
                        // unknown-type warning.
                        switch (bean.getWorkType()) {
                                /** 移动端打卡 */
                            case 0:
                                // A completed item opens the answer list with courseId as an int
                                // plus the task id and name. An incomplete item opens the task
                                // itself.
                                if (bean.isIsComplete()) {
                                    // 解答列表
                                    ARouterHelper.getInstance()
                                            .startActivity(
                                                    "/StudyCenter/ClockWorkAnswerList",
                                                    "courseId",
                                                    courseId,
                                                    "taskId",
                                                    String.valueOf(bean.getId()),
                                                    "taskName",
                                                    bean.getName());
                                } else {
                                    ARouterHelper.getInstance()
                                            .startActivity(
                                                    "/StudyCenter/ClockWorkTask", "taskId", String.valueOf(bean.getId()), "isTeacher", false);
                                }
                                break;
                            case 1:
                                showIconToastWarning(getString(R.string.support_pc_commit_work));
                                break;
                            default:
                                showIconToastWarning(getString(R.string.unknown_type));
                        }
                        break;

                        /** 下载资料 */
                    case 7:
                        // A fileType of 0 picks the support_pc_look_data message and any other
                        // value picks support_pc_download_data. No screen is opened for this type.
                        int fileType = bean.getFileType();
                        showIconToastWarning(
                                getString(
                                        fileType == 0
                                                ? R.string.support_pc_look_data
                                                : R.string.support_pc_download_data));
                        break;
                        /** 考试 */
                    case 8:
                        ARouterHelper.getInstance()
                                .startActivity(
                                        "/StudyCenter/ExamTaskDesc",
                                        "taskId", String.valueOf(bean.getId()),
                                        "taskName", bean.getName(),
                                        "isTeacher", false);
                        break;
                        /** 图文 */
                    case 9:
                        ARouterHelper.getInstance()
                                .startActivity(
                                        "/StudyCenter/ImageOrTextTask",
                                        "taskId", String.valueOf(bean.getId()),
                                        "isTeacher", false);
                        break;
                    // Any type not listed above lands here.
                    default:
                        // 未知类型
                        showIconToastWarning(
                                getString(R.string.toast_unknown_type_update_app_or_feedback));
                        break;
                }
            } else {
                // A locked chapter only gets a warning, whatever its type.
                showIconToastWarning(getString(R.string.toast_the_task_is_unlocked_before_learning));
            }
        }
    }

    @Override
    public void notifyMyTaskList(MyTaskBean bean, boolean isSuccess) {
        // A failed request and a successful one with a null bean or no groups both end in the same
        // empty view.
        if (isSuccess) {
            showContent();
            if (bean != null && !ArrayUtils.isEmpty(bean.getTaskList())) {
                // The old adapter is discarded and a new one is built around this list, with
                // courseId and a mode value of 2.
                taskList = bean.getTaskList();
                taskAdapter = new TaskExListExAdapter(getContext(), courseId, taskList, 2);
                getBinding().elvMyTask.setAdapter(taskAdapter);
                bindChildClickListener();
                // When a last studied task exists, every group's chapters are searched for an id
                // equal to its task id.
                if (bean.getLastStudyTask() != null) {
                    // 默认展开，滚动到对应学习的课时
                    for (int i = 0; i < taskList.size(); i++) {
                        if (taskList.get(i).getChapters() != null
                                && taskList.get(i).getChapters().size() > 0) {
                            for (int k = 0; k < taskList.get(i).getChapters().size(); k++) {
                                if (taskList.get(i).getChapters().get(k).getId()
                                        == bean.getLastStudyTask().getTaskId()) {
                                    // 第i项的第k项是查找的，展开第i项，并使第k项获取焦点
                                    getBinding().elvMyTask.expandGroup(i);
                                    // Group i is expanded and selected, then child k is selected
                                    // with expansion allowed, and the adapter records (i, k). For
                                    // example, a match at group 1, chapter 3 gives expandGroup(1),
                                    // setSelectedChild(1, 3, true) and updateLastStudyPosition(1,
                                    // 3).
                                    getBinding().elvMyTask.setSelectedGroup(i);
                                    getBinding().elvMyTask.setSelectedChild(i, k, true);
                                    taskAdapter.updateLastStudyPosition(i, k);
                                    // The break ends only the chapter loop, so the search goes on
                                    // through later groups. A later group holding the same id
                                    // would also be expanded and would be the last position passed
                                    // to the adapter.
                                    break;
                                }
                            }
                        }
                    }
                }
                // Gathers the chapters of types 2, 3, 4 and 10, the same set the click handler
                // sends to live entry.
                List<MyTaskBean.TaskListBean.ChaptersBean> liveList = new ArrayList<>();
                for (int i = 0; i < taskList.size(); i++) {
                    if (taskList.get(i).getChapters() != null && taskList.get(i).getChapters().size() > 0) {
                        for (int k = 0; k < taskList.get(i).getChapters().size(); k++) {
                            // 判断当前课时是否为直播
                            if (taskList.get(i).getChapters().get(k).getType() == 2
                                    || taskList.get(i).getChapters().get(k).getType() == 3
                                    || taskList.get(i).getChapters().get(k).getType() == 4
                                    || taskList.get(i).getChapters().get(k).getType() == 10) {
                                liveList.add(taskList.get(i).getChapters().get(k));
                            }
                        }
                    }
                }
            } else {
                // The request succeeded, but there were no groups to show.
                showEmptyView(getString(R.string.status_empty_course_data));
            }
        } else {
            // A failed request shows the same empty message as an empty result.
            showEmptyView(getString(R.string.status_empty_course_data));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getActivity() != null) {
            // Without an activity, courseId keeps its default of 0 and the request below uses that
            // value.
            courseId = getActivity().getIntent().getIntExtra("courseId", -1);
        }
        if (getPresenter() != null) {
            // This is the first load. retryLoad and the two reload events repeat this same call.
            getPresenter().getTaskList(courseId);
        }

        /** 监听通知事件 */
        subscribeRxBusEvents();
    }

    @Override
    public void retryLoad() {
        // Repeats the first load for the same courseId.
        getPresenter().getTaskList(courseId);
    }

    @Override
    public void updatePerformanceEndTime(long performanceEndTime) {
        // Only stored here. The download-start handler reads it later.
        this.performanceEndTime = performanceEndTime;
    }

    @Override
    protected TaskListFragContract.Presenter createPresenter() {
        return new TaskListFragContract.Presenter(this);
    }

    @Override
    public FragStudyTaskListBinding initViewBinding() {
        return FragStudyTaskListBinding.inflate(getLayoutInflater());
    }
}
