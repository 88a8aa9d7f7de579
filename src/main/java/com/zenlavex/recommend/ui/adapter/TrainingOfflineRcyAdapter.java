/*
 * Binds offline training entities to item_training_offline rows, showing a cover, title, short
 * description, a cover tag and a difficulty level. A tap opens the entity's URL through the common
 * web-page route. The activity is kept only to pass to event tracking when a row is tapped.
 */
package com.zenlavex.recommend.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.common.entity.course.training.TrainingEntity;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.lib_base.base.BaseAdapter;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.recommend.R;

import java.util.List;

/**
 * 线下活动
 */
public class TrainingOfflineRcyAdapter extends BaseAdapter<TrainingEntity> {

    /**
     * Handed to event tracking on each row tap.
     */
    private final BaseBindingActivity activity;

    public TrainingOfflineRcyAdapter(BaseBindingActivity activity, RecyclerView recyclerView, List<TrainingEntity> entities) {
        super(recyclerView, R.layout.item_training_offline, entities);
        this.activity = activity;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, TrainingEntity dataBean) {
        if (dataBean == null) {
            return;
        }
        /* 封面 */
        RoundedImageView rivCover = holder.getView(R.id.riv_cover);
        // No placeholder drawable is passed here, unlike the other adapters in this package.
        ImageLoaderUtils.loadImage(dataBean.getImage(), rivCover);
        // coverTagSwitch == 1 selects the gradient tag background and also sets the visibility of
        // iv_tag_king; any other value gets the translucent white outline. The visibility of
        // tv_tag follows whether the tag text is non-empty. The level is LV plus the difficulty,
        // so difficulty 3 gives LV3.
        holder.setText(R.id.tv_course_title, dataBean.getCourseName())
                .setText(R.id.tv_course_desc, dataBean.getShortDesc())
                .setText(R.id.tv_tag, dataBean.getCoverTag())
                .setBackgroundRes(R.id.lly_tag, dataBean.getCoverTagSwitch() == 1 ?
                        com.zenlavex.common.R.drawable.shape_gradient_hor_yellow_fca25a_red_ff815e_radius10 : com.zenlavex.common.R.drawable.shape_around_white_66ffffff_radius10)
                .setGone(R.id.iv_tag_king, dataBean.getCoverTagSwitch() == 1)
                .setGone(R.id.tv_tag, !TextUtils.isEmpty(dataBean.getCoverTag()))
                .setText(R.id.tv_level, "LV" + dataBean.getDifficult());
        // Each tap first records the tracking location, then passes the entity's URL as webUrl to
        // the web route.
        holder.itemView.setOnClickListener(view -> {
            EventTrackingHelper.newInstance(mContext).updatePageLastEventLocation(activity, "home_index@training_offline_items");
            ARouterHelper.getInstance().startActivity("/Common/CommonWeb", "webUrl", dataBean.getUrl());
        });
    }
}
