/*
 * Shows each option's text in a row and marks as selected the row whose layout position equals the
 * public mSelectIndex.
 */
package com.zenlavex.studycenter.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.lib_base.base.BaseAdapter;
import com.zenlavex.studycenter.R;
import com.zenlavex.studycenter.enity.CustomPlanMultiItemEntity;

import java.util.List;

public class PlanChoiceOtherRcyAdapter extends BaseAdapter<CustomPlanMultiItemEntity> {

    /**
     * -1 matches no row, so nothing starts selected. A new value takes effect only when rows are
     * next bound.
     */
    public int mSelectIndex = -1;

    public PlanChoiceOtherRcyAdapter(RecyclerView recyclerView, List<CustomPlanMultiItemEntity> itemEntities) {
        super(recyclerView, R.layout.item_plan_choice_other, itemEntities);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CustomPlanMultiItemEntity itemEntity) {
        if (null != itemEntity) {
            baseViewHolder.setText(R.id.tv_content, itemEntity.getContent());
            baseViewHolder.itemView.setSelected(mSelectIndex == baseViewHolder.getLayoutPosition());
        }
    }
}
