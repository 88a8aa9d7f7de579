/*
 * Lists course type names and marks exactly one of them as selected. selectPos, which starts at 0,
 * is compared with each row's layout position to show the selection marker and to set the title's
 * selected state.
 */
package com.zenlavex.course.ui.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.course.R;
import com.zenlavex.lib_base.base.BaseAdapter;

import java.util.List;

public class CourseTypeAdapter extends BaseAdapter<String> {
    private int selectPos = 0;

    public CourseTypeAdapter(RecyclerView recyclerView, List<String> typeList) {
        super(recyclerView, R.layout.item_course_type, typeList);
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
        // A full refresh is needed because both the previously selected row and the newly selected
        // row must be rebound.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String str) {
        holder.setText(R.id.tv_course_type, str)
                .setVisible(R.id.view_select_tag, selectPos == holder.getLayoutPosition());
        holder.getView(R.id.tv_course_type).setSelected(selectPos == holder.getLayoutPosition());
    }
}
