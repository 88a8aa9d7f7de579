/*
 * Binds free-course cards with a cover, course name, tutor name, tutor title and a limited-time
 * mark. The mark depends on the current clock.
 */
package com.zenlavex.recommend.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.common.entity.course.special.SpecialCourseEntity;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.lib_base.base.BaseAdapter;
import com.zenlavex.lib_base.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.recommend.R;

import java.util.List;

/**
 * 免费课程
 */
public class FreeCourseRcyAdapter extends BaseAdapter<SpecialCourseEntity> {

    public FreeCourseRcyAdapter(RecyclerView rcvList, List<SpecialCourseEntity> dataList) {
        super(rcvList, R.layout.item_first_page_free_course, dataList);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SpecialCourseEntity item) {
        if (null == item) {
            return;
        }

        RoundedImageView ivCover = helper.getView(R.id.riv_cover);
        ImageLoaderUtils.loadImage(item.getCoverUrl(), ivCover, com.zenlavex.common.R.drawable.loading_bg_big);

        // The tutor tag is left blank when there is no title, which avoids showing a lone "· ".
        // The limit mark's visibility follows whether getFreeEndTime, compared as epoch
        // milliseconds, is later than now. An end time one hour ahead gives true, and an end time
        // that has passed gives false.
        helper.setText(R.id.tv_course_name, item.getName())
                .setText(R.id.tv_teacher_name, item.getTutorName())
                .setText(R.id.tv_teacher_tag, TextUtils.isEmpty(item.getTutorTitle()) ? "" : "· " + item.getTutorTitle())
                .setGone(R.id.tv_mark_limit, item.getFreeEndTime() > System.currentTimeMillis());
    }

}
