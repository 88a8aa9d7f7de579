/*
 * Fills each row of a work list with the item's name, a type icon, and either a lock or an action
 * label. Rows split first on whether the item is unlocked, then on whether it is complete. Within
 * those branches the action label is chosen by type before work type. The type icon is set last by
 * setTypeIcon from the item's type and work type.
 */
package com.zenlavex.studycenter.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.common.entity.studycenter.studyclass.MyWorkListBean;
import com.zenlavex.lib_base.base.BaseAdapter;
import com.zenlavex.lib_base.widget.IconTextView;
import com.zenlavex.studycenter.R;

public class MyWorkListFragAdapter extends BaseAdapter<MyWorkListBean.WorkListBean> {

    public MyWorkListFragAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_my_work);
    }

    /**
     * Type 6 maps to one of two icons by busType (0 or 1), and type 8 maps to the exam icon. Any
     * other pair sets nothing, so the view keeps whatever image it already holds.
     */
    private void setTypeIcon(ImageView icon, int type, int busType) {
        if (type == 6) {
            if (busType == 0)
                icon.setImageResource(com.zenlavex.common.R.drawable.mark_clock_work);
            else if (busType == 1)
                icon.setImageResource(com.zenlavex.common.R.drawable.mark_correct_work);
        } else if (type == 8) {
            icon.setImageResource(com.zenlavex.common.R.drawable.mark_exam);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MyWorkListBean.WorkListBean item) {
        TextView tvWorkTitle = helper.getView(R.id.tv_work_title);
        ImageView render = helper.getView(R.id.iv_type);
        ImageView renderLockStatus = helper.getView(R.id.iv_work_status);
        TextView tvGoImgAndText = helper.getView(R.id.tv_go_detail);
        IconTextView iconTextView = helper.getView(R.id.itv_work_lock);
        tvWorkTitle.setText(item.getName());
        // Unlocked rows show the action label and hide the lock with INVISIBLE, which keeps its
        // space in the layout.
        if (item.isIsUnlock()) {
            tvGoImgAndText.setVisibility(View.VISIBLE);
            iconTextView.setVisibility(View.INVISIBLE);
            tvWorkTitle.setTextColor(ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.black_333));
            if (item.isIsComplete()) {
                renderLockStatus.setVisibility(View.VISIBLE);
                // Type 8 is tested before work type, so an item with type 8 and work type 1 gets
                // the exam label, not the string resource. A work type other than 0 or 1 leaves
                // the label text as it was.
                if (item.getType() == 8) {
                    tvGoImgAndText.setText("重新考试 >");
                } else if (item.getWorkType() == 0) {
                    tvGoImgAndText.setText("查看详情 >");
                } else if (item.getWorkType() == 1) {
                    tvGoImgAndText.setText(mContext.getString(com.zenlavex.common.R.string.go_pc_terminal_view));
                }
            } else {
                renderLockStatus.setVisibility(View.GONE);
                if (item.getType() == 8) {
                    tvGoImgAndText.setText("前往考试 >");
                } else if (item.getWorkType() == 0) {
                    tvGoImgAndText.setText("前往作业 >");
                } else if (item.getWorkType() == 1) {
                    tvGoImgAndText.setText(mContext.getString(com.zenlavex.common.R.string.go_pc_complete));
                }
            }
        } else {
            // Locked rows show only the lock icon; the completion mark is hidden whatever
            // isIsComplete returns.
            iconTextView.setVisibility(View.VISIBLE);
            tvGoImgAndText.setVisibility(View.INVISIBLE);
            renderLockStatus.setVisibility(View.GONE);
        }

        // The item's work type is passed as busType here.
        setTypeIcon(render, item.getType(), item.getWorkType());
    }

}
