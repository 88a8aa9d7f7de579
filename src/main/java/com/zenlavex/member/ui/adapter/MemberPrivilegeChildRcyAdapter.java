/*
 * Binds the nested row of privilege items inside a group row, showing each item's icon and title.
 * A tap opens the item's page URL through ScenesJumpHelper with the source argument fromMain. The
 * tap does nothing when the URL is empty.
 */
package com.zenlavex.member.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.common.entity.member.TabPrivilegeEntity;
import com.zenlavex.common.helper.ScenesJumpHelper;
import com.zenlavex.lib_base.base.BaseAdapter;
import com.zenlavex.lib_base.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.member.R;

import java.util.List;

/**
 * 会员中心-会员特权子项类型适配器
 */
public class MemberPrivilegeChildRcyAdapter extends BaseAdapter<TabPrivilegeEntity> {

    public MemberPrivilegeChildRcyAdapter(RecyclerView recyclerView, List<TabPrivilegeEntity> data) {
        super(recyclerView, R.layout.item_member_privilege_child, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, TabPrivilegeEntity item) {
        if (item != null) {
            ImageView iv_type = holder.getView(R.id.iv_type);
            ImageLoaderUtils.loadImage(item.getIcon(), iv_type, com.zenlavex.common.R.drawable.loading_bg_big);

            holder.setText(R.id.tv_title, item.getTitle());
            // The listener is replaced on every bind, so a recycled holder acts on the item it
            // currently shows.
            holder.itemView.setOnClickListener(v -> {
                if( !TextUtils.isEmpty(item.getPageUrl())) {
                    ScenesJumpHelper.checkJumpByType(mContext, "fromMain", item.getPageUrl());
                }
            });
        }
    }
}
