/*
 * Fills each course row of an album module shown in learning mode with the cover, name and total
 * length in whole minutes. It also sets a progress label whose text, colour and visibility depend
 * on the course study status. Tapping a row records the tap location against the fragment and
 * routes to the special course screen with the course ID.
 */
package com.zenlavex.course.ui.adapter;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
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

public class AlbumLearningCourseRcyAdapter extends BaseAdapter<ModuleListBean.ListBean> {
    private final Fragment fragment;

    public AlbumLearningCourseRcyAdapter(Fragment fragment, RecyclerView recyclerView, List<ModuleListBean.ListBean> list) {
        super(recyclerView, R.layout.item_album_learning_course, list);
        this.fragment = fragment;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ModuleListBean.ListBean item) {
        if (item == null) {
            return;
        }

        RoundedImageView roundedImageView = helper.getView(R.id.riv_cover);
        ImageLoaderUtils.loadImage(item.getCoverUrl(), roundedImageView, com.zenlavex.common.R.drawable.loading_bg_big);

        helper.setText(R.id.tv_course_name, item.getName())
                .setText(R.id.tv_total_time, (item.getTotalDuration() / 60) + "分钟");

        // setGone in the adapter library takes visibility as its flag: false hides the label and
        // true shows it. Status 1 hides it. Status 2 shows the in-progress text plus the schedule
        // value in yellow. Status 3 shows the finished text in green.
        switch (item.getCourseStudyStatus()) {
            case 1:
                helper.setGone(R.id.tv_learning_progress, false);
                break;
            case 2:
                helper.setText(R.id.tv_learning_progress, "学习中 " + item.getSchedule())
                        .setTextColor(R.id.tv_learning_progress, ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.common_yellow1_color))
                        .setGone(R.id.tv_learning_progress, true);
                break;
            case 3:
                helper.setText(R.id.tv_learning_progress, "已学")
                        .setTextColor(R.id.tv_learning_progress, ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.common_green1_color))
                        .setGone(R.id.tv_learning_progress, true);
                break;

        }

        helper.itemView.setOnClickListener(v -> {
            // This tag differs from the detail adapter's, so the two adapters record different tap
            // locations.
            EventTrackingHelper.newInstance(mContext)
                    .updatePageLastEventLocation(fragment, "course_album_learning@items");
            ARouterHelper.getInstance().startActivity("/Course/SpecialCourse", "courseId", item.getId());
        });
    }
}
