/*
 * Binds one avatar URL per row into a circular image, using the default avatar as placeholder or
 * when there is no URL.
 */
package com.zenlavex.course.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.common.widget.CircleImageView;
import com.zenlavex.course.R;
import com.zenlavex.lib_base.base.BaseAdapter;
import com.zenlavex.lib_base.helper.imageloader.ImageLoaderUtils;

import java.util.List;

/**
 * 直播间---在学用户头像Adapter
 */
public class LiveStudyAvatarRcyAdapter extends BaseAdapter<String> {

    public LiveStudyAvatarRcyAdapter(RecyclerView recyclerView, List<String> data) {
        super(recyclerView, R.layout.item_live_study_avatar, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String url) {
        // A null or empty URL skips the load and shows the default avatar directly.
        CircleImageView cover = holder.getView(R.id.civ_avatar);
        if (!TextUtils.isEmpty(url)) {
            ImageLoaderUtils.loadImage(url, cover, com.zenlavex.common.R.drawable.ic_avatar_default);
        } else {
            // Setting the resource here also replaces any image left on a reused view.
            cover.setImageResource(com.zenlavex.common.R.drawable.ic_avatar_default);
        }
    }
}
