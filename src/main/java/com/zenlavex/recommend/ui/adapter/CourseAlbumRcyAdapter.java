/*
 * Binds one horizontal row of course albums: each cell gets a cover image, the album name, a
 * course count and a lesson count. The base adapter inflates item_course_album for every entry in
 * the list, and convert fills one recycled cell at a time.
 */
package com.zenlavex.recommend.ui.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.common.entity.course.album.CourseAlbumEntity;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.lib_base.base.BaseAdapter;
import com.zenlavex.lib_base.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.lib_base.util.UiUtils;
import com.zenlavex.recommend.R;

import java.util.List;

/**
 * 合辑专栏
 */
public class CourseAlbumRcyAdapter extends BaseAdapter<CourseAlbumEntity> {

    public CourseAlbumRcyAdapter(RecyclerView rcvList, List<CourseAlbumEntity> dataList) {
        super(rcvList, R.layout.item_course_album, dataList);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CourseAlbumEntity item) {
        if (null == item) {
            return;
        }

        // Item的左间距
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        // The first cell gets a 14dp left margin and every other cell gets 0. Both branches are
        // needed because cells are recycled: without the 0 branch, a view first bound at position
        // 0 would keep its 14dp margin when it is rebound at position 3.
        float leftSpace = helper.getLayoutPosition() == 0 ? 14.0F : 0.0F;
        params.leftMargin = UiUtils.dip2px(mContext, leftSpace);

        RoundedImageView ivCover = helper.getView(R.id.riv_cover);
        ImageLoaderUtils.loadImage(item.getCoverUrl(), ivCover, com.zenlavex.common.R.drawable.loading_bg_big);

        // The count labels are built by plain concatenation: a course count of 5 and a video count
        // of 12 produce "5门课程" and " · 12课时".
        helper.setText(R.id.tv_album_title, item.getName())
                .setText(R.id.tv_course_count, item.getCourseCount() + "门课程")
                .setText(R.id.tv_total_time, " · " + item.getVideoCount() + "课时");
    }

}
