/*
 * Binds one classmate ranking row: rank number, name, avatar image and completed-task count. The
 * count is put into the complete_task_num format string from the common module.
 */
package com.zenlavex.studycenter.ui.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.common.entity.studycenter.studyclass.StudyRankBean;
import com.zenlavex.common.widget.CircleImageView;
import com.zenlavex.lib_base.base.BaseAdapter;
import com.zenlavex.lib_base.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.studycenter.R;

/**
 * 班级同学列表
 */
public class ClassRankListAdapter extends BaseAdapter<StudyRankBean.StudyRankListBean> {

    /**
     * Uses the item_study_rank layout; the data is supplied later through the base adapter.
     */
    public ClassRankListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_study_rank);
    }

    @Override
    protected void convert(BaseViewHolder holder, StudyRankBean.StudyRankListBean item) {

        TextView tv_student_tank = holder.getView(R.id.tv_student_tank);
        CircleImageView civ_student_avatar = holder.getView(R.id.civ_student_avatar);
        TextView tv_student_name = holder.getView(R.id.tv_student_name);
        TextView tv_student_task_num = holder.getView(R.id.tv_student_task_num);

        // The int rank is turned into a String first. TextView.setText(int) would read it as a
        // string resource id.
        tv_student_tank.setText(String.valueOf(item.getRankNum()));
        tv_student_name.setText(item.getName());

        // Loads the avatar URL into the circular view, with ic_avatar_default as the placeholder
        // image.
        ImageLoaderUtils.loadImage(item.getAvartar(), civ_student_avatar, com.zenlavex.common.R.drawable.ic_avatar_default);

        // Fills the format string with getTaskNum(); for example, a count of 3 is put into the
        // string's placeholder.
        tv_student_task_num.setText(String.format(mContext.getResources().getString(com.zenlavex.common.R.string.complete_task_num), item.getTaskNum()));
    }

}
