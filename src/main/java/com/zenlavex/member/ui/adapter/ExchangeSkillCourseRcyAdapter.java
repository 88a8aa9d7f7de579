/*
 * Binds each skill course entity into an item_exchange_skill_course row: the cover image, the
 * course name, a tutor line, and one action view picked by the item's state, with convert filling
 * one row per item as the list binds it.
 */
package com.zenlavex.member.ui.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.common.entity.member.ExchangeSkillCourseEntity;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.lib_base.base.BaseAdapter;
import com.zenlavex.lib_base.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.member.R;

public class ExchangeSkillCourseRcyAdapter extends BaseAdapter<ExchangeSkillCourseEntity> {

    public ExchangeSkillCourseRcyAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_exchange_skill_course);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ExchangeSkillCourseEntity entity) {
        if (entity != null) {
            RoundedImageView roundedImageView = helper.getView(R.id.riv_cover);
            ImageLoaderUtils.loadImage(entity.getCourseImage(), roundedImageView, com.zenlavex.common.R.drawable.loading_bg_big);
            // The tutor line joins name and title with " · ", so tutor name X and title Y show as
            // "X · Y"; a null part appears as the text "null" through string concatenation.
            helper.setText(R.id.tv_course_name, entity.getCourseName())
                    .setText(R.id.tv_teacher,entity.getTutorName() + " · " + entity.getTutorTitle());
            // Each branch leaves exactly one of the three action views visible: -1 shows
            // tv_go_study, 0 shows tv_exchange, and every other value shows tv_exchanged_status.
            if (entity.getState() == -1) {
                helper.setGone(R.id.tv_exchange, false)
                        .setGone(R.id.tv_exchanged_status, false)
                        .setGone(R.id.tv_go_study, true);
            } else if (entity.getState() == 0) {
                helper.setGone(R.id.tv_exchange, true)
                        .setGone(R.id.tv_exchanged_status, false)
                        .setGone(R.id.tv_go_study, false);
            } else{
                helper.setGone(R.id.tv_exchange, false)
                        .setGone(R.id.tv_exchanged_status, true)
                        .setGone(R.id.tv_go_study, false);
            }
        }
    }

}
