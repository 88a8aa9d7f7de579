/*
 * Shows one numbered cell per exam question and marks each as answered or not. statusMaps holds an
 * answered flag per zero-based position, all false when the adapter is built, and
 * changeStatusPosition changes one flag and rebinds only that cell. Tapping a cell asks the
 * hosting ExamAnswerActivity to show that question; with any other Context the tap does nothing.
 * currSelectPosition is kept for callers through its getter and setter.
 */
package com.zenlavex.startschool.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlavex.startschool.R;
import com.zenlavex.common.entity.studycenter.studyclass.ExamTaskDetailBean;
import com.zenlavex.startschool.ui.studyclass.ExamAnswerActivity;
import com.zenlavex.lib_base.widget.IconTextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExamSelectNumAdapter extends RecyclerView.Adapter<ExamSelectNumAdapter.ExamNumViewHolder> {

    private Context mContext;
    private List<ExamTaskDetailBean.TaskInfoBean.DetailBean.PaperModelInfoBean> mInfoBeanList;
    /**
     * Each shown position needs an entry, since onBindViewHolder unboxes the flag; the constructor
     * adds one per question in the list at that time.
     */
    private Map<Integer, Boolean> statusMaps;
    private int currSelectPosition = 0;

    public int getCurrSelectPosition() {
        return currSelectPosition;
    }

    public void setCurrSelectPosition(int currSelectPosition) {
        this.currSelectPosition = currSelectPosition;
    }

    public ExamSelectNumAdapter(Context context, List<ExamTaskDetailBean.TaskInfoBean.DetailBean.PaperModelInfoBean> infoBeanList) {
        this.mContext = context;
        this.mInfoBeanList = infoBeanList;
        statusMaps = new HashMap<>();
        for (int i = 0; i < mInfoBeanList.size(); i++) {
            //把每一项的状态初始化为false
            statusMaps.put(i, false);
        }

    }

    @Override
    public ExamNumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.item_exam_select_num_view, parent, false);
        return new ExamNumViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(final ExamNumViewHolder holder, final int position) {
        // Answered cells are disabled and bold, unanswered ones enabled and plain; both are set
        // selected, so only the enabled flag and bold paint tell them apart.
        if (statusMaps.get(position)) {
            holder.mTvSubjectNum.setEnabled(false);
            holder.mTvSubjectNum.setSelected(true);
            TextPaint tp = holder.mTvSubjectNum.getPaint();
            // Fake bold changes the TextView's own paint, so the else branch must turn it off
            // again for recycled cells.
            tp.setFakeBoldText(true);//加粗
        } else {
            holder.mTvSubjectNum.setEnabled(true);
            holder.mTvSubjectNum.setSelected(true);
            TextPaint tp = holder.mTvSubjectNum.getPaint();
            tp.setFakeBoldText(false);
        }
        // Shows the one-based number, e.g. position 4 shows "5".
        holder.mTvSubjectNum.setText(position + 1 + "");
        // The captured position is the bind-time index; this adapter never inserts or moves items,
        // so it stays valid.
        holder.mFlNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The instanceof check skips the call when the adapter sits in any other Context.
                if (mContext instanceof ExamAnswerActivity) {
                    ((ExamAnswerActivity) mContext).showQuestionByPosition(position);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return mInfoBeanList.size();
    }

    /**
     * Example: changeStatusPosition(2, true) makes cell "3" bold and disabled on its rebind.
     */
    public void changeStatusPosition(int changePosition, boolean mIsChoice) {
        statusMaps.put(changePosition, mIsChoice);
        notifyItemChanged(changePosition);
    }

    class ExamNumViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_subject_num)
        TextView mTvSubjectNum;
        @BindView(R.id.itv_exam_status)
        IconTextView mItvExamStatus;
        @BindView(R.id.fl_num)
        FrameLayout mFlNum;

        public ExamNumViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
