/*
 * Binds task-completion tags. Each row shows an item's task type and the text of what the task
 * requires.
 */
package com.zenlavex.studycenter.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.common.entity.studycenter.studyclass.StudyPlanNoticeEntity;
import com.zenlavex.lib_base.base.BaseAdapter;
import com.zenlavex.studycenter.R;

import java.util.List;

public class TaskCompletedTagsAdapter extends BaseAdapter<StudyPlanNoticeEntity.ItemsBean> {

    public TaskCompletedTagsAdapter(RecyclerView rcy, List<StudyPlanNoticeEntity.ItemsBean> datas) {
        super(rcy, R.layout.item_task_completed_tags, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, StudyPlanNoticeEntity.ItemsBean item) {
        // The item is used without a null check, so the list must hold no null entries.
        holder.setText(R.id.tv_task_type, item.getTaskType());
        holder.setText(R.id.tv_complete_tags, item.getTaskRequired());
    }

}
