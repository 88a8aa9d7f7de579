/*
 * Renders one numbered circle per exam question. Each circle is green when the recorded answer
 * matches the expected one and red otherwise. The constructor passes the list and row layout to
 * the base adapter and keeps a map of expected answers. convert reads that map every time a row is
 * bound.
 */
package com.zenlavex.studycenter.ui.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.common.entity.studycenter.studyclass.ExamTaskDetailBean;
import com.zenlavex.lib_base.base.BaseAdapter;
import com.zenlavex.lib_base.util.UiUtils;
import com.zenlavex.studycenter.R;

import java.util.List;
import java.util.Map;

public class ExamResultAdapter extends BaseAdapter<ExamTaskDetailBean.TaskInfoBean.DetailBean.PaperModelInfoBean> {

    /**
     * Expected answers, read under the key position - 1 of the row being bound. When the map is
     * null, every row is drawn red.
     */
    private Map<Integer, String> correctAnswers;

    public ExamResultAdapter(RecyclerView rcyList, List<ExamTaskDetailBean.TaskInfoBean.DetailBean.PaperModelInfoBean> items, Map<Integer, String> correctAnswers) {
        super(rcyList, R.layout.item_exam_result, items);
        this.correctAnswers = correctAnswers;

    }

    @Override
    protected void convert(BaseViewHolder holder, ExamTaskDetailBean.TaskInfoBean.DetailBean.PaperModelInfoBean item) {
        int position = holder.getLayoutPosition();
        // Only the row at layout position 0 gets the 15dp top padding.
        if (position == 0){
            holder.itemView.setPadding(0,UiUtils.dip2px(mContext,15),0,0);
        }
        TextView tvResult = holder.getView(R.id.tv_choice_result);
        tvResult.setText(String.valueOf(position));
        if (correctAnswers != null) {
            // Commas are stripped so a multi-part answer such as "A,C" compares as "AC". For a row
            // at layout position 3, the label reads "3" and the expected answer comes from key 2.
            // A missing key gives null, which equals() treats as a mismatch, so that row turns
            // red.
            String answer = item.getAnswer().replaceAll(",", "");
            String correctAnswer = correctAnswers.get(position - 1);
            if (answer.equals(correctAnswer)) {
                tvResult.setTextColor(ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.green_32b16f));
                tvResult.setBackgroundResource(com.zenlavex.common.R.drawable.shape_oval_green_e9f3f1);
            } else {
                tvResult.setTextColor(ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.red_fc4825));
                tvResult.setBackgroundResource(com.zenlavex.common.R.drawable.shape_oval_red_ffebeb);
            }
        } else {
            tvResult.setTextColor(ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.red_fc4825));
            tvResult.setBackgroundResource(com.zenlavex.common.R.drawable.shape_oval_red_ffebeb);
        }

    }


}
