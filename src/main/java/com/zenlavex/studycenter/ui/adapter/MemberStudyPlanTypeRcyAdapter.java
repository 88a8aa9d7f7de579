/*
 * Shows study plans grouped by type, with each row holding a title and a nested vertical list of
 * that type's plans. For a non-empty group, convert gives the inner RecyclerView a new
 * LinearLayoutManager and builds a MemberStudyPlanRcyAdapter on it. The activity is passed along
 * for tracking. An empty group clears the inner adapter.
 */
package com.zenlavex.studycenter.ui.adapter;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.common.entity.member.MemberStudyPlanListEntity;
import com.zenlavex.lib_base.base.BaseAdapter;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.studycenter.R;

import java.util.List;

public class MemberStudyPlanTypeRcyAdapter extends BaseAdapter<MemberStudyPlanListEntity.PlanListBean> {
    private final Activity activity;

    public MemberStudyPlanTypeRcyAdapter(Activity activity, RecyclerView rcyList, List<MemberStudyPlanListEntity.PlanListBean> items) {
        super(rcyList, R.layout.item_member_study_plan_type, items);
        this.activity = activity;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MemberStudyPlanListEntity.PlanListBean item) {
        if (item != null) {
            holder.setText(R.id.tv_plan_type, item.getTitle());
            //计划列表
            RecyclerView rcyStudyPlan = holder.getView(R.id.rcy_plans);
            // A new layout manager and adapter are created on every bind, so a recycled row's
            // nested list always reflects the group now bound.
            if (!ArrayUtils.isEmpty(item.getStudyPlans())) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                rcyStudyPlan.setLayoutManager(linearLayoutManager);
                // the adapter binds itself to the RecyclerView in its constructor
                new MemberStudyPlanRcyAdapter(activity, rcyStudyPlan, item.getStudyPlans());
            } else {
                // Clearing the adapter stops a recycled row from showing the previous group's
                // plans.
                rcyStudyPlan.setAdapter(null);
            }


        }
    }
}
