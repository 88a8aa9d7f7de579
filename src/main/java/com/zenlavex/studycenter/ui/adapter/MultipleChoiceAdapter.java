/*
 * Supplies the option rows of a single- or multiple-choice exam question, each with a letter badge
 * and the option text. setAnswerOrChoicePosition takes the correct and chosen row indexes, and
 * setState takes the view mode. Neither one notifies the list, so the caller must refresh it.
 * getView resets every row to the layout's backgrounds first. Only in state 2 does it then mark
 * chosen rows with the right style if they are among the answers and the error style if not.
 * Correct rows that were not chosen keep the default look.
 */
package com.zenlavex.studycenter.ui.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zenlavex.common.R;
import com.zenlavex.common.entity.studycenter.studyclass.ExamTaskDetailBean;
import com.zenlavex.studycenter.databinding.ItemExamMultipleChoiceBinding;

import java.util.List;

/**
 * 单/多项选择
 */
public class MultipleChoiceAdapter extends BaseAdapter {
    private List<ExamTaskDetailBean.TaskInfoBean.DetailBean.PaperModelInfoBean.ItemBean> items;
    /**
     * When null, nothing counts as correct, so every chosen row gets the error style.
     */
    private List<Integer> answerPositions;//正确答案
    /**
     * Row indexes the user chose. When null, no row is marked.
     */
    private List<Integer> choicePositions;
    private boolean enabled = true;
    /**
     * 0 and 2 lock input and 1 unlocks it. Only state 2 also turns on the right/error marking.
     */
    private int state = 0;
    /**
     * Backgrounds of a freshly inflated row, put back before each bind.
     */
    private Drawable.ConstantState defaultOptionBg;
    private Drawable.ConstantState defaultItemBg;

    public MultipleChoiceAdapter(List<ExamTaskDetailBean.TaskInfoBean.DetailBean.PaperModelInfoBean.ItemBean> items) {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ItemExamMultipleChoiceBinding binding;
        if (convertView == null) {
            binding = ItemExamMultipleChoiceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
            // Captured only when a row is inflated. Recycled views skip this branch and rely on
            // the stored copies.
            defaultOptionBg = binding.tvOption.getBackground() == null ? null : binding.tvOption.getBackground().getConstantState();
            defaultItemBg = binding.llyChoiceItem.getBackground() == null ? null : binding.llyChoiceItem.getBackground().getConstantState();
        } else {
            binding = (ItemExamMultipleChoiceBinding) convertView.getTag();
        }
        if (!enabled) {
            binding.llyChoiceItem.setEnabled(false);
        } else {
            binding.llyChoiceItem.setEnabled(true);
        }
        // Resetting before marking is what clears an earlier mark from a recycled row.
        binding.tvOption.setBackground(defaultOptionBg == null ? null : defaultOptionBg.newDrawable());
        binding.llyChoiceItem.setBackground(defaultItemBg == null ? null : defaultItemBg.newDrawable());
        // Example in state 2 with answers [0,2] and choices [0,1]: row 0 gets the right style and
        // row 1 the error style. Rows 2 and 3 stay default, even though row 2 is correct.
        if (state == 2 && choicePositions != null) {
            if (choicePositions.contains(position)) {
                binding.tvOption.setBackgroundResource(answerPositions != null && answerPositions.contains(position) ? R.drawable.selector_exam_single_right : R.drawable.selector_exam_single_error);
                binding.llyChoiceItem.setBackgroundResource(answerPositions != null && answerPositions.contains(position) ? R.drawable.selector_exam_choice_bg : R.drawable.selector_exam_choice_bg_error);
            }
        }
        binding.tvOption.setText(items.get(position).getOption());
        binding.tvOptionContent.setText(items.get(position).getValue());
        return convertView;
    }

    @Override
    public boolean isEnabled(int position) {
        return enabled;
    }

    public void setAnswerOrChoicePosition(List<Integer> answerPositions, List<Integer> choicePositions) {
        this.answerPositions = answerPositions;
        this.choicePositions = choicePositions;
    }

    public void setState(int state) {
        this.state = state;
        // Any other value stores the state but leaves enabled unchanged.
        if (state == 0 || state == 2) {
            enabled = false;
        } else if (state == 1) {
            enabled = true;
        }
    }

    /**
     * Replaces only the list. The stored answer and choice indexes stay as they were.
     */
    public void setData(List<ExamTaskDetailBean.TaskInfoBean.DetailBean.PaperModelInfoBean.ItemBean> items) {
        this.items = items;
    }
}
