/*
 * Supplies the rows of a true/false exam question to an AdapterView, each showing a tick or cross
 * icon and the option text. setChoicePosition records which row was chosen and whether it was
 * right, and setState locks or unlocks input. Neither of these calls notifyDataSetChanged, so the
 * caller must refresh the list before the change shows. getView paints the chosen row with right
 * or error backgrounds. Every other row gets back the layout's backgrounds, which are captured
 * from a freshly inflated row.
 */
package com.zenlavex.studycenter.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zenlavex.common.R;
import com.zenlavex.common.entity.studycenter.studyclass.ExamTaskDetailBean;
import com.zenlavex.studycenter.databinding.ItemExamJudgeChoiceBinding;

import java.util.List;

public class JudgeChoiceAdapter extends BaseAdapter {
    private Context context;
    private List<ExamTaskDetailBean.TaskInfoBean.DetailBean.PaperModelInfoBean.ItemBean> items;
    private boolean enabled = true;
    /**
     * -1 means no row is chosen, so every row keeps its default background.
     */
    private int choicePosition = -1;
    private boolean answerRight;
    /**
     * Constant states of the layout's own backgrounds, taken when a row is inflated. newDrawable()
     * builds a fresh Drawable from them for each row that needs the default look.
     */
    private Drawable.ConstantState optionBackground;
    private Drawable.ConstantState itemBackground;

    public JudgeChoiceAdapter(Context mContext, List<ExamTaskDetailBean.TaskInfoBean.DetailBean.PaperModelInfoBean.ItemBean> items) {
        this.context = mContext;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ExamTaskDetailBean.TaskInfoBean.DetailBean.PaperModelInfoBean.ItemBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ItemExamJudgeChoiceBinding binding;
        if (convertView == null) {
            binding = ItemExamJudgeChoiceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            convertView = binding.getRoot();
            // The binding is stored in the tag, so a recycled view reuses its children without
            // inflating again.
            convertView.setTag(binding);
            optionBackground = binding.itvOption.getBackground() == null ? null : binding.itvOption.getBackground().getConstantState();
            itemBackground = binding.llyChoiceItem.getBackground() == null ? null : binding.llyChoiceItem.getBackground().getConstantState();
        } else {
            binding = (ItemExamJudgeChoiceBinding) convertView.getTag();
        }
        // Disables the row container when input is locked. isEnabled reports the same flag, so the
        // list ignores taps as well.
        if (!enabled) {
            binding.llyChoiceItem.setEnabled(false);
        } else {
            binding.llyChoiceItem.setEnabled(true);
        }
        // The chosen row gets the right or error selectors depending on answerRight. All other
        // rows are reset to the default backgrounds, which also undoes an earlier mark on a
        // recycled view.
        if (choicePosition == position) {
            binding.itvOption.setBackgroundResource(answerRight ? R.drawable.selector_exam_single_right : R.drawable.selector_exam_single_error);
            binding.llyChoiceItem.setBackgroundResource(answerRight ? R.drawable.selector_exam_choice_bg : R.drawable.selector_exam_choice_bg_error);
        } else {
            binding.itvOption.setBackground(optionBackground == null ? null : optionBackground.newDrawable());
            binding.llyChoiceItem.setBackground(itemBackground == null ? null : itemBackground.newDrawable());
        }
        // Only an option exactly equal to "√" shows the yes icon string. Any other value,
        // including null, shows the close icon.
        binding.itvOption.setText("√".equals(items.get(position).getOption()) ? context.getString(com.zenlavex.lib_base.R.string.ic_yes) : context.getString(com.zenlavex.lib_base.R.string.ic_close_b));
        binding.tvOptionContent.setText(items.get(position).getValue());
        return convertView;
    }

    @Override
    public boolean isEnabled(int position) {
        return enabled;
    }

    public void setChoicePosition(int choicePosition, boolean answerRight) {
        this.choicePosition = choicePosition;
        this.answerRight = answerRight;
    }


    /**
     * States 0 and 2 lock the list and 1 unlocks it. Any other value leaves the current setting
     * unchanged.
     */
    public void setState(int state) {
        if (state == 0 || state == 2) {
            enabled = false;
        } else if (state == 1) {
            enabled = true;
        }
    }

    /**
     * Replaces the list without notifying, so the caller has to refresh the view.
     */
    public void setData(List<ExamTaskDetailBean.TaskInfoBean.DetailBean.PaperModelInfoBean.ItemBean> items) {
        this.items = items;
    }
}
