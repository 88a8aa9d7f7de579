/*
 * Shows course type labels as a single-choice list in which the row at selectedIndex is drawn
 * selected. A tap moves the selection, redraws the old and new rows, and passes the tapped
 * position and bean to the OnSelectListener when one was given. recoverLastSelectedIndex sets the
 * index without redrawing and returns the adapter for chaining, so it fits setup done before rows
 * are bound.
 */
package com.zenlavex.course.ui.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.common.entity.course.CourseTypesBean;
import com.zenlavex.course.R;
import com.zenlavex.lib_base.base.BaseAdapter;
import com.zenlavex.lib_base.util.LogUtils;

import java.util.List;

/**
 * 标签选择列表Adapter
 */
public class SelfCourseLabelRcyAdapter extends BaseAdapter<CourseTypesBean> {

    private int selectedIndex;
    private final OnSelectListener selectListener;

    public SelfCourseLabelRcyAdapter(RecyclerView recyclerView, List<CourseTypesBean> list, int selectedIndex, OnSelectListener selectListener) {
        super(recyclerView, R.layout.item_special_course_label, list);

        this.selectListener = selectListener;
        this.selectedIndex = selectedIndex;
    }
    public SelfCourseLabelRcyAdapter recoverLastSelectedIndex(int index) {
        selectedIndex = index;
        return this;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CourseTypesBean bean) {

        if (bean != null) {
            TextView tvItemView = helper.getView(R.id.tv_course_label);
            tvItemView.setText(bean.getTitle());
            tvItemView.setSelected(selectedIndex == helper.getAdapterPosition());

            helper.itemView.setOnClickListener(v -> {
                int lastSelectIndex = selectedIndex;
                // Both the previous and the new position are redrawn. Tapping the label that is
                // already selected redraws that one row twice, keeps it selected and still calls
                // the listener.
                selectedIndex = helper.getLayoutPosition();

                LogUtils.logD("选中条件--切换：" + bean.getCode() + " 下标切换：" + lastSelectIndex + "-->" + selectedIndex);
                notifyItemChanged(lastSelectIndex);
                notifyItemChanged(selectedIndex);

                if (selectListener != null) {
                    selectListener.changeSelectIndex(helper.getLayoutPosition(), bean);
                }
            });
        }
    }

    /**
     * Called after the selection has already moved, with the tapped layout position and its course
     * type.
     */
    public interface OnSelectListener {

        void changeSelectIndex(int position, CourseTypesBean entity);
    }
}
