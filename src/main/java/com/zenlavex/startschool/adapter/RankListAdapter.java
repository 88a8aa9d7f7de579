/*
 * Fills a study ranking list, where each row shows a student's rank, avatar, name and number of
 * completed tasks. Data comes from the constructor or from setData. getView inflates or recycles a
 * row, binds its views through the ButterKnife holder and fills them directly from the list entry
 * at that position.
 */
package com.zenlavex.startschool.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlavex.base.image.ImageLoaderHelper;
import com.zenlavex.startschool.R;
import com.zenlavex.common.entity.studycenter.studyclass.StudyRankBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * @category :  排行版适配器
 */
public class RankListAdapter extends BaseAdapter {


    private Context context;

    private List<StudyRankBean.StudyRankListBean> mRankList;

    public RankListAdapter(Context context, List<StudyRankBean.StudyRankListBean> rankList) {
        this.context = context;
        mRankList = rankList;
    }

    /**
     * Replaces the list reference without refreshing; callers must notify the adapter afterwards.
     */
    public void setData(List<StudyRankBean.StudyRankListBean> rankList) {
        mRankList = rankList;
    }



    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getCount() {
        return mRankList.size();
    }

    @Override
    public StudyRankBean.StudyRankListBean getItem(int i) {
        return mRankList.get(i);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        ViewHolder viewHolder = null;
        if (view == null) {
            view = mInflater.inflate(R.layout.item_study_rank, null);
            // The holder's constructor does the view binding, so binding runs only when a row is
            // first inflated.
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Appending an empty string turns the value into text before setText; a null name would
        // show as "null".
        viewHolder.mTvStudentTank.setText(mRankList.get(position).getRankNum() + "");
        viewHolder.mTvStudentName.setText(mRankList.get(position).getName() + "");

        // Loads the avatar URL into the circular view and also passes the default avatar drawable.
        ImageLoaderHelper.showImage(context, viewHolder.mCivStudentAvatar, mRankList.get(position).getAvartar(), R.drawable.nim_avatar_default);
        String format = context.getResources().getString(R.string.complete_task_num);
        // complete_task_num is a format pattern, and String.format fills it with the task count.
        viewHolder.mTvStudentTaskNum.setText(String.format(format, mRankList.get(position).getTaskNum()));
        return view;
    }


    /**
     * 减少 findViewById的使用。
     */
    class ViewHolder {
        @BindView(R.id.tv_student_tank)
        TextView mTvStudentTank;
        @BindView(R.id.civ_student_avatar)
        CircleImageView mCivStudentAvatar;
        @BindView(R.id.tv_student_name)
        TextView mTvStudentName;
        @BindView(R.id.tv_student_task_num)
        TextView mTvStudentTaskNum;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
