/*
 * Binds a list of avatar image strings into rows of item_call_group_avatar. Each non-empty string
 * is loaded through ImageLoaderUtils with the default avatar drawable. When the adapter is built
 * with group type 4, the first row also shows the tv_group_creator label.
 */
package com.zenlavex.distribution.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.distribution.R;
import com.zenlavex.lib_base.base.BaseAdapter;
import com.zenlavex.lib_base.helper.imageloader.ImageLoaderUtils;

import java.util.List;

/**
 * 参团记录adapter
 */
public class CallOrGroupAdapter extends BaseAdapter<String> {

    /**
     * Only the value 4 changes binding; any other value leaves tv_group_creator as the layout sets
     * it.
     */
    private int groupType;

    public CallOrGroupAdapter(RecyclerView mRv, List<String> mData, int groupType) {
        super(mRv, R.layout.item_call_group_avatar, mData);
        this.groupType = groupType;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        if (!TextUtils.isEmpty(item)) {
            ImageLoaderUtils.loadImage(item, helper.getView(R.id.civ_avatar), com.zenlavex.common.R.drawable.ic_avatar_default);
        }
        // 类型4时第一个头像显示团长标识
        if (4 == groupType) {
            helper.getView(R.id.tv_group_creator).setVisibility(helper.getLayoutPosition() == 0 ? View.VISIBLE
                    : View.GONE);
        }
    }
}
