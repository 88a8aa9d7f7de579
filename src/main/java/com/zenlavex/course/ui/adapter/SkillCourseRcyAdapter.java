/*
 * Shows skill courses grouped under headings in one list. Item type 0 is a heading row showing a
 * type name; item type 1 is a course row with cover, course name, tutor name and tutor title. Each
 * item's getItemType picks both the layout registered in the constructor and the branch in
 * convert, so any other type has no layout here and binds nothing. Tapping a course row records
 * the page's last event location and then opens the skill course screen for its class type id.
 */
package com.zenlavex.course.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.common.entity.course.skill.SkillCourseEntity;
import com.zenlavex.common.entity.course.skill.SkillCourseMultiItemEntity;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.course.R;
import com.zenlavex.lib_base.base.BaseMultiItemAdapter;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.helper.imageloader.ImageLoaderUtils;

/**
 * 技能课列表Adapter
 */
public class SkillCourseRcyAdapter extends BaseMultiItemAdapter<SkillCourseMultiItemEntity> {

    private final Fragment fragment;

    public SkillCourseRcyAdapter(Fragment fragment, RecyclerView recyclerView) {
        super(recyclerView);

        // These numbers must match what SkillCourseMultiItemEntity.getItemType returns, with 0 for
        // heading items and 1 for course items.
        addItemType(0, R.layout.item_skill_course_type);
        addItemType(1, R.layout.item_skill_course_content);
        this.fragment = fragment;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SkillCourseMultiItemEntity itemEntity) {

        switch (itemEntity.getItemType()) {
            case 0:
                helper.setText(R.id.tv_main_type, itemEntity.getItemTypeName());
                break;
            case 1:
                SkillCourseEntity entity = itemEntity.getSkillCourseEntity();
                // A course item with no entity binds nothing, so its recycled view keeps the
                // previous cover, text and click listener.
                if (entity != null) {
                    //课程封面
                    RoundedImageView roundedImageView = helper.getView(R.id.riv_cover);
                    ImageLoaderUtils.loadImage(entity.getImage(), roundedImageView, com.zenlavex.common.R.drawable.loading_bg_big);
                    //课程名称
                    helper.setText(R.id.tv_course_name, entity.getCourseName());
                    //老师名称
                    helper.setText(R.id.tv_teacher_name, entity.getTutorName());
                    //老师职位
                    helper.setText(R.id.tv_teacher_tag, " · " + entity.getTutorTitle());

                    // Recording the location comes before navigation, so the event is stored for
                    // this page even though a new screen opens right after.
                    helper.itemView.setOnClickListener(v -> {
                        //更新页面最后点击位置
                        EventTrackingHelper.newInstance(mContext).updatePageLastEventLocation(fragment,
                                "course_skill_course_list@items");

                        ARouterHelper.getInstance().startActivity("/Course/SkillCourse",
                                "classTypeId", entity.getClassTypeId());
                    });
                }
                break;
        }
    }
}
