/*
 * Binds favourited course rows with cover, title and learning progress. It registers child clicks
 * on the delete icon and the content area so the host's child-click listener can tell the two
 * apart.
 */
package com.zenlavex.user.ui.user.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.common.entity.user.MyFavoritesEntity;
import com.zenlavex.lib_base.base.BaseAdapter;
import com.zenlavex.lib_base.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.user.R;

public class UserFavoritesAdapter extends BaseAdapter<MyFavoritesEntity.RecordsBean> {


    public UserFavoritesAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_my_favorite_course);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyFavoritesEntity.RecordsBean item) {

        ImageLoaderUtils.loadImage(item.getCoverUrl(), (ImageView) helper.getView(R.id.riv_img), com.zenlavex.common.R.drawable.loading_bg_big);
        helper.setText(R.id.tv_title, item.getName())
                .addOnClickListener(R.id.itv_delete);
        helper.addOnClickListener(R.id.lly_content);

        // Progress is compared as text: only exactly "100%" shows the completed label, and any
        // other value, such as "45%", is appended after the studied prefix.
        if ("100%".equals(item.getSchedule())) {
            helper.setText(R.id.tv_state, "已完成");
        } else {
            helper.setText(R.id.tv_state, "已学习" + item.getSchedule());
        }
    }
}
