/*
 * Draws a row of plan steps in which every step at or before completeCount shows as done and the
 * last step is a reward gift. Each bind compares the row's adapter position with completeCount and
 * the item count. Those comparisons choose the text colour, connector line visibility, icon and
 * icon size.
 */
package com.zenlavex.studycenter.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.lib_base.base.BaseAdapter;
import com.zenlavex.lib_base.util.UiUtils;
import com.zenlavex.studycenter.R;

import java.util.List;

public class PlanStudyProgressRcyAdapter extends BaseAdapter<String> {

    /**
     * Compared with <=, so a value of 2 marks positions 0, 1 and 2 as done.
     */
    private int completeCount;

    public PlanStudyProgressRcyAdapter(RecyclerView recyclerView, int completeCount, List<String> strings) {
        super(recyclerView, R.layout.item_plan_study_progress, strings);
        this.completeCount = completeCount;
    }

    /**
     * Does not refresh the list; rows already bound keep their look until rebound.
     */
    public void setCompleteCount(int completeCount) {
        this.completeCount = completeCount;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, String s) {
        // setVisible hides with INVISIBLE, so the first row loses its left line and the last row
        // its right line, while both keep their space.
        baseViewHolder.setText(R.id.tv_step, s)
                .setTextColor(R.id.tv_step, ContextCompat.getColor(mContext, (baseViewHolder.getAdapterPosition() <= completeCount) ? com.zenlavex.lib_base.R.color.black_333 : com.zenlavex.lib_base.R.color.gray_bbb))
                .setVisible(R.id.line_left, baseViewHolder.getAdapterPosition() != 0)
                .setVisible(R.id.line_right, baseViewHolder.getAdapterPosition() != getItemCount() - 1);

        ImageView lly = baseViewHolder.getView(R.id.iv_status);
        // Sizes are set in every branch because a recycled view may carry the size from a
        // different kind of step.
        if (baseViewHolder.getAdapterPosition() == getItemCount() - 1) {
            // The last step shows the reward gift
            lly.getLayoutParams().width = UiUtils.dip2px(mContext, 23f);
            lly.getLayoutParams().height = UiUtils.dip2px(mContext, 23f);
            // With 5 steps, the gift turns coloured once completeCount reaches 4.
            if (completeCount >= getItemCount() - 1) {
                lly.setImageResource(com.zenlavex.common.R.drawable.ic_study_gift);
            } else {
                lly.setImageResource(com.zenlavex.common.R.drawable.ic_study_gift_gray);
            }
        } else {
            // Done steps get a 12dp point, and pending steps an 8dp dot.
            if (baseViewHolder.getAdapterPosition() <= completeCount) {
                lly.getLayoutParams().width = UiUtils.dip2px(mContext, 12f);
                lly.getLayoutParams().height = UiUtils.dip2px(mContext, 12f);
                lly.setImageResource(com.zenlavex.common.R.drawable.ic_completed_point);
            } else {
                lly.getLayoutParams().width = UiUtils.dip2px(mContext, 8f);
                lly.getLayoutParams().height = UiUtils.dip2px(mContext, 8f);
                lly.setImageResource(com.zenlavex.common.R.drawable.shape_oval_violet_eae4fc);
            }
        }
    }

}
