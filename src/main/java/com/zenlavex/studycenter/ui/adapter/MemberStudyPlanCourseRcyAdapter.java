/*
 * Binds the course rows of a member study plan: cover image, name and one of two tag layouts. With
 * showStudyProgress, the tags show the total minutes and a completion label. Without it, they show
 * how many users studied the course. The flag is fixed at construction, so one adapter instance
 * renders a single mode.
 */
package com.zenlavex.studycenter.ui.adapter;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.common.entity.member.MemberStudyPlanEntity;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.lib_base.base.BaseAdapter;
import com.zenlavex.lib_base.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.studycenter.R;

import java.util.List;

/**
 * 会员计划-课程列表
 */
public class MemberStudyPlanCourseRcyAdapter extends BaseAdapter<MemberStudyPlanEntity.ItemsBean.ChaptersBean> {

    private final boolean showStudyProgress;

    /**
     * @param showStudyProgress 是否展示学习进度
     */
    public MemberStudyPlanCourseRcyAdapter(RecyclerView rcyList, List<MemberStudyPlanEntity.ItemsBean.ChaptersBean> items, boolean showStudyProgress) {
        super(rcyList, R.layout.item_study_plan_course, items);
        this.showStudyProgress = showStudyProgress;
    }


    @Override
    protected void convert(@NonNull BaseViewHolder holder, MemberStudyPlanEntity.ItemsBean.ChaptersBean item) {
        if (item != null) {
            RoundedImageView riv = holder.getView(R.id.riv_img);
            ImageLoaderUtils.loadImage(item.getCoverUrl(), riv);
            holder.setText(R.id.tv_course_name, item.getCourseName());
            if (showStudyProgress) {
                // The duration is shown as it stands with a minutes suffix; for example, 30 gives
                // "共30分钟".
                holder.setText(R.id.tv_tag1, "共" + item.getTotalDuration() + "分钟");
                // State 0 clears the second tag. State 1 shows the learning label with the
                // schedule percent in yellow, so schedule 45 gives "学习中 45%". State 2 shows the
                // finished label in green. Any other value leaves the tag untouched, and state 0
                // keeps whatever colour the view last had.
                switch (item.getCourseCompleteState()) {
                    case 0:
                        holder.setText(R.id.tv_tag2, "");
                        break;
                    case 1:
                        holder.setText(R.id.tv_tag2, "学习中 " + item.getSchedule() + "%").setTextColor(R.id.tv_tag2, ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.common_yellow1_color));
                        break;
                    case 2:
                        holder.setText(R.id.tv_tag2, "已学完").setTextColor(R.id.tv_tag2, ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.common_green1_color));
                        break;
                    default:
                        break;
                }
            } else {
                // In this mode, only the first tag is written, holding the learner count.
                holder.setText(R.id.tv_tag1, item.getStudyUserCount() + " 人已学");
            }

        }
    }
}
