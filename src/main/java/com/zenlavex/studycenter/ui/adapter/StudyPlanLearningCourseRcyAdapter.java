/*
 * Binds the courses of the current study plan: a cover image, the name, the introduction, and a
 * status icon picked from the course state.
 */
package com.zenlavex.studycenter.ui.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.common.entity.studycenter.MyPlanInfoEntity;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.lib_base.base.BaseAdapter;
import com.zenlavex.lib_base.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.studycenter.R;

import java.util.List;

public class StudyPlanLearningCourseRcyAdapter extends BaseAdapter<MyPlanInfoEntity.CoursesBean> {

    public StudyPlanLearningCourseRcyAdapter(RecyclerView rcy, List<MyPlanInfoEntity.CoursesBean> datas) {
        super(rcy, R.layout.item_plan_course_learning, datas);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MyPlanInfoEntity.CoursesBean item) {
        if (item != null) {
            RoundedImageView riv = holder.getView(R.id.riv_course);
            ImageLoaderUtils.loadImage(item.getCoverUrl(), riv, com.zenlavex.common.R.drawable.bg_loading);

            holder.setText(R.id.tv_course_name, item.getName());
            holder.setText(R.id.tv_course_desc, item.getIntroduce());

            // State 1 shows the learning icon and state 2 the learned icon.
            switch (item.getState()) {
                case 1:
                    holder.setImageResource(R.id.iv_learn_status, com.zenlavex.common.R.drawable.ic_plan_learning);
                    break;
                case 2:
                    holder.setImageResource(R.id.iv_learn_status, com.zenlavex.common.R.drawable.ic_plan_learned);
                    break;
            }
            // The icon's visibility follows whether the state is above 0, so a course with state 0
            // shows no status icon.
            holder.setGone(R.id.iv_learn_status, item.getState() > 0);
        }
    }
}
