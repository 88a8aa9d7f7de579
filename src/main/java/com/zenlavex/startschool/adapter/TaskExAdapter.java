/*
 * Drives an expandable list of task units. Each group is one MyTaskBean.TaskListBean, shown with
 * its name and an up or down arrow, and each child is one of its chapters. All binding methods
 * share the list and a display state (end, going or start), which is fixed in the constructor.
 * getChildView picks a type label and a time line from the chapter type, then decides which of the
 * lock icon, done icon, progress ring or PC hint is shown, mostly through setIsUnlock. Rows are
 * recycled through a holder kept in the view tag, so every branch has to set each indicator it
 * relies on.
 */
package com.zenlavex.startschool.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlavex.startschool.R;
import com.zenlavex.startschool.entity.classbean.MyTaskBean;
import com.zenlavex.common.widget.CircleProgressBarView;
import com.zenlavex.lib_base.widget.IconTextView;

import java.util.List;

public class TaskExAdapter extends BaseExpandableListAdapter {

    /**
     * Values for showState. In setIsUnlock the lock, done and progress indicators appear only in
     * GOING; END and START hide them.
     */
    private static final int STATE_END = 1;
    private static final int STATE_GOING = 2;
    private static final int STATE_START = 3;

    /**
     * groupList is stored as given, so later changes to that same list are what the adapter reads
     * on its next bind.
     */
    public TaskExAdapter(Context context, List<MyTaskBean.TaskListBean> groupList, int showState) {
        this.context = context;
        this.groupList = groupList;
        this.showState = showState;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Field initialisers run before the constructor body, so this default of 1 is always replaced
     * by the constructor argument.
     */
    int showState = 1;

    private LayoutInflater layoutInflater;
    private Context context;

    List<MyTaskBean.TaskListBean> groupList;

    @Override
    public int getGroupCount() {
        return groupList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group must have a non-null chapter list, because the count is read straight from
        // it.
        return groupList.get(groupPosition).getChapters().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groupList.get(groupPosition).getChapters().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions. Child ids restart at 0 in every group, so group 0 child 2 and
        // group 1 child 2 both report id 2.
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
        GroupViewHolder groupViewHolder;
        if (convertView == null) {
            // Inflating with a null parent skips the parent's layout params. The holder goes into
            // the tag so a recycled view reuses its looked-up fields.
            convertView = layoutInflater.inflate(R.layout.item_task_list_group, null);
            groupViewHolder = new GroupViewHolder(convertView);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        groupViewHolder.tvUnitName.setText(groupList.get(groupPosition).getName());
        // The arrow is set on every bind because a recycled group view may still show the other
        // expansion state.
        groupViewHolder.itvExpand.setText(isExpanded ? context.getResources().getString(R.string.ic_allow_up) : context.getResources().getString(R.string.ic_allow_down));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_task_list_child, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MyTaskBean.TaskListBean.ChaptersBean chaptersBean = groupList.get(groupPosition).getChapters().get(childPosition);
        // The int addition runs before the concatenation, so childPosition 0 with name "Intro"
        // becomes 1, then "1.", then "1.Intro", giving 1-based numbering.
        holder.tvTaskName.setText(childPosition + 1 + "." + chaptersBean.getName());
        // A type with no case here (anything outside 1 to 9) sets nothing, so a recycled row keeps
        // the label and indicators of the chapter it showed before.
        switch (chaptersBean.getType()) {
            case 1:
                holder.tvTaskType.setText("视频");
                // The time line is hidden when the start time is empty, but the start-end text is
                // written either way.
                holder.tvTaskTime.setVisibility(TextUtils.isEmpty(chaptersBean.getStartTime()) ? View.GONE : View.VISIBLE);
                holder.tvTaskTime.setText(chaptersBean.getStartTime() + "-" + chaptersBean.getEndTime());
                setIsUnlock(holder, chaptersBean);
                break;
            // Types 2, 3 and 4 share one label. In setIsUnlock only type 2, with type 1, gets the
            // progress ring; types 3 and 4 take the done-or-nothing path.
            case 2:
            case 3:
            case 4:
                holder.tvTaskType.setText("直播");
                holder.tvTaskTime.setVisibility(TextUtils.isEmpty(chaptersBean.getStartTime()) ? View.GONE : View.VISIBLE);
                holder.tvTaskTime.setText(chaptersBean.getStartTime() + "-" + chaptersBean.getEndTime());
                setIsUnlock(holder, chaptersBean);
                break;
            case 5:
                holder.tvTaskType.setText("线下");
                holder.tvTaskTime.setVisibility(TextUtils.isEmpty(chaptersBean.getStartTime()) ? View.GONE : View.VISIBLE);
                holder.tvTaskTime.setText(chaptersBean.getStartTime() + "-" + chaptersBean.getEndTime());
                setIsUnlock(holder, chaptersBean);
                break;
            case 6:
                holder.tvTaskType.setText("作业");
                // Homework rows never show a time. The hint text is set here, and its visibility
                // is decided below by work type and state.
                holder.tvTaskTime.setVisibility(View.GONE);
                holder.tvGoPc.setText("PC端提交");
                // Work type 0 uses the common setIsUnlock rules and work type 1 uses the branch
                // below. Any other work type leaves the lock, done, ring and hint views as the
                // reused row had them.
                switch (chaptersBean.getWorkType()) {
                    case 0:
                        setIsUnlock(holder, chaptersBean);
                        break;
                    case 1:
                        // Unlike setIsUnlock, this chain treats any state other than END or START
                        // as in progress, so an unknown state value still reaches the unlock
                        // check.
                        if (showState == STATE_END) {
                            holder.itvLock.setVisibility(View.GONE);
                            holder.tvGoPc.setVisibility(View.GONE);
                            holder.itvComplete.setVisibility(View.GONE);
                            holder.cpvStudyProgress.setVisibility(View.GONE);
                        } else if (showState == STATE_START) {
                            holder.itvLock.setVisibility(View.GONE);
                            holder.tvGoPc.setVisibility(View.VISIBLE);
                            holder.itvComplete.setVisibility(View.GONE);
                            holder.cpvStudyProgress.setVisibility(View.GONE);
                        } else if (chaptersBean.isIsUnlock()) {
                            holder.tvTaskType.setSelected(false);
                            holder.tvTaskType.setTextColor(context.getResources().getColor(R.color.gray_666));
                            holder.tvTaskName.setTextColor(context.getResources().getColor(R.color.gray_666));
                            holder.itvLock.setVisibility(View.GONE);
                            holder.itvComplete.setVisibility(View.GONE);
                            holder.cpvStudyProgress.setVisibility(View.GONE);
                            holder.tvGoPc.setVisibility(View.VISIBLE);
                            holder.tvTaskTime.setVisibility(View.GONE);
                            holder.tvGoPc.setText("PC端提交");
                        } else {
                            holder.tvTaskType.setSelected(true);
                            holder.tvTaskType.setTextColor(context.getResources().getColor(R.color.gray_aeb1b8));
                            holder.tvTaskName.setTextColor(context.getResources().getColor(R.color.gray_aeb1b8));
                            holder.itvLock.setVisibility(View.VISIBLE);
                            holder.itvComplete.setVisibility(View.GONE);
                            holder.cpvStudyProgress.setVisibility(View.GONE);
                            holder.tvGoPc.setVisibility(View.GONE);
                        }
                        break;
                }
                break;
            // This follows the same state rules as work type 1. The time line is always hidden.
            case 7:
                holder.tvTaskType.setText("资料");
                holder.tvTaskTime.setVisibility(View.GONE);
                // Only this hint text differs from homework. It is set before the state check, so
                // it is already in place when START or the unlocked branch makes the hint visible.
                holder.tvGoPc.setText("PC端查看");
                if (showState == STATE_END) {
                    holder.itvLock.setVisibility(View.GONE);
                    holder.tvGoPc.setVisibility(View.GONE);
                    holder.itvComplete.setVisibility(View.GONE);
                    holder.cpvStudyProgress.setVisibility(View.GONE);
                } else if (showState == STATE_START) {
                    holder.itvLock.setVisibility(View.GONE);
                    holder.tvGoPc.setVisibility(View.VISIBLE);
                    holder.itvComplete.setVisibility(View.GONE);
                    holder.cpvStudyProgress.setVisibility(View.GONE);
                } else if (chaptersBean.isIsUnlock()) {
                    holder.tvTaskType.setSelected(false);
                    holder.tvTaskType.setTextColor(context.getResources().getColor(R.color.gray_666));
                    holder.tvTaskName.setTextColor(context.getResources().getColor(R.color.gray_666));
                    holder.itvLock.setVisibility(View.GONE);
                    holder.itvComplete.setVisibility(View.GONE);
                    holder.cpvStudyProgress.setVisibility(View.GONE);
                    holder.tvGoPc.setVisibility(View.VISIBLE);
                    holder.tvTaskTime.setVisibility(View.GONE);
                } else {
                    holder.tvTaskType.setSelected(true);
                    holder.tvTaskType.setTextColor(context.getResources().getColor(R.color.gray_aeb1b8));
                    holder.tvTaskName.setTextColor(context.getResources().getColor(R.color.gray_aeb1b8));
                    holder.itvLock.setVisibility(View.VISIBLE);
                    holder.itvComplete.setVisibility(View.GONE);
                    holder.cpvStudyProgress.setVisibility(View.GONE);
                    holder.tvGoPc.setVisibility(View.GONE);
                }
                break;
            case 8:
                holder.tvTaskType.setText("试卷");
                // Exam and image-text rows, case 9 included, use the same time and unlock handling
                // as video rows.
                holder.tvTaskTime.setVisibility(TextUtils.isEmpty(chaptersBean.getStartTime()) ? View.GONE : View.VISIBLE);
                holder.tvTaskTime.setText(chaptersBean.getStartTime() + "-" + chaptersBean.getEndTime());
                setIsUnlock(holder, chaptersBean);
                break;
            case 9:
                holder.tvTaskType.setText("图文");
                holder.tvTaskTime.setVisibility(TextUtils.isEmpty(chaptersBean.getStartTime()) ? View.GONE : View.VISIBLE);
                holder.tvTaskTime.setText(chaptersBean.getStartTime() + "-" + chaptersBean.getEndTime());
                setIsUnlock(holder, chaptersBean);
                break;
        }
        return convertView;
    }

    /**
     * Sets the lock, done, progress and PC-hint views for one chapter. END and START hide all
     * four, GOING splits on the unlock flag, and any other state changes nothing. In GOING it also
     * resets the label selection and text colours, because a recycled row may still carry the
     * locked styling.
     */
    private void setIsUnlock(ViewHolder holder, MyTaskBean.TaskListBean.ChaptersBean chaptersBean) {
        if (showState == STATE_END || showState == STATE_START) {
            holder.itvLock.setVisibility(View.GONE);
            holder.tvGoPc.setVisibility(View.GONE);
            holder.itvComplete.setVisibility(View.GONE);
            holder.cpvStudyProgress.setVisibility(View.GONE);
        } else if (showState == STATE_GOING) {
            if (chaptersBean.isIsUnlock()) {
                holder.tvTaskType.setSelected(false);
                holder.tvTaskType.setTextColor(context.getResources().getColor(R.color.gray_666));
                holder.tvTaskName.setTextColor(context.getResources().getColor(R.color.gray_666));
                // For types 1 and 2 a schedule of exactly 100 counts as done even when
                // isIsComplete is false. Any other schedule shows the ring instead.
                if (chaptersBean.getType() == 1 || chaptersBean.getType() == 2) {
                    if ((chaptersBean.isIsComplete()) || chaptersBean.getSchedule() == 100) {
                        holder.itvComplete.setVisibility(View.VISIBLE);
                        holder.cpvStudyProgress.setVisibility(View.GONE);
                        holder.itvLock.setVisibility(View.GONE);
                        holder.tvGoPc.setVisibility(View.GONE);
                    } else {
                        holder.itvLock.setVisibility(View.GONE);
                        holder.tvGoPc.setVisibility(View.GONE);
                        holder.itvComplete.setVisibility(View.GONE);
                        holder.cpvStudyProgress.setVisibility(View.VISIBLE);
                        // The ring is made visible first and then given the chapter's schedule.
                        // Zero duration and delay are set before startProgressAnimation is called.
                        holder.cpvStudyProgress.setProgressWithAnimation(chaptersBean.getSchedule());
                        holder.cpvStudyProgress.setDurationOrStartDelay(0, 0);
                        holder.cpvStudyProgress.startProgressAnimation();
                    }
                } else {
                    // Other unlocked types have no partial progress: they show either the done
                    // icon or nothing.
                    if (chaptersBean.isIsComplete()) {
                        holder.itvComplete.setVisibility(View.VISIBLE);
                        holder.cpvStudyProgress.setVisibility(View.GONE);
                        holder.itvLock.setVisibility(View.GONE);
                        holder.tvGoPc.setVisibility(View.GONE);
                    } else {
                        holder.itvLock.setVisibility(View.GONE);
                        holder.tvGoPc.setVisibility(View.GONE);
                        holder.itvComplete.setVisibility(View.GONE);
                        holder.cpvStudyProgress.setVisibility(View.GONE);
                        // The hidden ring is still reset to 0, so the progress value of a previous
                        // chapter in this recycled row is overwritten.
                        holder.cpvStudyProgress.setProgressWithAnimation(0);
                        holder.cpvStudyProgress.setDurationOrStartDelay(0, 0);
                        holder.cpvStudyProgress.startProgressAnimation();
                    }
                }
            } else {
                // Locked in GOING: selected label, lighter grey text and only the lock icon,
                // whatever the type or progress.
                holder.tvTaskType.setSelected(true);
                holder.tvTaskType.setTextColor(context.getResources().getColor(R.color.gray_aeb1b8));
                holder.tvTaskName.setTextColor(context.getResources().getColor(R.color.gray_aeb1b8));
                holder.itvLock.setVisibility(View.VISIBLE);
                holder.itvComplete.setVisibility(View.GONE);
                holder.cpvStudyProgress.setVisibility(View.GONE);
                holder.tvGoPc.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child reports as selectable, locked ones included, so child clicks reach the
        // list's listener whatever the lock state.
        return true;
    }

    /**
     * Group row views. ButterKnife fills the annotated fields from the given view when the holder
     * is built, and the holder then lives in the row's tag.
     */
    static class GroupViewHolder {
        @BindView(R.id.tv_unit_name)
        TextView tvUnitName;
        @BindView(R.id.itv_expand)
        IconTextView itvExpand;

        GroupViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Child row views. All eight fields are looked up at construction, so the child layout must
     * contain every one of these ids.
     */
    static class ViewHolder {
        @BindView(R.id.lly_task)
        LinearLayout llyTask;
        @BindView(R.id.tv_task_type)
        TextView tvTaskType;
        @BindView(R.id.tv_task_name)
        TextView tvTaskName;
        @BindView(R.id.tv_task_time)
        TextView tvTaskTime;
        @BindView(R.id.itv_complete)
        IconTextView itvComplete;
        @BindView(R.id.itv_lock)
        IconTextView itvLock;
        @BindView(R.id.cpv_study_progress)
        CircleProgressBarView cpvStudyProgress;
        @BindView(R.id.tv_go_pc)
        TextView tvGoPc;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
