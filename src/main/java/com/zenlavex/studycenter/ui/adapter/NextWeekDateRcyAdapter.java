/*
 * Renders a row of day cells, each with a weekday label, day of month and optional lesson count.
 * The one cell whose layout position equals selectedIndex is highlighted. The index is set at
 * construction and moved by changeSelect, which rebinds every row so the old and new selections
 * both redraw.
 */
package com.zenlavex.studycenter.ui.adapter;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.common.entity.studycenter.StudyCenterEntity;
import com.zenlavex.lib_base.base.BaseAdapter;
import com.zenlavex.studycenter.R;

import java.util.List;

public class NextWeekDateRcyAdapter extends BaseAdapter<StudyCenterEntity.MyLiveDataBean> {

    /**
     * Layout position of the highlighted cell; a value that matches no row leaves every cell
     * unhighlighted.
     */
    private int selectedIndex;

    public NextWeekDateRcyAdapter(RecyclerView recyclerView, List<StudyCenterEntity.MyLiveDataBean> myLiveDataBeans, int selectedIndex) {
        super(recyclerView, R.layout.item_next_week_date, myLiveDataBeans);
        this.selectedIndex = selectedIndex;
    }

    /**
     * notifyDataSetChanged rebinds all rows: moving from 3 to 5 must repaint row 3 back to normal
     * as well as paint row 5.
     */
    public void changeSelect(int position) {
        this.selectedIndex = position;
        this.notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, StudyCenterEntity.MyLiveDataBean liveDataBean) {
        if (null != liveDataBean) {
            // Layout position 1, not the bound item's data, gets the fixed label, and every other
            // row uses getWeek. All three text colours switch to green together for the selected
            // cell.
            baseViewHolder.setText(R.id.tv_week_day, (1 == baseViewHolder.getLayoutPosition()) ? "今天" : liveDataBean.getWeek())
                    .setText(R.id.tv_month_date, String.valueOf(liveDataBean.getDay()))
                    .setTextColor(R.id.tv_week_day, ContextCompat.getColor(mContext, (selectedIndex == baseViewHolder.getLayoutPosition()) ? com.zenlavex.lib_base.R.color.common_green1_color : com.zenlavex.lib_base.R.color.common_level3_base_color))
                    .setTextColor(R.id.tv_month_date, ContextCompat.getColor(mContext, (selectedIndex == baseViewHolder.getLayoutPosition()) ? com.zenlavex.lib_base.R.color.common_green1_color : com.zenlavex.lib_base.R.color.common_level1_base_color))
                    .setTextColor(R.id.tv_live_count, ContextCompat.getColor(mContext, (selectedIndex == baseViewHolder.getLayoutPosition()) ? com.zenlavex.lib_base.R.color.common_green1_color : com.zenlavex.lib_base.R.color.common_level3_base_color));
            // A zero or negative count hides the label with INVISIBLE, so it keeps its space. A
            // count of 2 shows as "2节课".
            if (liveDataBean.getLiveCount() > 0) {
                baseViewHolder.setText(R.id.tv_live_count, liveDataBean.getLiveCount() + "节课")
                        .setVisible(R.id.tv_live_count, true);
            } else {
                baseViewHolder.setVisible(R.id.tv_live_count, false);
            }
            // Sets the root view's selected state from the same comparison, so a recycled row that
            // is no longer selected is cleared.
            baseViewHolder.itemView.setSelected(selectedIndex == baseViewHolder.getLayoutPosition());
        }
    }

}
