/*
 * Shows one row per exam question with its one-based number, title and a right or wrong icon. A
 * row is right when the question's correct answer, with commas removed, equals the recorded answer
 * stored under that zero-based position. A null answer map marks every row wrong. ResultHolder
 * binds its two views through ButterKnife when a row is first inflated.
 */
package com.zenlavex.startschool.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlavex.startschool.R;
import com.zenlavex.common.entity.studycenter.studyclass.ExamTaskDetailBean;

import java.util.List;
import java.util.Map;

public class ExamResultAdapter extends BaseAdapter {

    private List<ExamTaskDetailBean.TaskInfoBean.DetailBean.PaperModelInfoBean> resultList;

    private Context mContext;

    /**
     * Keyed by zero-based question position; values are compared with the correct answer after its
     * commas are removed.
     */
    Map<Integer, String> mAnswerRecordMap;

    public ExamResultAdapter(Context mContext, List<ExamTaskDetailBean.TaskInfoBean.DetailBean.PaperModelInfoBean> list, Map<Integer, String> answerRecordMap) {
        this.resultList = list;
        this.mContext = mContext;
        this.mAnswerRecordMap = answerRecordMap;
    }

    @Override
    public int getCount() {
        return resultList.size();
    }

    @Override
    public Object getItem(int position) {
        return resultList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ResultHolder mResultHolder = null;
        // Inflating against parent without attaching gives the row the ListView's layout params.
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        if (null == convertView) {
            convertView = mInflater.inflate(R.layout.item_exam_result, parent, false);
            mResultHolder = new ResultHolder(convertView);
            convertView.setTag(mResultHolder);
        } else {
            mResultHolder = (ResultHolder) convertView.getTag();
        }

        // Example: position 0 with title "X" shows "1、X".
        mResultHolder.mTvSubjectTitle.setText((position + 1) + "、" + resultList.get(position).getTitle());
        // Example: correct answer "A,C" becomes "AC" and matches a recorded "AC"; a missing key
        // returns null, fails equals, and the row shows the wrong icon.
        if (mAnswerRecordMap != null
                && resultList.get(position).getAnswer().replaceAll(",", "").equals(mAnswerRecordMap.get(position))) {
            mResultHolder.mIvChoiceResult.setImageResource(R.drawable.single_right);
        } else {
            mResultHolder.mIvChoiceResult.setImageResource(R.drawable.single_wrong);
        }
        return convertView;
    }

    class ResultHolder {
        @BindView(R.id.tv_subject_title)
        TextView mTvSubjectTitle;
        @BindView(R.id.iv_choice_result)
        ImageView mIvChoiceResult;

        public ResultHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
