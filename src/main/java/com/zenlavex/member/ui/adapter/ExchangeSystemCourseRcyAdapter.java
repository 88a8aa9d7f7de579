/*
 * Binds each system course entity into an item_exchange_system_course row and registers its
 * exchange and go-study views for child-click callbacks. convert fills the cover, name, short
 * description, an online/offline label and city line, then shows one action view chosen by the
 * item's state.
 */
package com.zenlavex.member.ui.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.common.entity.member.ExchangeSystemCourseEntity;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.lib_base.base.BaseAdapter;
import com.zenlavex.lib_base.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.member.R;

public class ExchangeSystemCourseRcyAdapter extends BaseAdapter<ExchangeSystemCourseEntity> {

    public ExchangeSystemCourseRcyAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_exchange_system_course);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ExchangeSystemCourseEntity item) {
        if (item != null) {
            RoundedImageView roundedImageView = helper.getView(R.id.riv_cover);
            ImageLoaderUtils.loadImage(item.getCourseImage(), roundedImageView, com.zenlavex.common.R.drawable.loading_bg_big);
            // The offline flag drives two views: it keeps tv_open_city visible only for offline
            // courses and picks the offline or online label for tv_course_type.
            helper.setText(R.id.tv_course_name, item.getCourseName())
                    .setText(R.id.tv_course_desc, item.getShortDesc())
                    .setText(R.id.tv_open_city, "开课城市：" + item.getCitys())
                    .setGone(R.id.tv_open_city, item.isIsOfflineCourse())
                    .setText(R.id.tv_course_type, item.isIsOfflineCourse() ? "线下课" : "线上课");
            // As in the other exchange adapters, -1 shows only tv_go_study, 0 only tv_exchange,
            // and any other state only tv_exchanged_status.
            if (item.getState() == -1) {
                helper.setGone(R.id.tv_exchange, false)
                        .setGone(R.id.tv_exchanged_status, false)
                        .setGone(R.id.tv_go_study, true);
            } else if (item.getState() == 0) {
                helper.setGone(R.id.tv_exchange, true)
                        .setGone(R.id.tv_exchanged_status, false)
                        .setGone(R.id.tv_go_study, false);
            } else {
                helper.setGone(R.id.tv_exchange, false)
                        .setGone(R.id.tv_exchanged_status, true)
                        .setGone(R.id.tv_go_study, false);
            }
            // 添加子 View 的点击事件
            helper.addOnClickListener(R.id.tv_exchange, R.id.tv_go_study);
        }
    }
}
