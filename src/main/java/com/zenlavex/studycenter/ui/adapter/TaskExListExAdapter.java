/*
 * Feeds an expandable list where each group is a task unit from taskList and each child is one of
 * that unit's chapters, binding rows through view bindings that are kept in each row view's tag
 * and reused. Group rows show the unit name, an optional required-completion time with an overdue
 * tag, and an arrow that follows the expanded state. Child rows take their icon, colour and info
 * labels from the chapter type, then bindChapterStatus adds a lock, completion or progress view
 * according to displayMode. displayMode also decides whether children are selectable and whether
 * the child at lastStudyGroup/lastStudyChild, set through updateLastStudyPosition, carries the
 * last-study tag.
 */
package com.zenlavex.studycenter.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import androidx.core.content.ContextCompat;

import com.zenlavex.common.databinding.ItemTaskListChildBinding;
import com.zenlavex.common.databinding.ItemTaskListGroupBinding;
import com.zenlavex.common.entity.studycenter.studyclass.MyTaskBean;
import com.zenlavex.common.helper.polyvdownload.PolyvDownloadCacheHelper;
import com.zenlavex.lib_base.R;

import java.util.List;

/**
 * 描 述：我的课程-任务列表-适配器
 */

public class TaskExListExAdapter extends BaseExpandableListAdapter {

    /**
     * Used for resources and colours in every bind and in bindChapterStatus.
     */
    private Context context;
    private LayoutInflater inflater;
    /**
     * The constructor stores this reference without copying the list, and every count and row is
     * read from it on demand, so changes to it need notifyDataSetChanged before the list shows
     * them.
     */
    private List<MyTaskBean.TaskListBean> taskList;

    /**
     * Passed to the download cache lookup that decides the local-download badge on recorded
     * chapters.
     */
    private int classId;
    /**
     * Mode 2 shows lock, completion and progress and the last-study tag; modes 1 and 3 keep those
     * status views hidden; modes 2 and 3 make children selectable and show llyChapterInfo.
     */
    private int displayMode;

    /**
     * Both start at 0 until updateLastStudyPosition is called, so in mode 2 the first child of the
     * first group is tagged until then.
     */
    private int lastStudyGroup;
    private int lastStudyChild;

