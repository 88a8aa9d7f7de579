/*
 * Binds purchased skill courses one per row, showing cover, course name, tutor name and tutor
 * title, and opens the skill course screen for the row's class type id on tap. The fragment is
 * kept only so the tap can be recorded as the page's last event location before navigating. The
 * location key is the same one SkillCourseRcyAdapter records.
 */
package com.zenlavex.course.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.common.entity.course.skill.SkillCourseEntity;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.course.R;
import com.zenlavex.lib_base.base.BaseAdapter;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.helper.imageloader.ImageLoaderUtils;

/**
 * 购买的技能课列表Adapter
 */
public class SelfCourseRcyAdapter extends BaseAdapter<SkillCourseEntity> {

    private final Fragment fragment;

    public SelfCourseRcyAdapter(Fragment fragment, RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_self_course);

        this.fragment = fragment;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SkillCourseEntity entity) {

        if (entity != null) {
            //课程封面
            RoundedImageView roundedImageView = helper.getView(R.id.riv_cover);
            // While the cover loads, the large loading drawable is shown, which also replaces any
            // image left in a recycled row.
            ImageLoaderUtils.loadImage(entity.getImage(), roundedImageView, com.zenlavex.common.R.drawable.loading_bg_big);
            //课程名称
            helper.setText(R.id.tv_course_name, entity.getCourseName());
            //老师名称
            helper.setText(R.id.tv_teacher_name, entity.getTutorName());
            //老师职位
            helper.setText(R.id.tv_teacher_tag, " · " + entity.getTutorTitle());

            // A new listener is set on every bind, so a recycled row always opens the entity it
            // currently shows.
            helper.itemView.setOnClickListener(v -> {
                //更新页面最后点击位置
                EventTrackingHelper.newInstance(mContext).updatePageLastEventLocation(fragment,
                        "course_skill_course_list@items");

                // The route path and the classTypeId extra key must match what the skill course
                // screen reads.
                ARouterHelper.getInstance().startActivity("/Course/SkillCourse",
                        "classTypeId", entity.getClassTypeId());
            });
        }
    }
}
