/*
 * Lists the periods of a skill course, each row showing its period number and start date, and
 * marks one row as selected. The selected position is given at construction and moved by
 * changeSelect, which redraws every row.
 */
package com.zenlavex.course.ui.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.common.entity.course.skill.SkillCourseDetailEntity;
import com.zenlavex.course.R;
import com.zenlavex.lib_base.base.BaseAdapter;

import java.util.List;

public class ClassPeriodRcyAdapter extends BaseAdapter<SkillCourseDetailEntity.ClassListBean> {

    /**
     * Compared with each row's layout position at bind; for example, 2 selects the third row, and
     * a value outside the list selects none.
     */
    private int selectedPosition;

    public ClassPeriodRcyAdapter(RecyclerView recyclerView, List<SkillCourseDetailEntity.ClassListBean> data,
                                 int selectedPosition) {
        super(recyclerView, R.layout.item_select_class_period, data);
        this.selectedPosition = selectedPosition;
    }

    public void changeSelect(int selectedPosition){
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SkillCourseDetailEntity.ClassListBean listBean) {
        if (listBean != null){
            holder.setText(R.id.tv_period, "第 " + listBean.getPeriodNum() + " 期")
                    .setText(R.id.tv_start_time,
                            listBean.getStartDate() + " 开课");

            holder.itemView.setSelected(selectedPosition == holder.getLayoutPosition());
        }
    }
}
