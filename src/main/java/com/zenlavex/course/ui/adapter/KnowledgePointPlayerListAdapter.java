/*
 * Binds knowledge-point rows that each contain a Polyv video view, a cover image and text about
 * the video, source course and tutor. Each bind records the row's video view in
 * mVideoViewSparseArray under its adapter position, so callers can look up the player for a
 * position. setClipViewCornerRadius is a helper that clips any view to a rounded rectangle.
 */
package com.zenlavex.course.ui.adapter;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.os.Build;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.zenlavex.common.entity.course.KnowPointInfoListEntity;
import com.zenlavex.course.R;
import com.zenlavex.lib_base.base.BaseAdapter;
import com.zenlavex.lib_base.helper.imageloader.ImageLoaderUtils;

public class KnowledgePointPlayerListAdapter extends BaseAdapter<KnowPointInfoListEntity> {

    /**
     * 绑定position和视频控件
     */
    public SparseArray<PolyvVideoView> mVideoViewSparseArray = new SparseArray<>();

    public KnowledgePointPlayerListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_know_point);
    }

    /**
     * Uses outline APIs from API 21; the annotation only silences lint, so callers must be on
     * Lollipop or later.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void setClipViewCornerRadius(View view, int radius) {
        // A null view or a radius of 0 or less leaves the view unclipped.
        if (view == null || radius <= 0) {
            return;
        }

        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The rectangle is read from the view's current size each time the outline is
                // asked for, so the clip follows later resizes.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        view.setClipToOutline(true);
    }

    @Override
    protected void convert(BaseViewHolder holder, KnowPointInfoListEntity item) {
        RelativeLayout mLytContainer = holder.getView(R.id.rly_video);
        PolyvVideoView polyvVideoView = holder.getView(R.id.video_view);
        ImageView mIvCoverImage = holder.getView(R.id.iv_player_cover);

        mVideoViewSparseArray.put(holder.getAdapterPosition(), polyvVideoView);

        // Clicks are registered before the null check, so the row's controls still report clicks
        // when the item is null.
        holder.addOnClickListener(R.id.view_mask, R.id.rly_cover_info, R.id.itv_start_play, R.id.lly_source, R.id.itv_share);
        if (item != null) {
            ImageLoaderUtils.loadImage(item.getCoverImage(), mIvCoverImage, com.zenlavex.common.R.drawable.bg_loading);
            holder
                    .setText(R.id.tv_video_name, item.getTitle())
                    .setText(R.id.tv_video_total_time, item.getDuration())
                    .setText(R.id.tv_video_source, item.getCourseTitle())
                    .setText(R.id.tv_teacher, item.getTutorName())
                    .setText(R.id.tv_teacher_desc, item.getTutorTitle());
        }
    }
}
