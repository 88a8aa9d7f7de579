/*
 * Binds each option row with its text and, for the two recognised text values, an image. The image
 * switches between a coloured and a gray drawable depending on whether the row's layout position
 * equals mSelectIndex.
 */
package com.zenlavex.studycenter.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.lib_base.base.BaseAdapter;
import com.zenlavex.studycenter.R;
import com.zenlavex.studycenter.enity.CustomPlanMultiItemEntity;

import java.util.List;

public class PlanChoiceSexRcyAdapter extends BaseAdapter<CustomPlanMultiItemEntity> {

    /**
     * Starts at -1 so no row is selected; rows pick up a changed value only when rebound.
     */
    public int mSelectIndex = -1;

    public PlanChoiceSexRcyAdapter(RecyclerView recyclerView, List<CustomPlanMultiItemEntity> itemEntities) {
        super(recyclerView, R.layout.item_plan_choice_sex, itemEntities);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CustomPlanMultiItemEntity itemEntity) {
        if (null != itemEntity) {
            baseViewHolder.setText(R.id.tv_sex, itemEntity.getContent());
            baseViewHolder.itemView.setSelected(mSelectIndex == baseViewHolder.getLayoutPosition());
            // The switch matches the content string exactly, and any other text leaves the image
            // unchanged. Switching on a null string throws NullPointerException.
            switch (itemEntity.getContent()) {
                case "女":
                    baseViewHolder.setImageResource(R.id.iv_sex, (mSelectIndex == baseViewHolder.getLayoutPosition()) ?
                            com.zenlavex.common.R.drawable.ic_plan_women : com.zenlavex.common.R.drawable.ic_plan_women_gray);
                    break;
                case "男":
                    baseViewHolder.setImageResource(R.id.iv_sex, (mSelectIndex == baseViewHolder.getLayoutPosition()) ?
                            com.zenlavex.common.R.drawable.ic_plan_man : com.zenlavex.common.R.drawable.ic_plan_man_gray);
                    break;
            }
        }
    }
}
