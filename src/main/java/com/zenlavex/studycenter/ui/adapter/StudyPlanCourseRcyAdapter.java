/*
 * Lists finished-plan courses with a status label. The list is folded to visibleLimit rows until
 * setShowOther(true) unfolds it. getItemCount does the folding by reporting fewer rows, and
 * convert also sets row visibility against the limit. setShowOther and updateData both refresh the
 * whole list.
 */
package com.zenlavex.studycenter.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.common.entity.studycenter.MyFinishPlanEntity;
import com.zenlavex.lib_base.base.BaseAdapter;
import com.zenlavex.studycenter.R;

import java.util.List;

public class StudyPlanCourseRcyAdapter extends BaseAdapter<MyFinishPlanEntity.CoursesBean> {

    /**
     * False by default, so the list starts folded.
     */
    private boolean showOther;
    private int visibleLimit;

    public StudyPlanCourseRcyAdapter(RecyclerView rcy, int visibleLimit, List<MyFinishPlanEntity.CoursesBean> datas) {
        super(rcy, R.layout.item_plan_course_status, datas);
        this.visibleLimit = visibleLimit;
    }

    @Override
    public int getItemCount() {
        // When folded, the count is visibleLimit, capped by the number of items the data holds.
        return showOther ? super.getItemCount() : Math.min(visibleLimit, super.getItemCount());
    }

    public void setShowOther(boolean showOther) {
        this.showOther = showOther;
        // A full refresh is needed because the row count itself changes with this flag.
        notifyDataSetChanged();
    }

    public void updateData(List<MyFinishPlanEntity.CoursesBean> data) {
        // setNewData replaces the backing list. The extra notify then redraws it under the current
        // fold state.
        setNewData(data);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MyFinishPlanEntity.CoursesBean item) {
        if (item != null) {
            holder.setText(R.id.tv_course_name, item.getName());
            // State 0 means not learned and 1 means learning, both in gray. State 2 means finished
            // and uses the violet color.
            switch (item.getState()) {
                case 0:
                    holder.setText(R.id.tv_course_status, "未学习");
                    holder.setTextColor(R.id.tv_course_status, ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.gray_999));
                    break;
                case 1:
                    holder.setText(R.id.tv_course_status, "学习中");
                    holder.setTextColor(R.id.tv_course_status, ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.gray_999));
                    break;
                case 2:
                    holder.setText(R.id.tv_course_status, "√ 已学完");
                    holder.setTextColor(R.id.tv_course_status, ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.violet_281B5C));
                    break;
            }

            //显示一部分
            if (holder.getAdapterPosition() > visibleLimit) {
                // With visibleLimit 3, rows at position 4 and beyond are hidden while folded and
                // shown when showOther is true. Rows at lower positions are always made visible,
                // since recycled views may have been hidden.
                holder.itemView.setVisibility(showOther ? View.VISIBLE : View.GONE);
            } else {
                holder.itemView.setVisibility(View.VISIBLE);
            }
        }
    }
}
