/*
 * Binds special courses one per row, with cover, name, tutor name and tutor title. On tap it
 * records the page's last event location and then routes by the course's play type. Special course
 * items open the special course screen and live items open the live course screen, both with the
 * course id under the courseId key.
 */
package com.zenlavex.course.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.common.constants.Constant;
import com.zenlavex.common.entity.course.special.SpecialCourseEntity;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.course.R;
import com.zenlavex.lib_base.base.BaseAdapter;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.helper.imageloader.ImageLoaderUtils;

/**
 * 专栏课列表Adapter
 */
public class SpecialCourseRcyAdapter extends BaseAdapter<SpecialCourseEntity> {

    private final Fragment fragment;

    public SpecialCourseRcyAdapter(Fragment fragment, RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_special_course);

        this.fragment = fragment;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SpecialCourseEntity entity) {

        if (entity != null) {
            //课程封面
            RoundedImageView roundedImageView = helper.getView(R.id.riv_cover);
            // The cover loads with a placeholder. Below, the tutor title gets its separator only
            // when it is non-empty, so a null or empty title shows nothing after the tutor name.
            ImageLoaderUtils.loadImage(entity.getCoverUrl(), roundedImageView, com.zenlavex.common.R.drawable.loading_bg_big);
            //课程名称
            helper.setText(R.id.tv_course_name, entity.getName());
            //老师名称
            helper.setText(R.id.tv_teacher_name, entity.getTutorName());
            //老师职位
            helper.setText(R.id.tv_teacher_tag, TextUtils.isEmpty(entity.getTutorTitle()) ? "" : " · " + entity.getTutorTitle());

            helper.itemView.setOnClickListener(v -> {

                //更新页面最后点击位置
                EventTrackingHelper.newInstance(mContext).updatePageLastEventLocation(fragment,
                        "course_special_course_list@items");

                //判断播放类型
                switch (entity.getPlayType()) {
                    // These case labels must be compile-time constants, so the PLAY_TYPE values
                    // are constants. A play type matching neither case records the event location
                    // but opens no screen.
                    case Constant.PLAY_TYPE.SPECIAL_COURSE://专栏课
                        ARouterHelper.getInstance().startActivity("/Course/SpecialCourse",
                                "courseId", entity.getId());
                        break;
                    case Constant.PLAY_TYPE.LIVE_COURSE://直播
                        ARouterHelper.getInstance().startActivity("/Course/LiveCourse",
                                "courseId", entity.getId());
                        break;
                }
            });
        }
    }
}
