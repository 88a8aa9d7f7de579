/*
 * Binds study-plan course items to item_study_plan rows, showing a cover, the name and a
 * learning-state label, and opens the special-course page on tap. convert also sets each row's
 * left margin by its position. It uses defaultLeftMargin, which is captured once from the first
 * row bound and reused for all later binds. The activity passed in is used only for event tracking
 * before navigation.
 */
package com.zenlavex.recommend.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.common.entity.recommend.StudyPlanEntity;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.lib_base.base.BaseAdapter;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.lib_base.util.UiUtils;
import com.zenlavex.recommend.R;

import java.util.List;

/** 学习规划 */
public class StudyPlanRcyAdapter extends BaseAdapter<StudyPlanEntity.CourseBean> {

    /**
     * Passed to event tracking each time a row is tapped.
     */
    private final BaseBindingActivity activity;

    /** Left margin of the item layout as inflated, applied to every item but the first. */
    private Integer defaultLeftMargin;

    /**
     * Keeps the activity for click tracking and passes the row layout and entities to the base
     * adapter.
     */
    public StudyPlanRcyAdapter(BaseBindingActivity activity, RecyclerView recyclerView, List<StudyPlanEntity.CourseBean> entities) {
        super(recyclerView, R.layout.item_study_plan, entities);
        this.activity = activity;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, StudyPlanEntity.CourseBean dataBean) {
        if (dataBean == null) {
            return;
        }
        /* 封面 */
        RoundedImageView rivCover = holder.getView(R.id.riv_cover);
        // Loads the cover with the small loading drawable as placeholder.
        ImageLoaderUtils.loadImage(dataBean.getCoverUrl(), rivCover, com.zenlavex.common.R.drawable.bg_loading);
        holder.setText(R.id.tv_course_name, dataBean.getName());
        /* 学习状态. 0未学习、1学习中、2已学完 */
        switch (dataBean.getState()) {
            case 0:
                holder.setText(R.id.tv_learn_status, "未学习");
                break;
            case 1:
                holder.setText(R.id.tv_learn_status, "学习中");
                break;
            case 2:
                holder.setText(R.id.tv_learn_status, "已学完");
                break;
            default:
                holder.setText(R.id.tv_learn_status, "");
        }
        // Visibility is tied to state > 0, so state 0 is treated apart from states 1 and 2 even
        // though it also has label text.
        holder.setGone(R.id.tv_learn_status, dataBean.getState() > 0);
        // Only the first item gets a 13dp left margin, converted to pixels for this context.
        // RecyclerView.LayoutParams extends MarginLayoutParams, so this cast gives direct
        // access to the margins.
        ViewGroup.MarginLayoutParams layoutParams = ((ViewGroup.MarginLayoutParams) ((RecyclerView.LayoutParams) holder.itemView.getLayoutParams()));
        // Captured before any margin is changed below, so it holds the inflated value and not the
        // 13dp override. It is kept for the adapter's lifetime.
        if (defaultLeftMargin == null) {
            defaultLeftMargin = layoutParams.leftMargin;
        }
        // Decided by layout position: a row recycled into any other position gets the default
        // margin back, so the first-row margin is not carried into other rows.
        if (holder.getLayoutPosition() == 0) {
            layoutParams.leftMargin = UiUtils.dip2px(mContext, 13f);
        } else {
            layoutParams.leftMargin = defaultLeftMargin;
        }
        // Setting the params back asks the view for a new layout, so the changed margin takes
        // effect.
        holder.itemView.setLayoutParams(layoutParams);
        holder.itemView.setOnClickListener(view -> {
            // Items with an id of 0 or less do nothing on tap. The tracking location is recorded
            // before the route starts, and the id is passed as courseId.
            if (dataBean.getId() > 0) {
                EventTrackingHelper.newInstance(mContext).updatePageLastEventLocation(activity, "home_index@learn_plan_items");
                ARouterHelper.getInstance().startActivity("/Course/SpecialCourse", "courseId", dataBean.getId(), "from", "fromMain");
            }
        });
    }
}
