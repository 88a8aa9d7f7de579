/*
 * Binds upcoming live sessions: each row shows the course name, the tutor's name and title, the
 * start time and an action label. The label and its color depend on whether the session's start
 * time is still ahead of the device clock.
 */
package com.zenlavex.recommend.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import cn.davidsu.library.ShadowConfig;
import cn.davidsu.library.ShadowHelper;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.common.entity.recommend.RecentLiveEntity;
import com.zenlavex.lib_base.base.BaseAdapter;
import com.zenlavex.lib_base.util.UiUtils;
import com.zenlavex.recommend.R;

import java.util.List;

/**
 * 近期直播
 */
public class RecentLiveRcyAdapter extends BaseAdapter<RecentLiveEntity> {

    public RecentLiveRcyAdapter(RecyclerView rcvList, List<RecentLiveEntity> dataList) {
        super(rcvList, R.layout.item_recent_live, dataList);
    }

    private void setShadowBackground(View view) {
        // 自定义阴影背景
        int gray_8color = ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.gray_999);
        int alphaGray8 = ColorUtils.setAlphaComponent(gray_8color, 0x1e);

        ShadowHelper.setShadowBgForView(view, new ShadowConfig.Builder()
                .setShadowColor(alphaGray8)
                .setRadius(UiUtils.dip2px(mContext, 5.0F))
                .setOffsetX(0)
                .setOffsetY(UiUtils.dip2px(mContext, 12.0F)));
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RecentLiveEntity item) {
        if (null == item) {
            return;
        }

        // The start time is shown as the entity's preformatted string. The timestamp is used only
        // for the state check below.
        helper.setText(R.id.tv_live_title, item.getCourseName())
                .setText(R.id.tv_teacher_name, item.getTutorName())
                .setText(R.id.tv_teacher_desc, "" + item.getTutorTitle())
                .setText(R.id.tv_time, item.getStartTime());

        // The start timestamp is compared with the current epoch milliseconds. A session starting
        // later shows "去预约" in green, and one that has already started shows "进入直播" in yellow.
        // Both branches set the text and the color, so a recycled row never keeps the other
        // state's color.
        if (item.getStartTimestamp() > System.currentTimeMillis()) {
            helper.setText(R.id.tv_live_state, "去预约")
                    .setTextColor(R.id.tv_live_state, ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.common_green1_color));
        } else {
            helper.setText(R.id.tv_live_state, "进入直播")
                    .setTextColor(R.id.tv_live_state, ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.common_yellow1_color));
        }
    }

}
