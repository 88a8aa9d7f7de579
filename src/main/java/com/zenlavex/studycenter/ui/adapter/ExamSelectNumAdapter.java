/*
 * Shows a grid of question numbers for an exam, with each cell marking whether its question has
 * been fully answered. A map from row index to an answered flag is seeded with false for every
 * item at construction. changeStatusPosition then sets the flag for one row and redraws only that
 * row. convert reads the flag to choose the cell's size and its selected and enabled state. Taps
 * on the number cell go out through the base adapter's child-click listener. The current-selection
 * index is only stored and handed back to the caller.
 */
package com.zenlavex.studycenter.ui.adapter;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.common.entity.studycenter.studyclass.ExamTaskDetailBean;
import com.zenlavex.lib_base.base.BaseAdapter;
import com.zenlavex.lib_base.util.UiUtils;
import com.zenlavex.studycenter.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExamSelectNumAdapter extends BaseAdapter<ExamTaskDetailBean.TaskInfoBean.DetailBean.PaperModelInfoBean> {

    /**
     * Keyed by row index 0..items.size()-1. convert unboxes get(position), so every bound position
     * needs an entry.
     */
    private Map<Integer, Boolean> selectStatusMap = new HashMap<>();
    private int currSelectPosition = 0;

    public ExamSelectNumAdapter(RecyclerView rcyList, List<ExamTaskDetailBean.TaskInfoBean.DetailBean.PaperModelInfoBean> items) {
        super(rcyList, R.layout.item_exam_select_num_view, items);
        for (int i = 0; i < items.size(); i++) {
            selectStatusMap.put(i, false);
        }
    }

    /**
     * 改变对应position的item选中状态,更新界面
     */
    public void changeStatusPosition(int currPosition, boolean isAllDo) {
        selectStatusMap.put(currPosition, isAllDo);
        // notifyItemChanged rebinds just this row, so the new size and state show without
        // redrawing the whole grid.
        notifyItemChanged(currPosition);
    }

    public int getCurrSelectPosition() {
        return currSelectPosition;
    }

    public void setCurrSelectPosition(int currSelectPosition) {
        this.currSelectPosition = currSelectPosition;
    }

    @Override
    protected void convert(BaseViewHolder holder, ExamTaskDetailBean.TaskInfoBean.DetailBean.PaperModelInfoBean item) {
        int position = holder.getLayoutPosition();
        TextView tvSubjectNum = holder.getView(R.id.tv_subject_num);
        // Registers fl_num so taps on the cell reach the item-child-click listener set on the
        // adapter.
        holder.addOnClickListener(R.id.fl_num);
        FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) tvSubjectNum.getLayoutParams();
        // Both branches set size, enabled and selected, so a recycled cell never keeps the
        // previous row's look.
        if (selectStatusMap != null && selectStatusMap.get(position)) {
            flp.height = UiUtils.dip2px(mContext, 40);
            flp.width = UiUtils.dip2px(mContext, 40);
            tvSubjectNum.setEnabled(false);
            tvSubjectNum.setSelected(true);
        } else {
            tvSubjectNum.setEnabled(true);
            tvSubjectNum.setSelected(false);
            flp.height = UiUtils.dip2px(mContext, 38);
            flp.width = UiUtils.dip2px(mContext, 38);
        }
        // Labels are one-based: row 0 shows "1".
        tvSubjectNum.setText("" + (position + 1));
    }


}
