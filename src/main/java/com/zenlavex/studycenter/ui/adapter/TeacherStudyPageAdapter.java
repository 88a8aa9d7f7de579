/*
 * Lists today's lecturer live tasks in item_wait_task, numbering each name by its row position,
 * showing its start and end time, and enabling the go-live button only for tasks that can be
 * entered.
 */
package com.zenlavex.studycenter.ui.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.common.entity.studycenter.studyclass.TeacherTaskBean;
import com.zenlavex.lib_base.base.BaseAdapter;
import com.zenlavex.studycenter.R;

/**
 * 描 述：讲师工作台-今日直播项目-适配器
 */

public class TeacherStudyPageAdapter extends BaseAdapter<TeacherTaskBean.TaskListBean> {

    public TeacherStudyPageAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_wait_task);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherTaskBean.TaskListBean item) {
        TextView tvGoLive = helper.getView(R.id.tv_go_live);
        // Integer addition happens before joining, so the row at position 0 for task X reads
        // "1.X"; the time reads start, a hyphen, then end.
        helper.setText(R.id.tv_live_name, helper.getLayoutPosition() + 1 + "." + item.getName())
                .setText(R.id.tv_task_time, item.getStartTime() + "-" + item.getEndTime());
        if (item.isIsCanEnter()) {
            //可以进入时允许点击
            helper.addOnClickListener(R.id.tv_go_live);
            tvGoLive.setEnabled(true);
        } else {
            //禁用按钮
            tvGoLive.setEnabled(false);
            tvGoLive.setPressed(false);
            tvGoLive.setClickable(false);
        }

    }
}
