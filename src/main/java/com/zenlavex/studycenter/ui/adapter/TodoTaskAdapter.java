package com.zenlavex.studycenter.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.lib_base.base.BaseAdapter;
import com.zenlavex.lib_base.widget.IconTextView;
import com.zenlavex.studycenter.R;
import com.zenlavex.studycenter.enity.TodoTaskMultiItemEntity;

/**
 * 描 述：讲师工作台-待办任务-适配器
 */

public class TodoTaskAdapter extends BaseAdapter<TodoTaskMultiItemEntity> {

    public TodoTaskAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_todo_task);
    }

    @Override
    protected void convert(BaseViewHolder helper, TodoTaskMultiItemEntity item) {
        //待办任务类型
        IconTextView itvTodoType = helper.getView(R.id.itv_todo_type);
        TextView tvTodoName = helper.getView(R.id.tv_todo_name);
        TextView tvTodoTips = helper.getView(R.id.tv_todo_tips);

        TextView tvCommentStatus = helper.getView(R.id.tv_live_qa_state);
        tvCommentStatus.setVisibility(View.GONE);

        // For a null item only the status label is reset, so the icon, name and tips keep whatever
        // the reused row showed last.
        if (item != null) {
            switch (item.getTodoType()) {
                // ADD_TEACHER_WE_CHAT has no statements of its own and falls through, so both
                // WeChat-related types share the WeChat glyph in green.
                case TodoTaskMultiItemEntity.TodoType.ADD_TEACHER_WE_CHAT:
                    //周报
                case TodoTaskMultiItemEntity.TodoType.WE_CHAT_REMIND:
                    //学员点评
                    itvTodoType.setText(mContext.getString(com.zenlavex.lib_base.R.string.ic_we_chat_b));
                    itvTodoType.setTextColor(ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.green_3eca9e));
                    tvTodoName.setText(item.getTodoName());
                    tvTodoTips.setText(item.getDescContent());
                    break;
                // Study-plan items use the solid study-plan glyph in blue.
                case TodoTaskMultiItemEntity.TodoType.STUDY_PLAN:
                    //班级调研
                    itvTodoType.setText(mContext.getString(com.zenlavex.lib_base.R.string.ic_study_plan_solid));
                    itvTodoType.setTextColor(ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.blue_427CEA));
                    tvTodoName.setText(item.getTodoName());
                    tvTodoTips.setText(item.getDescContent());
                    break;
                case TodoTaskMultiItemEntity.TodoType.LAST_TASK:
                    //班级任务
                    itvTodoType.setText(mContext.getString(com.zenlavex.lib_base.R.string.ic_last_task));
                    itvTodoType.setTextColor(ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.red_F5794E));
                    tvTodoName.setText(item.getTodoName());
                    tvTodoTips.setText(item.getDescContent());
                    break;
                // Live Q&A is the only type that also fills and shows the status label.
                case TodoTaskMultiItemEntity.TodoType.LIVE_QA:
                    //直播问答
                    itvTodoType.setText(mContext.getString(com.zenlavex.lib_base.R.string.ic_live_qa));
                    itvTodoType.setTextColor(ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.yellow_FFB709));
                    tvTodoName.setText(item.getTodoName());
                    tvTodoTips.setText(item.getDescContent());
                    //根据状态确定标签
                    switch (item.getChannelState()) {
                        case 1:
                            //直播状态：1直播，2回放，3预约
                            tvCommentStatus.setText("直播中");
                            tvCommentStatus.setTextColor(ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.green_5bba54));
                            tvCommentStatus.setBackgroundResource(com.zenlavex.common.R.drawable.shape_around_green_radius6);
                            break;
                        case 2:
                            tvCommentStatus.setText("看回放");
                            tvCommentStatus.setTextColor(ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.green_5bba54));
                            tvCommentStatus.setBackgroundResource(com.zenlavex.common.R.drawable.shape_around_green_radius6);
                            break;
                        case 3:
                            tvCommentStatus.setText("可预约");
                            tvCommentStatus.setTextColor(ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.yellow_ff8a2b));
                            tvCommentStatus.setBackgroundResource(com.zenlavex.common.R.drawable.shape_around_yellow_radius6);
                            break;
                    }
                    // The label is shown after the inner switch whatever the channel state was.
                    tvCommentStatus.setVisibility(View.VISIBLE);
                    break;
                // Today's live tasks reuse the live glyph and blue colour, and offline tasks below
                // use the offline glyph in the same blue.
                case TodoTaskMultiItemEntity.TodoType.TODAY_LIVE_TASK:
                    //线上任务
                    itvTodoType.setText(mContext.getString(com.zenlavex.lib_base.R.string.ic_task_live));
                    itvTodoType.setTextColor(ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.blue_427CEA));
                    tvTodoName.setText(item.getTodoName());
                    tvTodoTips.setText(item.getDescContent());
                    break;
                case TodoTaskMultiItemEntity.TodoType.TODAY_WORK:
                    //作业
                    itvTodoType.setText(mContext.getString(com.zenlavex.lib_base.R.string.ic_todo_task_work));
                    itvTodoType.setTextColor(ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.green_3eca9e));
                    tvTodoName.setText(item.getTodoName());
                    tvTodoTips.setText(item.getDescContent());
                    break;
                case TodoTaskMultiItemEntity.TodoType.OFFLINE_TASK:
                    //线下任务
                    itvTodoType.setText(mContext.getString(com.zenlavex.lib_base.R.string.ic_task_offline));
                    itvTodoType.setTextColor(ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.blue_427CEA));
                    tvTodoName.setText(item.getTodoName());
                    tvTodoTips.setText(item.getDescContent());
                    break;
                // Certificate items share the yellow used by live Q&A, and evaluation items the
                // red used by last-task items.
                case TodoTaskMultiItemEntity.TodoType.CERTIFICATE:
                    //领取证书
                    itvTodoType.setText(mContext.getString(com.zenlavex.lib_base.R.string.ic_receive_certificate));
                    itvTodoType.setTextColor(ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.yellow_FFB709));
                    tvTodoName.setText(item.getTodoName());
                    tvTodoTips.setText(item.getDescContent());
                    break;
                case TodoTaskMultiItemEntity.TodoType.EVALUATION:
                    //课程建议
                    itvTodoType.setText(mContext.getString(com.zenlavex.lib_base.R.string.ic_class_proposal));
                    itvTodoType.setTextColor(ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.red_F5794E));
                    tvTodoName.setText(item.getTodoName());
                    tvTodoTips.setText(item.getDescContent());
                    break;
                default:
                    break;
            }
        }
    }
}
