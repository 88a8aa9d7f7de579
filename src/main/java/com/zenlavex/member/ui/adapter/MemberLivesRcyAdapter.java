/*
 * Binds live-course entries into cards with a cover, name, type badge and action label. Live
 * courses get a badge background chosen by course type and a label chosen by state. Every other
 * play type is shown as a replay labelled 去观看, and so is a live course in any state other than 0
 * or 1. The start-time and playback-tag views are toggled as a pair with opposite flags.
 */
package com.zenlavex.member.ui.adapter;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.common.constants.Constant;
import com.zenlavex.common.entity.member.LiveCourseEntity;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.lib_base.base.BaseAdapter;
import com.zenlavex.lib_base.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.member.R;

import java.util.List;

/**
 * 会员中心-直播课程列表适配器
 */
public class MemberLivesRcyAdapter extends BaseAdapter<LiveCourseEntity> {

    public MemberLivesRcyAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_member_live);
    }

    public MemberLivesRcyAdapter(RecyclerView recyclerView, List<LiveCourseEntity> data) {
        super(recyclerView, R.layout.item_member_live, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, LiveCourseEntity item) {
        if (item != null) {
            RoundedImageView riv_cover = holder.getView(R.id.riv_cover);
            ImageLoaderUtils.loadImage(item.getCourseImage(), riv_cover, com.zenlavex.common.R.drawable.loading_bg_big);

            holder.setText(R.id.tv_live_name, item.getCourseName())
                    .setText(R.id.tv_type_name, item.getLiveCourseTypeName());

            // Worked example: a live course with type 4 and state 2 gets the green badge. It first
            // sets the start-time flag true and the playback flag false, then the last state
            // branch flips both and writes 去观看 in yellow.
            if (Constant.PLAY_TYPE.LIVE_COURSE == item.getPlayType()) {
                // The start time text is written for every live course, even when the state branch
                // below flips the start-time view's flag.
                holder.setGone(R.id.tv_start_time, true)
                        .setGone(R.id.tv_playback_tag, false)
                        .setText(R.id.tv_start_time, item.getStartTime());
                // 直播类型背景
                if (item.getLiveCourseType() == 4) {
                    holder.setBackgroundRes(R.id.tv_type_name, com.zenlavex.common.R.drawable.shape_gradient_common_green1_color_topleft_bottomright_radius5);
                } else {
                    holder.setBackgroundRes(R.id.tv_type_name, com.zenlavex.common.R.drawable.shape_gradient_member_strong_1_topleft_bottomright_radius5);
                }
                // 按状态显示：0 去预约、1 进入直播、其他 去观看
                if (item.getState() == 0) { // 预约中
                    holder.setText(R.id.tv_live_state, "去预约")
                            .setTextColor(R.id.tv_live_state, ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.common_green1_color));
                } else if (1 == item.getState()) { // 直播中
                    holder.setText(R.id.tv_live_state, "进入直播")
                            .setTextColor(R.id.tv_live_state, ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.common_yellow1_color));
                } else {    // 其他(UI显示为去观看)
                    holder.setGone(R.id.tv_start_time, false)
                            .setGone(R.id.tv_playback_tag, true)
                            .setText(R.id.tv_live_state, "去观看")
                            .setTextColor(R.id.tv_live_state, ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.common_yellow1_color));
                }
            } else {    // 其他类型统一去观看
                // Non-live rows set no badge background, so tv_type_name keeps whatever background
                // the holder last had or the layout defines.
                holder.setGone(R.id.tv_start_time, false)
                        .setGone(R.id.tv_playback_tag, true)
                        .setText(R.id.tv_live_state, "去观看")
                        .setTextColor(R.id.tv_live_state, ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.common_yellow1_color));
            }
        }
    }
}
