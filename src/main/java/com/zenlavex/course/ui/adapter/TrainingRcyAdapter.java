/*
 * Binds training camp entries into item_training rows, showing a cover image, the course name,
 * tag, level text and a coloured course-type badge. Clicking a row first records the tracking
 * location on the host fragment, then opens the entry's URL through the /Common/CommonWeb route.
 * The fragment passed to the constructor is kept only for that tracking call.
 */
package com.zenlavex.course.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.common.constants.Constant;
import com.zenlavex.common.entity.course.training.TrainingEntity;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.course.R;
import com.zenlavex.lib_base.base.BaseAdapter;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.helper.imageloader.ImageLoaderUtils;

// 训练营适配器
public class TrainingRcyAdapter extends BaseAdapter<TrainingEntity> {
    /**
     * Page whose last event location is updated when a row is clicked.
     */
    private final Fragment fragment;

    public TrainingRcyAdapter(Fragment fragment, RecyclerView mRecyclerView) {
        super(mRecyclerView, R.layout.item_training);
        this.fragment = fragment;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TrainingEntity item) {
        // A null item leaves the row with whatever it showed from its previous binding.
        if (null == item) {
            return;
        }
        RoundedImageView img_cover = helper.getView(R.id.riv_cover);
        ImageLoaderUtils.loadImage(item.getSpuImage(), img_cover, com.zenlavex.common.R.drawable.loading_bg_big);
        // Level text example: tag "Hot" and difficulty 3 give "  ·  LV3", while an empty tag gives
        // "LV3"; the middle %s is filled with an empty string. The badge repeats the cover tag,
        // and its visibility flag is true when that tag is non-empty. STUDY_CLASS_AD_MEMBER
        // courses get yellow text on a yellow rounded background, and every other type gets green.
        helper
                .setText(R.id.tv_course_name, item.getCourseName())
                .setText(R.id.tv_tag, item.getCoverTag())
                .setText(R.id.tv_level, String.format("%s%sLV%s", TextUtils.isEmpty(item.getCoverTag()) ? "" : "  ·  ", "", item.getDifficult()))
                .setText(R.id.tv_course_type, item.getCoverTag())
                .setGone(R.id.tv_course_type, !TextUtils.isEmpty(item.getCoverTag()))
                .setTextColor(R.id.tv_course_type, ContextCompat.getColor(mContext, Constant.COURSE_TYPE.STUDY_CLASS_AD_MEMBER == item.getCourseType() ? com.zenlavex.lib_base.R.color.common_yellow1_color : com.zenlavex.lib_base.R.color.common_green1_color))
                .setBackgroundRes(R.id.tv_course_type, Constant.COURSE_TYPE.STUDY_CLASS_AD_MEMBER == item.getCourseType() ? com.zenlavex.common.R.drawable.shape_around_yellow_fa8b00_radius8 : com.zenlavex.common.R.drawable.shape_around_green_2fab24_radius8);

        // The listener is set again on each bind and captures the current item, so a recycled row
        // opens the URL of the entry it now shows.
        helper.itemView.setOnClickListener(v -> {
            EventTrackingHelper.newInstance(mContext).updatePageLastEventLocation(fragment, "course_training_list@items");
            ARouterHelper.getInstance().startActivity("/Common/CommonWeb", "webUrl", item.getUrl());
        });
    }
}
