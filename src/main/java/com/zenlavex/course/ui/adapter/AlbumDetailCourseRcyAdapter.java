/*
 * Fills each course row of an album's detail module with its cover image, course name and a tutor
 * line. Tapping a row opens the special course screen, after recording the tap location for event
 * tracking.
 */
package com.zenlavex.course.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.common.entity.course.album.ModuleListBean;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.course.R;
import com.zenlavex.lib_base.base.BaseAdapter;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.helper.imageloader.ImageLoaderUtils;

import java.util.List;

public class AlbumDetailCourseRcyAdapter extends BaseAdapter<ModuleListBean.ListBean> {

    private final Fragment fragment;

    public AlbumDetailCourseRcyAdapter(Fragment fragment, RecyclerView recyclerView, List<ModuleListBean.ListBean> list) {
        super(recyclerView, R.layout.item_album_detail_course, list);
        this.fragment = fragment;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ModuleListBean.ListBean item) {
        // A null item skips binding, so a reused row keeps whatever the previous item put in it.
        if (item == null) {
            return;
        }

        RoundedImageView roundedImageView = helper.getView(R.id.riv_cover);
        ImageLoaderUtils.loadImage(item.getCoverUrl(), roundedImageView, com.zenlavex.common.R.drawable.loading_bg_big);

        helper.setText(R.id.tv_course_name, item.getName())
                .setText(R.id.tv_teacher_and_tag, item.getTutorName() + " · " + item.getTutorTitle());

        helper.itemView.setOnClickListener(v -> {
            // Runs before startActivity, so the fragment's last event location is set to this
            // list's tag before navigation starts.
            EventTrackingHelper.newInstance(mContext)
                    .updatePageLastEventLocation(fragment, "course_album_detail@items");
            ARouterHelper.getInstance().startActivity("/Course/SpecialCourse", "courseId", item.getId());
        });
    }
}
