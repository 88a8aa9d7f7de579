/*
 * Shows one poster image per entry, loaded from the entry's url into iv_invite_card with a default
 * card drawable, and registers the image for long clicks.
 */
package com.zenlavex.distribution.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.common.entity.marketing.ShareCardListEntity;
import com.zenlavex.distribution.R;
import com.zenlavex.lib_base.base.BaseAdapter;
import com.zenlavex.lib_base.helper.imageloader.ImageLoaderUtils;

import java.util.List;

/**
 * 海报adapter
 */
public class InvitingCardsAdapter extends BaseAdapter<ShareCardListEntity.ListBean> {

    public InvitingCardsAdapter(RecyclerView mRv, List<ShareCardListEntity.ListBean> data) {
        super(mRv, R.layout.item_inviting_card,data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShareCardListEntity.ListBean dataBean) {

        ImageLoaderUtils.loadImage(dataBean.getUrl(), holder.getView(R.id.iv_invite_card), com.zenlavex.common.R.drawable.bg_invite_card_default);

        // Long presses on the image go to whatever item-child long-click listener is set on the
        // adapter; none is handled here.
        holder.addOnLongClickListener(R.id.iv_invite_card);
    }
}