    public TaskExListExAdapter(Context context, int classId, List<MyTaskBean.TaskListBean> taskList, int taskMode) {
        this.context = context;
        this.classId = classId;
        this.taskList = taskList;
        this.displayMode = taskMode;

        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getGroupCount() {
        return taskList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each unit's getChapters() must be non-null; an empty list gives a group that expands to
        // nothing.
        return taskList.get(groupPosition).getChapters().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return taskList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return taskList.get(groupPosition).getChapters().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are the positions themselves, so a group's id is its index in taskList and a child's
        // id is unique only within its group (child 0 of every group has id 0).
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ItemTaskListGroupBinding groupBinding;
        // The first bind inflates and stores the binding in the tag; a recycled convertView is
        // assumed to have been made here, since its tag is cast straight back to the group
        // binding.
        if (convertView == null) {
            groupBinding = ItemTaskListGroupBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            convertView = groupBinding.getRoot();
            convertView.setTag(groupBinding);
        } else {
            groupBinding = (ItemTaskListGroupBinding) convertView.getTag();
        }
        //分组名称
        groupBinding.tvUnitName.setText(taskList.get(groupPosition).getName());
        //分组末尾补充信息
        if (!TextUtils.isEmpty(taskList.get(groupPosition).getRequireCompleteTime())) {
            //设置完成时间
            groupBinding.tvRequiredTime.setText(String.format("要求完成时间：%s", taskList.get(groupPosition).getRequireCompleteTime()));
            groupBinding.tvRequiredTime.setVisibility(View.VISIBLE);
            //判断是否逾期
            if (1 == taskList.get(groupPosition).getRequireCompleteState()) {
                groupBinding.tvTimeOutTag.setVisibility(View.VISIBLE);
            } else {
                groupBinding.tvTimeOutTag.setVisibility(View.GONE);
            }
        } else {
            groupBinding.tvRequiredTime.setVisibility(View.GONE);
            groupBinding.tvTimeOutTag.setVisibility(View.GONE);
        }
        //分组展开与收缩
        groupBinding.itvExpand.setText(isExpanded ? context.getResources().getString(R.string.ic_arrow_up) : context.getResources().getString(R.string.ic_arrow_down));
        groupBinding.itvExpand.setTextColor(isExpanded ? ContextCompat.getColor(context, R.color.green_5bbb53) : ContextCompat.getColor(context, R.color.gray_999));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ItemTaskListChildBinding childBinding;
        if (convertView == null) {
            childBinding = ItemTaskListChildBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            convertView = childBinding.getRoot();
            convertView.setTag(childBinding);
        } else {
            childBinding = (ItemTaskListChildBinding) convertView.getTag();
        }
        MyTaskBean.TaskListBean.ChaptersBean chaptersBean = taskList.get(groupPosition).getChapters().get(childPosition);
        //章节名称
        childBinding.tvTaskName.setText(chaptersBean.getName());
        //设置：选修任务、必修任务
        childBinding.tvElectiveTask.setText(2 == chaptersBean.getTaskType() ? "选修" : "必修");
        //统一处理初始化
        childBinding.itvTaskType.setVisibility(View.VISIBLE);
        childBinding.itvDownloadLocal.setVisibility(View.GONE);
        childBinding.tvTaskTimeOrNum.setVisibility(View.GONE);
        childBinding.tvTypeOrScore.setVisibility(View.GONE);
        childBinding.intervalLine1.setVisibility(View.GONE);
        childBinding.intervalLine2.setVisibility(View.GONE);

        childBinding.itvComplete.setVisibility(View.GONE);
        childBinding.cpvStudyProgress.setVisibility(View.GONE);
        childBinding.itvLock.setVisibility(View.GONE);

        // Each case sets the icon colour before calling bindChapterStatus, so that a locked
        // chapter in mode 2 can override it with gray.
        switch (chaptersBean.getType()) {
            case 1:
                //录播
                childBinding.itvTaskType.setTextColor(ContextCompat.getColor(context, R.color.blue_427CEA));
                childBinding.itvTaskType.setText(context.getString(R.string.ic_task_video));
                childBinding.tvTaskTimeOrNum.setText(chaptersBean.getTotalTimeStr());
                childBinding.tvTaskTimeOrNum.setVisibility(View.VISIBLE);
                childBinding.intervalLine1.setVisibility(View.VISIBLE);
                //视频章节状态-【完成/进度/锁】
                bindChapterStatus(childBinding, chaptersBean);

                // The badge appears only when the chapter has a vid and the cache reports state 1
                // for this classId with the parent id and chapter id passed as strings.
                if (TextUtils.isEmpty(chaptersBean.getVid())) {
                    childBinding.itvDownloadLocal.setVisibility(View.GONE);
                } else {
                    childBinding.itvDownloadLocal.setVisibility(
                            1 == PolyvDownloadCacheHelper.getInstance().checkDownloadState(classId, String.valueOf(chaptersBean.getParentId()), String.valueOf(chaptersBean.getId())) ? View.VISIBLE : View.GONE);
                }
                break;
            // Types 2, 3, 4 and 10 share one layout that shows the start time in the first info
            // slot.
            case 2:
            case 3:
            case 4:
            case 10:
                //直播
                childBinding.itvTaskType.setTextColor(ContextCompat.getColor(context, R.color.blue_427CEA));
                childBinding.itvTaskType.setText(context.getString(R.string.ic_task_live));
                childBinding.tvTaskTimeOrNum.setText(chaptersBean.getStartTime());
                childBinding.tvTaskTimeOrNum.setVisibility(View.VISIBLE);
                childBinding.intervalLine1.setVisibility(View.VISIBLE);
                //视频章节状态-【完成/进度/锁】
                bindChapterStatus(childBinding, chaptersBean);
                break;
            // Offline chapters use both info slots, a fixed label and then the start time, with
            // both separators shown.
            case 5:
                //线下
                childBinding.itvTaskType.setTextColor(ContextCompat.getColor(context, R.color.blue_427CEA));
                childBinding.itvTaskType.setText(context.getString(R.string.ic_task_offline));
                childBinding.tvTaskTimeOrNum.setText("线下");
                childBinding.tvTypeOrScore.setText(chaptersBean.getStartTime());

                childBinding.tvTaskTimeOrNum.setVisibility(View.VISIBLE);
                childBinding.tvTypeOrScore.setVisibility(View.VISIBLE);
                childBinding.intervalLine1.setVisibility(View.VISIBLE);
                childBinding.intervalLine2.setVisibility(View.VISIBLE);
                //视频章节状态-【完成/进度/锁】
                bindChapterStatus(childBinding, chaptersBean);
                break;
            case 6:
                //作业
                childBinding.itvTaskType.setTextColor(ContextCompat.getColor(context, R.color.green_3eca9e));
                childBinding.itvTaskType.setText(context.getString(R.string.ic_task_work));
                // 0打卡，1批改
                switch (chaptersBean.getWorkType()) {
                    case 0:
                        childBinding.tvTypeOrScore.setText("打卡作业");
                        childBinding.tvTypeOrScore.setVisibility(View.VISIBLE);
                        childBinding.intervalLine2.setVisibility(View.VISIBLE);
                        //视频章节状态-【完成/进度/锁】
                        bindChapterStatus(childBinding, chaptersBean);
                        break;
                    case 1:
                        childBinding.tvTypeOrScore.setText("批改作业");
                        childBinding.tvTypeOrScore.setVisibility(View.VISIBLE);
                        childBinding.intervalLine2.setVisibility(View.VISIBLE);
                        //视频章节状态-【完成/进度/锁】
                        bindChapterStatus(childBinding, chaptersBean);
                        break;
                }
                break;
            case 7:
                //资料
                childBinding.itvTaskType.setTextColor(ContextCompat.getColor(context, R.color.red_F5794E));
                childBinding.itvTaskType.setText(context.getString(R.string.ic_task_data));
                //文件类型：0在线预览，1在线下载
                childBinding.tvTaskTimeOrNum.setText(chaptersBean.getFileType() == 0 ? "在线预览" : "在线下载");
                childBinding.tvTypeOrScore.setText(context.getString(com.zenlavex.common.R.string.pc_terminal_view));

                childBinding.tvTaskTimeOrNum.setVisibility(View.VISIBLE);
                childBinding.tvTypeOrScore.setVisibility(View.VISIBLE);
                childBinding.intervalLine1.setVisibility(View.VISIBLE);
                childBinding.intervalLine2.setVisibility(View.VISIBLE);
                //视频章节状态-【完成/进度/锁】
                bindChapterStatus(childBinding, chaptersBean);
                break;
            case 8:
                //试卷
                childBinding.itvTaskType.setTextColor(ContextCompat.getColor(context, R.color.green_3eca9e));
                childBinding.itvTaskType.setText(context.getString(R.string.ic_task_exam));
                // Counts are joined with their suffix, so 20 items worth 100 points show as "20题"
                // and "100分".
                childBinding.tvTaskTimeOrNum.setText(chaptersBean.getPaperItemCount() + "题");
                childBinding.tvTypeOrScore.setText(chaptersBean.getPaperScore() + "分");

                childBinding.tvTaskTimeOrNum.setVisibility(View.VISIBLE);
                childBinding.tvTypeOrScore.setVisibility(View.VISIBLE);
                childBinding.intervalLine1.setVisibility(View.VISIBLE);
                childBinding.intervalLine2.setVisibility(View.VISIBLE);
                //视频章节状态-【完成/进度/锁】
                bindChapterStatus(childBinding, chaptersBean);
                break;
            // Image-text chapters show only the icon, with both info slots left hidden.
            case 9:
                //图文
                childBinding.itvTaskType.setTextColor(ContextCompat.getColor(context, R.color.red_F5794E));
                childBinding.itvTaskType.setText(context.getString(R.string.ic_task_image));
                //视频章节状态-【完成/进度/锁】
                bindChapterStatus(childBinding, chaptersBean);
                break;
            default:
                //暂不支持
                childBinding.itvTaskType.setVisibility(View.INVISIBLE);
                childBinding.tvTaskName.setText(context.getString(com.zenlavex.common.R.string.task_types_are_not_supported));
                //视频章节状态-【完成/进度/锁】
                bindChapterStatus(childBinding, chaptersBean);
                break;
        }

        // This runs after the switch so the last-study tag can hide the status icons
        // bindChapterStatus has just shown for that child.
        if (displayMode == 2) {
            if ((groupPosition == lastStudyGroup) && (childPosition == lastStudyChild)) {
                //标记最近学习任务
                childBinding.itvComplete.setVisibility(View.GONE);
                childBinding.cpvStudyProgress.setVisibility(View.GONE);
                childBinding.itvLock.setVisibility(View.GONE);
                childBinding.tvLastTag.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the tag's space in every row so the row layout
                // does not shift between tagged and untagged children.
                childBinding.tvLastTag.setVisibility(View.INVISIBLE);
            }
            //显示：任务信息框
            childBinding.llyChapterInfo.setVisibility(View.VISIBLE);
        } else if (displayMode == 3) {
            //显示：任务信息框
            childBinding.llyChapterInfo.setVisibility(View.VISIBLE);
            childBinding.tvLastTag.setVisibility(View.INVISIBLE);
        } else {
            //隐藏：最近学习章节
            childBinding.tvLastTag.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children can be clicked only in modes 2 and 3; in mode 1 and any other mode they are not
        // selectable.
        return (displayMode == 2) || (displayMode == 3);
    }

    /**
     * 视频章节状态-【完成/进度/锁】
     *
     * @param childBinding 任务-子项目封装
     * @param chaptersBean 任务-子项目数据源
     */
    private void bindChapterStatus(ItemTaskListChildBinding childBinding, MyTaskBean.TaskListBean.ChaptersBean chaptersBean) {
        // At most one status view ends up visible; for a mode other than 1, 2 or 3 they stay as
        // getChildView reset them.
        if ((displayMode == 1) || (displayMode == 3)) {
            childBinding.itvLock.setVisibility(View.GONE);
            childBinding.itvComplete.setVisibility(View.GONE);
            childBinding.cpvStudyProgress.setVisibility(View.GONE);
        } else if (displayMode == 2) {
            // A locked chapter grays both name and icon, overriding the colour the type case set,
            // and shows only the lock.
            if (!chaptersBean.isIsUnlock()) {
                childBinding.tvTaskName.setTextColor(ContextCompat.getColor(context, R.color.gray_aeb1b8));
                childBinding.itvTaskType.setTextColor(ContextCompat.getColor(context, R.color.gray_aeb1b8));
                childBinding.itvLock.setVisibility(View.VISIBLE);
            } else {
                // The name colour is restored here because a recycled row may have been grayed as
                // locked; the icon colour was already reset by the caller.
                childBinding.tvTaskName.setTextColor(ContextCompat.getColor(context, R.color.gray_666));
                // Types 1 and 2 track numeric progress: the completion icon appears when the flag
                // is set or schedule reaches 100, otherwise the ring shows the schedule, so 40
                // gives a ring at 40 and 100 with the flag false still shows completion.
                if (chaptersBean.getType() == 1 || chaptersBean.getType() == 2) {
                    if (chaptersBean.isIsComplete() || chaptersBean.getSchedule() >= 100) {
                        childBinding.itvComplete.setVisibility(View.VISIBLE);
                    } else {
                        childBinding.cpvStudyProgress.setVisibility(View.VISIBLE);
                        childBinding.cpvStudyProgress.setProgressWithAnimation(chaptersBean.getSchedule());
                        childBinding.cpvStudyProgress.setDurationOrStartDelay(0, 0);
                        childBinding.cpvStudyProgress.startProgressAnimation();
                    }
                } else {
                    // Other types have no progress ring, so an incomplete unlocked chapter shows
                    // no status view.
                    if (chaptersBean.isIsComplete()) {
                        childBinding.itvComplete.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * 绑定-已经学习章节
     *
     * @param studyGroup 已学习-组
     * @param studyChild 已学习-项目
     */
    public void updateLastStudyPosition(int studyGroup, int studyChild) {
        this.lastStudyGroup = studyGroup;
        this.lastStudyChild = studyChild;
        // Rebinds every visible row so the old last-study child loses its tag and the new one
        // gains it; this has a visible effect only in mode 2.
        notifyDataSetChanged();
    }

}
