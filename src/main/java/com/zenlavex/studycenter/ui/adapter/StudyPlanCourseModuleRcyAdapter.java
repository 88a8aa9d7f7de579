/*
 * Binds study plan modules. Each row shows a title, a summary line with course count, video hours
 * and recommended days, and a nested list of the module's chapters. The nested list gets a new
 * layout manager and course adapter on every bind. When navigable is true, tapping a chapter
 * records an event location against the host fragment and then opens the special course page for
 * that chapter's course id. When navigable is false, taps do nothing.
 */
package com.zenlavex.studycenter.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.common.entity.member.MemberStudyPlanEntity;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.lib_base.base.BaseAdapter;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.studycenter.R;

import java.util.List;

public class StudyPlanCourseModuleRcyAdapter extends BaseAdapter<MemberStudyPlanEntity.ItemsBean> {

    private final Fragment fragment;
    private final boolean navigable;

    /**
     * @param navigable true-可跳转课程页
     */
    public StudyPlanCourseModuleRcyAdapter(Fragment fragment, RecyclerView rcy, List<MemberStudyPlanEntity.ItemsBean> datas, boolean navigable) {
        super(rcy, R.layout.item_study_plan_course_module, datas);
        this.fragment = fragment;
        this.navigable = navigable;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MemberStudyPlanEntity.ItemsBean item) {
        if (item != null) {
            holder.setText(R.id.tv_module_title, item.getName())
                    .setText(R.id.tv_module_info, "共" + item.getCourseCount() + "门课程，视频约" + item.getModelTotalDuration() + "小时，建议学习时间" + item.getRecommendDays() + "天")
                    .setGone(R.id.view_line_top, holder.getLayoutPosition() > 0);

            // A module with no chapters skips the nested list setup entirely in this bind.
            if (!ArrayUtils.isEmpty(item.getChapters())) {
                RecyclerView rcy = holder.getView(R.id.rcy_courses);
                rcy.setLayoutManager(new LinearLayoutManager(mContext));
                MemberStudyPlanCourseRcyAdapter courseAdapter = new MemberStudyPlanCourseRcyAdapter(rcy, item.getChapters(), navigable);
                // position indexes item.getChapters(), the same list the nested adapter was built
                // from, so it picks the tapped chapter.
                courseAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
                    if (navigable) {
                        // The tracking location is recorded first, so it is in place before
                        // navigation starts.
                        EventTrackingHelper.newInstance(mContext).updatePageLastEventLocation(fragment, "cls_member_learn_plan_learning@items");
                        ARouterHelper.getInstance().startActivity("/Course/SpecialCourse", "courseId", item.getChapters().get(position).getCourseId());
                    }
                });
            }
        }
    }

}
