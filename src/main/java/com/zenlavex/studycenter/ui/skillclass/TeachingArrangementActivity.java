/*
 * Shows a course's teaching arrangement as an expandable list of task groups with chapter
 * children, and opens the matching screen when a chapter is tapped. onCreate copies the "courseId"
 * extra into the presenter before creating the adapter, because the adapter constructor takes that
 * id, then asks the presenter to load. The presenter fills its shared mGroupList and calls back
 * setAdapter and adapterExpandGroup; the adapter reads that same list, so notifyDataSetChanged is
 * enough to show new rows. Live chapters go back through the presenter for a detail request before
 * any room is entered.
 */
package com.zenlavex.studycenter.ui.skillclass;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.common.R;
import com.zenlavex.common.entity.studycenter.studyclass.MyTaskBean;
import com.zenlavex.common.ui.act.BaseBindingUiActivity;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.studycenter.databinding.ActStudyTeachingArrangementBinding;
import com.zenlavex.studycenter.ui.adapter.TaskExListExAdapter;

@Route(path = "/StudyCenter/TeachingArrangement")
public class TeachingArrangementActivity extends BaseBindingUiActivity<TeachingArrangementContract.Presenter, ActStudyTeachingArrangementBinding> implements TeachingArrangementContract.UiView{

    private TaskExListExAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra yields -1, which is then still sent as the course id in the task list
        // request and handed to the adapter.
        getPresenter().mCourseId = getIntent().getIntExtra("courseId", -1);
        setTitle(getIntent().getStringExtra("courseName"));

        // Runs before getDataFromNet so the adapter exists when the presenter's callback calls
        // setAdapter again or adapterExpandGroup, which reads adapter.getGroupCount().
        setAdapter();
        initChildClickListener();
        getPresenter().getDataFromNet();
    }

    // 设置点击子条目事件
    private void initChildClickListener() {
        // Each child click is routed by the chapter's type code, and every route here passes
        // isTeacher true to the target screen.
        getBinding().elvTeachTask.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {

            // Only group indexes present in the presenter's list are handled; any other click is
            // just consumed.
            if (getPresenter().mGroupList.size() > groupPosition) {
                MyTaskBean.TaskListBean.ChaptersBean chaptersBean = getPresenter().mGroupList.get(groupPosition).getChapters().get(childPosition);
                switch (chaptersBean.getType()) {
                    case 1:
                        // 视频课
                        ARouterHelper.getInstance().startActivity("/Course/TaskByVideo", "taskId", String.valueOf(chaptersBean.getId()), "taskName", chaptersBean.getName(), "isTeacher", true);
                        break;

                    case 2:
                    case 3:
                    case 4:
                    case 10:
                        // 直播
                        if (chaptersBean.isIsEntry()) {
                            getPresenter().getLiveDetail(String.valueOf(chaptersBean.getId()));
                        } else {
                            showIconToastWarning(getString(R.string.toast_live_not_start));
                        }
                        break;

                    case 5:
                        // 线下
                        ARouterHelper.getInstance().startActivity("/StudyCenter/OfflineTask", "taskId", String.valueOf(chaptersBean.getId()), "isTeacher", true);
                        break;

                    case 6:
                        // 作业/打卡
                        switch (chaptersBean.getWorkType()) {
                            case 0:
                                // 打卡作业
                            ARouterHelper.getInstance().startActivity("/StudyCenter/ClockWorkAnswerList", "courseId", getPresenter().mCourseId, "taskId", String.valueOf(chaptersBean.getId()), "taskName", chaptersBean.getName(), "isTeacher", true);
                                break;
                            case 1:
                                showIconToastWarning(getString(R.string.toast_this_teaching_task_only_supports_submission_on_the_pc));
                                break;

                            default:
                                showIconToastWarning(getString(R.string.toast_unknown_type_update_app_or_feedback));
                                break;
                        }
                        break;

                    case 7:
                        showIconToastWarning(getString(R.string.toast_this_teaching_task_only_supports_watch_on_the_pc));

                        break;

                    case 8:
                        // 测试
                        ARouterHelper.getInstance().startActivity("/StudyCenter/ExamTaskDesc", "taskId", String.valueOf(chaptersBean.getId()), "taskName", chaptersBean.getName(), "isTeacher", true);
                        break;
                    case 9:
                        // 图文任务
                        ARouterHelper.getInstance().startActivity("/StudyCenter/ImageOrTextTask", "taskId", String.valueOf(chaptersBean.getId()), "isTeacher", true);
                        break;

                    default:
                        showIconToastWarning(getString(R.string.toast_unknown_type_update_app_or_feedback));
                        break;
                }
            }

            // Returning true marks the click as handled, also for skipped indexes and unknown
            // types.
            return true;
        });
    }

    @Override
    public ActStudyTeachingArrangementBinding initViewBinding() {
        return ActStudyTeachingArrangementBinding.inflate(getLayoutInflater());
    }

    @Override
    protected TeachingArrangementContract.Presenter createPresenter() {
        return new TeachingArrangementContract.Presenter(this);
    }

    @Override
    public void retryLoad() {
        // Reloads through the same request used at start, which appends the results to the
        // presenter's mGroupList.
        getPresenter().getDataFromNet();
    }


    @Override
    public void setAdapter() {
        // The first call creates the adapter over the presenter's mGroupList; later calls only
        // need notifyDataSetChanged because that list object is shared and changed in place.
        if (adapter == null) {
            adapter = new TaskExListExAdapter(this, getPresenter().mCourseId, getPresenter().mGroupList, 3);
            getBinding().elvTeachTask.setAdapter(adapter);

        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void adapterExpandGroup() {

        // 遍历所有group,将其展开
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            getBinding().elvTeachTask.expandGroup(i);
        }
    }
}
