/*
 * Binds each ShareItemBean to an item_share_scene row, showing its icon resource and name.
 * ShareHelper's dialogs create it over their three-column grid and read the tapped item's plat by
 * position.
 */
package com.zenlavex.common.helper.share;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.common.R;
import com.zenlavex.common.entity.app.ShareItemBean;
import com.zenlavex.lib_base.base.BaseAdapter;

import java.util.List;

public class ShareSceneRcyAdapter extends BaseAdapter<ShareItemBean> {
    public ShareSceneRcyAdapter(@NonNull RecyclerView baseRecyclerView, List<ShareItemBean> data) {
        super(baseRecyclerView, R.layout.item_share_scene, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ShareItemBean item) {
        // A null item leaves the row's views as they were.
        if (item != null) {
            holder.setImageResource(R.id.iv_share_scene, item.getIcResId())
                    .setText(R.id.tv_share_scene, item.getName());
        }
    }
}
