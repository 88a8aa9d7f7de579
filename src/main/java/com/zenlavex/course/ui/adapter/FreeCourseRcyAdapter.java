/*
 * Shows the free-course list with two row types: type 0 inflates a member-intro entry with no data
 * bound, and type 1 is a course card. convert fills only type 1 rows with a non-null course:
 * cover, name, tutor name and title, and a free label chosen by comparing the course's free end
 * time with the current clock.
 */
package com.zenlavex.course.ui.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.common.entity.course.special.FreeCourseMultiItemEntity;
import com.zenlavex.common.entity.course.special.SpecialCourseEntity;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.course.R;
import com.zenlavex.lib_base.base.BaseMultiItemAdapter;
import com.zenlavex.lib_base.helper.imageloader.ImageLoaderUtils;

/**
 * 免费课程列表--Adapter
 */
public class FreeCourseRcyAdapter extends BaseMultiItemAdapter<FreeCourseMultiItemEntity> {

    public FreeCourseRcyAdapter(RecyclerView recyclerView) {
        super(recyclerView);
        // Type numbers must match what FreeCourseMultiItemEntity.getItemType returns for each row.
        addItemType(0, R.layout.layout_member_intro_entry);
        addItemType(1, R.layout.item_course_free);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, FreeCourseMultiItemEntity item) {
        if (item.getItemType() == 1) {
            SpecialCourseEntity courseInfo = item.getCourseEntity();
            if (null != courseInfo) {
                RoundedImageView cover = holder.getView(R.id.riv_cover);
                ImageLoaderUtils.loadImage(courseInfo.getCoverUrl(), cover, com.zenlavex.common.R.drawable.loading_bg_big);
                // The label reads "限时免费" while getFreeEndTime() is later than
                // System.currentTimeMillis(), and plain "免费" otherwise.
                holder
                        .setText(R.id.tv_course_name, courseInfo.getName())
                        .setText(R.id.tv_teacher_name, courseInfo.getTutorName())
                        .setText(R.id.tv_teacher_tag, "· " + courseInfo.getTutorTitle())
                        .setText(R.id.tv_free_type, courseInfo.getFreeEndTime() > System.currentTimeMillis() ? "限时免费" : "免费");
            }
        }
    }
}
