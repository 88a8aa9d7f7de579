/*
 * Binds live-room rows: cover image, room name and start time, and a state label set from the
 * room's enter flag and live state. Only rooms that can be entered show the label, with a replay
 * or enter-live text by state; other rooms, and rooms in state 0, hide it.
 */
package com.zenlavex.course.ui.adapter;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.common.entity.course.live.ChatRoomBean;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.course.R;
import com.zenlavex.lib_base.base.BaseAdapter;
import com.zenlavex.lib_base.helper.imageloader.ImageLoaderUtils;

import java.util.List;

/**
 * 直播室列表--Adapter
 */
public class LiveRoomRcyAdapter extends BaseAdapter<ChatRoomBean> {

    public LiveRoomRcyAdapter(RecyclerView recyclerView, List<ChatRoomBean> data) {
        super(recyclerView, R.layout.item_live_room, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ChatRoomBean item) {
        if (null != item) {
            RoundedImageView cover = holder.getView(R.id.riv_cover);
            ImageLoaderUtils.loadImage(item.getUrl(), cover, com.zenlavex.common.R.drawable.loading_bg_big);
            holder
                    .setText(R.id.tv_room_name, item.getName())
                    .setText(R.id.tv_start_time, item.getStartTimeDes());
            // A room that cannot be entered never shows the label, whatever its live state.
            if (item.isCanEnter()) {
                switch (item.getLiveState()) {
                    // State -1 shows the replay label in the base color, state 1 shows the
                    // enter-live label in yellow, and state 0 hides the label.
                    case -1:
                        //直播回放
                        holder
                                .setText(R.id.tv_live_state, "直播回放")
                                .setTextColor(R.id.tv_live_state, ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.common_level1_base_color))
                                .setGone(R.id.tv_live_state, true);
                        break;
                    case 0:
                        //未开始
                        holder.setGone(R.id.tv_live_state, false);
                        break;
                    case 1:
                        //已开始
                        holder
                                .setText(R.id.tv_live_state, "进入直播")
                                .setTextColor(R.id.tv_live_state, ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.common_yellow1_color))
                                .setGone(R.id.tv_live_state, true);
                        break;
                    // Any other state changes nothing on the label.
                    default:
                        break;
                }
            } else {
                holder.setGone(R.id.tv_live_state, false);
            }
        }
    }
}
