/*
 * Binds one row per study plan in a member's plan list and opens the plan page when a row is
 * tapped. convert fills a summary line from counts on the item and picks a status badge from the
 * plan state. It then attaches a click listener that first records the tracking location with the
 * activity and then routes to the plan screen. The plan id and state travel as extras. The
 * activity is used only for that tracking call.
 */
package com.zenlavex.studycenter.ui.adapter;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.common.entity.member.MemberStudyPlanListEntity;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.lib_base.base.BaseAdapter;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.studycenter.R;

import java.util.List;

/**
 * @describe: 会员学习中心我的学习计划
 */

public class MemberStudyPlanRcyAdapter extends BaseAdapter<MemberStudyPlanListEntity.PlanListBean.StudyPlansBean> {

    private final Activity activity;

    public MemberStudyPlanRcyAdapter(Activity activity, RecyclerView rcyList, List<MemberStudyPlanListEntity.PlanListBean.StudyPlansBean> items) {
        super(rcyList, R.layout.item_member_study_plan, items);
        this.activity = activity;
    }


    @Override
    protected void convert(@NonNull BaseViewHolder holder, MemberStudyPlanListEntity.PlanListBean.StudyPlansBean item) {
        if (item != null) {
            // Separators are part of each text so the pieces read as one line; for example, 3
            // modules and 12 courses give "3个模块 · 12门课".
            holder.setText(R.id.tv_plan_name, item.getPlanName())
                    .setText(R.id.tv_module_count, item.getModelCount() + "个模块")
                    .setText(R.id.tv_course_count, " · " + item.getCourseCount() + "门课")
                    .setText(R.id.tv_recommended_time, " · 建议" + item.getRecommendDays() + "天学完")
                    .setText(R.id.tv_learned_count, " · " + item.getStudyCount() + "人已学");
            // States -1, 1 and 2 show stopped, learning and finished badges on grey, yellow and
            // green backgrounds. Any other state hides the badge. Every case sets visibility, so a
            // recycled row never keeps an old badge.
            switch (item.getState()) {
                case -1:
                    holder.setText(R.id.tv_study_status, "已中止").setBackgroundRes(R.id.tv_study_status, com.zenlavex.common.R.drawable.shape_gray_adaeac_topleft_bottomright_radius5).setVisible(R.id.tv_study_status, true);
                    break;
                case 1:
                    holder.setText(R.id.tv_study_status, "学习中").setBackgroundRes(R.id.tv_study_status, com.zenlavex.common.R.drawable.shape_yellow_fa8b00_topleft_bottomright_radius5).setVisible(R.id.tv_study_status, true);
                    break;
                case 2:
                    holder.setText(R.id.tv_study_status, "已学完").setBackgroundRes(R.id.tv_study_status, com.zenlavex.common.R.drawable.shape_green_2fab24_topleft_bottomright_radius5).setVisible(R.id.tv_study_status, true);
                    break;
                default:
                    holder.setVisible(R.id.tv_study_status, false);
                    break;
            }
            // The listener captures this item and is set again on every bind, so a recycled row
            // opens the plan it now shows.
            holder.itemView.setOnClickListener(v -> {
                EventTrackingHelper.newInstance(mContext).updatePageLastEventLocation(activity, "cls_member_learn_plan_list@items");
                // The route receives planId and state as Integer values under the keys "planId"
                // and "state".
                ARouterHelper.getInstance().startActivity("/StudyCenter/MemberStudyPlan", "planId", Integer.valueOf(item.getPlanId()), "state", Integer.valueOf(item.getState()));

            });
        }
    }
}
