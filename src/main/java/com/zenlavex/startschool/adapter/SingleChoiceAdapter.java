/*
 * Lists the options of a single-choice exam question and shows the result of an answer. setState
 * switches all rows between enabled and disabled, and setChoicePosition marks one row as right or
 * wrong. getView applies both to each row as it is drawn. setState and setChoicePosition do not
 * refresh, so the list must be redrawn afterwards, while enableItem refreshes by itself.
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
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlavex.startschool.R;
import com.zenlavex.common.entity.studycenter.studyclass.ExamTaskDetailBean;

import java.util.List;

/**
 * 单选适配器
 */
public class SingleChoiceAdapter extends BaseAdapter {
    private List<ExamTaskDetailBean.TaskInfoBean.DetailBean.PaperModelInfoBean.ItemBean> mChoiceList;
    private Context context;
    ListView mListView;
    /**
     * Both isEnabled and getView read this flag, so row clicks and the enabled look of the row
     * layout stay in agreement.
     */
    boolean isAllItemEnable = true;
    int state=0;
    /**
     * The value -1 matches no position, so no row shows a result icon until setChoicePosition is
     * called.
     */
    int choicePosition=-1;
    boolean answerIsRight;

    public SingleChoiceAdapter(Context mContext, List<ExamTaskDetailBean.TaskInfoBean.DetailBean.PaperModelInfoBean.ItemBean> choiceList, ListView listView) {
        context = mContext;
        mChoiceList = choiceList;
        mListView = listView;
    }

    public void setData(List<ExamTaskDetailBean.TaskInfoBean.DetailBean.PaperModelInfoBean.ItemBean> choiceList) {
        mChoiceList = choiceList;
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
    public View getView(final int position, View view, ViewGroup viewGroup) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        ViewHolder mViewHolder = null;
        if (view == null) {
            view = mInflater.inflate(R.layout.item_exam_single_choice, null);
            mViewHolder = new ViewHolder(view);
            view.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) view.getTag();
        }
        if(!isAllItemEnable) {
            mViewHolder.llyChoiceItem.setEnabled(false);
        } else  {
            mViewHolder.llyChoiceItem.setEnabled(true);
        }

        // Only the chosen row gets a new icon: the right or the wrong image, depending on
        // answerIsRight. Other rows get their original icon back.
        if(choicePosition ==position){

            mViewHolder.ivChoice.setImageResource(answerIsRight ?R.drawable.select_exam_single_right:R.drawable.select_exam_single_error);
        } else {
            mViewHolder.ivChoice.setImageDrawable(mViewHolder.defaultChoice);
        }

        // Adds an ideographic comma after the option label, so an option of A shows as "A、".
        mViewHolder.tvOption.setText(mChoiceList.get(position).getOption()+"、");
        mViewHolder.tvOptionContent.setText(mChoiceList.get(position).getValue());
        return view;
    }

    /**
     * 减少 findViewById的使用。
     */
    class ViewHolder {
        @BindView(R.id.lly_choice_item)
        LinearLayout llyChoiceItem;
        @BindView(R.id.tv_option)
        TextView tvOption;
        @BindView(R.id.tv_option_content)
        TextView tvOptionContent;
        @BindView(R.id.iv_choice)
        ImageView ivChoice;

        Drawable defaultChoice;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // Saves the icon the layout starts with, before any result icon is set, so getView can
            // restore it on recycled rows.
            defaultChoice = ivChoice.getDrawable();
        }
    }
    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isEnabled(int position) {
        // Every row gives the same answer, so the list allows or blocks clicks on all rows at
        // once.
        return isAllItemEnable;
    }

    /**
     * 设置 所有Item的enable
     *
     * @param state
     */
    public void setState(int state) {
      this.state = state;
        // For example, state 0 or 2 disables all rows and state 1 enables them; any other value is
        // stored but leaves the flag unchanged.
        if (state == 0||state==2) {
            isAllItemEnable = false;
        }else if (state == 1){
            isAllItemEnable = true;
        }
    }
    /**
     * Stores which row was chosen and whether the answer was right; getView reads both on the next
     * redraw.
     */
    public void setChoicePosition(int choicePosition,boolean isRight) {
         this.choicePosition = choicePosition;
        answerIsRight = isRight;

    }
    public void enableItem(){
        isAllItemEnable = true;
        notifyDataSetChanged();

    }



}
