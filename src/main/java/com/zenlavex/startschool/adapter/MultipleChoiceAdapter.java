/*
 * Shows the options of a multiple-choice exam question, each as a letter, its text and a check
 * image. A mode set through setState decides whether rows can be tapped and whether marks are
 * drawn. Modes 0 and 2 disable every row and mode 1 enables them; only mode 2 marks each chosen
 * option right or wrong against the positions given to setAnswerOrChoicePosition. getView applies
 * the current mode on every bind, so callers change the mode or positions and then have the list
 * redraw.
 */
package com.zenlavex.startschool.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlavex.startschool.R;
import com.zenlavex.common.entity.studycenter.studyclass.ExamTaskDetailBean;

import java.util.List;

public class MultipleChoiceAdapter extends BaseAdapter {
    private Context context;
    private List<ExamTaskDetailBean.TaskInfoBean.DetailBean.PaperModelInfoBean.ItemBean>
            mChoiceList;
    /**
     * Read both by getView, for the row layout, and by isEnabled, so one flag governs every row at
     * once.
     */
    boolean isAllItemEnable = true;
    int state = 0; // 0答题 1批改 2查看单次考试题目
    /**
     * Option positions of the correct answers and of the user's choices; either may be null, which
     * getView treats as empty.
     */
    List<Integer> answerPosition, choicePosition;

    public MultipleChoiceAdapter(Context context
            , List<ExamTaskDetailBean.TaskInfoBean.DetailBean.PaperModelInfoBean.ItemBean>
                                             mChoiceList) {
        this.context = context;
        this.mChoiceList = mChoiceList;
    }

    public void setData(List<ExamTaskDetailBean.TaskInfoBean.DetailBean.PaperModelInfoBean
            .ItemBean> choiceList) {
        // Only swaps the list reference; it does not call notifyDataSetChanged itself.
        this.mChoiceList = choiceList;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getCount() {
        return mChoiceList.size();
    }

    @Override
    public ExamTaskDetailBean.TaskInfoBean.DetailBean.PaperModelInfoBean.ItemBean getItem(int i) {
        return mChoiceList.get(i);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_exam_multiple_choice, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (!isAllItemEnable) {
            holder.llyChoiceItem.setEnabled(false);
        } else {
            holder.llyChoiceItem.setEnabled(true);
        }

        // Only mode 2 sets the check image here; other modes leave whatever image the row already
        // shows.
        if (state == 2) {
            // A chosen option that is also an answer gets the right mark, a chosen option outside
            // the answers gets the error mark, and an unchosen one gets its original image. With
            // answers [0, 2] and choices [0, 1], row 0 is right, row 1 is wrong and row 2 keeps
            // the default.
            if (choicePosition != null && choicePosition.contains(position)) {
                if (answerPosition != null && answerPosition.contains(position)) {
                    holder.ivChoice.setImageResource(R.drawable.select_exam_checkbox_right);
                } else {
                    holder.ivChoice.setImageResource(R.drawable.select_exam_checkbox_error);
                }
            } else {
                holder.ivChoice.setImageDrawable(holder.defaultChoice);
            }
        }

        // The option label gets an enumeration comma appended, so option A shows as A、.
        holder.tvOption.setText(mChoiceList.get(position).getOption() + "、");
        holder.tvOptionContent.setText(mChoiceList.get(position).getValue());
        return convertView;
    }

    @Override
    public boolean isEnabled(int position) {
        return isAllItemEnable;
    }

    public void setState(int state) {
        this.state = state;
        // Mode 0 or 2 disables all rows and mode 1 enables them; any other value changes the mode
        // but keeps the previous enabled flag.
        if (this.state == 0 || state == 2) {
            isAllItemEnable = false;
        } else if (this.state == 1) {
            isAllItemEnable = true;
        }
    }

    public void setAnswerOrChoicePosition(List<Integer> answerPosition, List<Integer> choicePosition) {
        this.answerPosition = answerPosition;
        this.choicePosition = choicePosition;
    }

    class ViewHolder {

        @BindView(R.id.tv_option)
        TextView tvOption;
        @BindView(R.id.tv_option_content)
        TextView tvOptionContent;
        @BindView(R.id.iv_choice)
        ImageView ivChoice;
        @BindView(R.id.lly_choice_item)
        LinearLayout llyChoiceItem;
        Drawable defaultChoice;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // The layout's initial check image is saved when the holder is created, so mode 2 can
            // restore it on unchosen rows after a recycled view has shown a mark.
            defaultChoice = ivChoice.getDrawable();
        }
    }
}
