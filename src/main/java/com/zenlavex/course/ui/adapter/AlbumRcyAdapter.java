/*
 * Shows course albums as rows with a cover, name, course count and lesson count. Tapping a row
 * opens the album screen, after recording the tap location for event tracking.
 */
package com.zenlavex.course.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.common.entity.course.album.CourseAlbumEntity;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.course.R;
import com.zenlavex.lib_base.base.BaseAdapter;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.helper.imageloader.ImageLoaderUtils;

public class AlbumRcyAdapter extends BaseAdapter<CourseAlbumEntity> {

    private final Fragment fragment;

    /**
     * No list is passed to the base constructor, unlike the album module adapters.
     */
    public AlbumRcyAdapter(Fragment fragment, RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_album);
        this.fragment = fragment;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CourseAlbumEntity item) {
        if (item == null) {
            return;
        }

        RoundedImageView roundedImageView = helper.getView(R.id.riv_cover);
        ImageLoaderUtils.loadImage(item.getCoverUrl(), roundedImageView, com.zenlavex.common.R.drawable.loading_bg_big);

        helper.setText(R.id.tv_course_name, item.getName())
                .setText(R.id.tv_course_count, item.getCourseCount() + "门课程")
                .setText(R.id.tv_course_time, " · " + item.getVideoCount() + "课时");

        helper.itemView.setOnClickListener(v -> {
            EventTrackingHelper.newInstance(mContext)
                    .updatePageLastEventLocation(fragment, "course_course_album_list@items");
            // The albumId extra is filled from getCourseId.
            ARouterHelper.getInstance().startActivity("/Course/CourseAlbum", "albumId",
                    item.getCourseId());
        });
    }
}
