/*
 * Shows a fixed number of avatar slots for exchange records. Positions the data covers load their
 * avatars, and the rest show the default avatar.
 */
package com.zenlavex.distribution.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.common.widget.CircleImageView;
import com.zenlavex.distribution.R;
import com.zenlavex.lib_base.base.BaseAdapter;
import com.zenlavex.lib_base.helper.imageloader.ImageLoaderUtils;

import java.util.List;

/**
 * 兑换记录的头像列表
 */
public class ShapeExRecordAdapter extends BaseAdapter<String> {

    private final int itemCount;

    public ShapeExRecordAdapter(RecyclerView mRv, List<String> data, int itemCount) {
        super(mRv, R.layout.item_ex_record_avatar, data);
        this.itemCount = itemCount;
    }

    @Override
    public int getItemCount() {
        // The count ignores the data size, and negative values give zero. Example: itemCount 5
        // with two avatars shows two loaded images and three default ones.
        return Math.max(itemCount, 0);
    }

    @Override
    protected void convert(BaseViewHolder holder, String avatar) {
        CircleImageView avatarView = holder.getView(R.id.civ_ex_avatar);
        // The default image is set explicitly, so reused slots past the data never keep an old
        // avatar.
        if (mData != null && mData.size() > holder.getLayoutPosition()) {
            avatarView.setPadding(0, 0, 0, 0);
            ImageLoaderUtils.loadImage(avatar, avatarView, com.zenlavex.common.R.drawable.ic_avatar_default);
        } else {
            avatarView.setImageResource(com.zenlavex.common.R.drawable.ic_avatar_default);
        }
    }
}
