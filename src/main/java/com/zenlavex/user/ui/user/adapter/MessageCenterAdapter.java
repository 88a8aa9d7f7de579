/*
 * Binds message rows, dimming read ones and grouping the list under date headers. convert colours
 * the title, description and both detail views by the unread flag. It then compares the item's
 * send time with the item at the previous layout position to decide whether to show a yyyy-MM-dd
 * date header.
 */
package com.zenlavex.user.ui.user.adapter;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.common.entity.user.MyMessageEntity;
import com.zenlavex.lib_base.base.BaseAdapter;
import com.zenlavex.lib_base.util.TimeUtils;
import com.zenlavex.user.R;

import java.util.Objects;

public class MessageCenterAdapter extends BaseAdapter<MyMessageEntity> {
    public MessageCenterAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_msg);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MyMessageEntity item) {
        // unRead equal to 0 switches all four views to the level3 colour; any other value gives
        // the title level1 and the other three level2.
        if (item != null) {
            helper.setText(R.id.tv_msg_title, item.getObject())
                    .setTextColor(R.id.tv_msg_title, ContextCompat.getColor(mContext, item.getUnRead() == 0 ? com.zenlavex.lib_base.R.color.common_level3_base_color : com.zenlavex.lib_base.R.color.common_level1_base_color))
                    .setText(R.id.tv_msg_desc, item.getNotifyContent())
                    .setTextColor(R.id.tv_msg_desc, ContextCompat.getColor(mContext, item.getUnRead() == 0 ? com.zenlavex.lib_base.R.color.common_level3_base_color : com.zenlavex.lib_base.R.color.common_level2_base_color))
                    .setTextColor(R.id.itv_enter, ContextCompat.getColor(mContext, item.getUnRead() == 0 ? com.zenlavex.lib_base.R.color.common_level3_base_color : com.zenlavex.lib_base.R.color.common_level2_base_color))
                    .setTextColor(R.id.tv_view_detail, ContextCompat.getColor(mContext, item.getUnRead() == 0 ? com.zenlavex.lib_base.R.color.common_level3_base_color : com.zenlavex.lib_base.R.color.common_level2_base_color));
            // The first row always gets a header. A later row gets one only when the previous item
            // is non-null and was sent on a different day; for example send days A, A, B put
            // headers on rows 0 and 2 only.
            if (helper.getLayoutPosition() == 0) {
                helper.setText(R.id.tv_date, TimeUtils.getDateToString(item.getSendTime(), "yyyy-MM-dd"))
                        .setGone(R.id.tv_date, true);
            } else {
                if (getItem(helper.getLayoutPosition() - 1) != null) {
                    if (!TimeUtils.isSameDay(Objects.requireNonNull(getItem(helper.getLayoutPosition() - 1)).getSendTime(), item.getSendTime())) {
                        helper.setText(R.id.tv_date, TimeUtils.getDateToString(item.getSendTime(), "yyyy-MM-dd"))
                                .setGone(R.id.tv_date, true);
                    } else {
                        helper.setGone(R.id.tv_date, false);
                    }
                } else {
                    // A null previous item hides the header rather than showing it.
                    helper.setGone(R.id.tv_date, false);
                }
            }
        }
    }
}
