/*
 * Backs a ListView-style list of single-choice exam options. Each row shows an option letter and
 * its text from the item list. The row at choicePosition is painted with right or error drawables.
 * Callers drive it through setState, which turns selection on or off, and setChoicePosition, which
 * records the chosen row and whether it was correct. Neither method notifies the list, so a change
 * shows only after the host asks for a redraw. Default row backgrounds are taken from freshly
 * inflated rows and restored on unselected rows.
 */
package com.zenlavex.studycenter.ui.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zenlavex.common.R;
import com.zenlavex.common.entity.studycenter.studyclass.ExamTaskDetailBean;
import com.zenlavex.studycenter.databinding.ItemExamSingleChoiceBinding;

import java.util.List;

public class SingleChoiceAdapter extends BaseAdapter {

    private boolean choiceEnabled = true;
    /**
     * -1 means no row is chosen, so no position matches it and every row keeps its default look.
     */
    private int choicePosition = -1;
    private boolean answerCorrect;
    /**
     * These hold the constant states of the layout's own backgrounds and are refreshed on every
     * new inflation. newDrawable() later gives each unselected row its own Drawable instead of one
     * shared instance.
     */
    private Drawable.ConstantState defaultOptionBackground;
    private Drawable.ConstantState defaultItemBackground;

    private List<ExamTaskDetailBean.TaskInfoBean.DetailBean.PaperModelInfoBean.ItemBean> items;

    public SingleChoiceAdapter(List<ExamTaskDetailBean.TaskInfoBean.DetailBean.PaperModelInfoBean.ItemBean> items) {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemExamSingleChoiceBinding binding = null;
        if (convertView == null) {
            binding = ItemExamSingleChoiceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            convertView = binding.getRoot();
            // Read before any selection drawable is applied, so it holds the layout default. A
            // null background stays null when it is restored.
            defaultOptionBackground = binding.tvOption.getBackground() == null ? null : binding.tvOption.getBackground().getConstantState();
            defaultItemBackground = binding.llyChoiceItem.getBackground() == null ? null : binding.llyChoiceItem.getBackground().getConstantState();
            convertView.setTag(binding);
        } else {
            binding = (ItemExamSingleChoiceBinding) convertView.getTag();
        }
        // The enabled state is set on every bind because a recycled row may carry the opposite
        // state from its last use.
        if (!choiceEnabled) {
            binding.llyChoiceItem.setEnabled(false);
        } else {
            binding.llyChoiceItem.setEnabled(true);
        }
        // The chosen row gets the right or error drawables, decided by answerCorrect; other rows
        // get the layout's default backgrounds back.
        if (choicePosition == position) {
            binding.tvOption.setBackgroundResource(answerCorrect ? R.drawable.selector_exam_single_right : R.drawable.selector_exam_single_error);
            binding.llyChoiceItem.setBackgroundResource(answerCorrect ? R.drawable.selector_exam_choice_bg : R.drawable.selector_exam_choice_bg_error);
        } else {
            binding.tvOption.setBackground(defaultOptionBackground == null ? null : defaultOptionBackground.newDrawable());
            binding.llyChoiceItem.setBackground(defaultItemBackground == null ? null : defaultItemBackground.newDrawable());
        }
        binding.tvOption.setText(items.get(position).getOption());
        binding.tvOptionContent.setText(items.get(position).getValue());
        return convertView;
    }

    @Override
    public boolean isEnabled(int position) {
        // Every row shares one flag, so a disabled adapter blocks clicks on all options at once.
        return choiceEnabled;
    }

    /**
     * Only the list reference is replaced: nothing is notified and choicePosition is kept as it
     * was.
     */
    public void setData(List<ExamTaskDetailBean.TaskInfoBean.DetailBean.PaperModelInfoBean.ItemBean> items) {
        this.items = items;
    }

    /**
     * States 0 and 2 lock the options and 1 unlocks them. Any other value leaves choiceEnabled
     * unchanged.
     */
    public void setState(int state) {
        switch (state) {
            case 0:
            case 2:
                choiceEnabled = false;
                break;
            case 1:
                choiceEnabled = true;
                break;
        }
    }

    /**
     * Only stores the values. getView compares pos with each row's position, and -1 clears the
     * selection.
     */
    public void setChoicePosition(int pos, boolean correct) {
        choicePosition = pos;
        answerCorrect = correct;
    }
}
