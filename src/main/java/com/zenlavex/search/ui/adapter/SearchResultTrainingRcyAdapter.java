/*
 * Binds training search results to rows with a cover, name and description, and on tap opens the
 * item's web page in the shared web screen. Row spacing is chosen from the row position and the
 * firstItemTopSpacing flag.
 */
package com.zenlavex.search.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.common.entity.search.SearchTrainingEntity;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.lib_base.base.BaseAdapter;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.lib_base.util.UiUtils;
import com.zenlavex.search.R;

import java.util.List;

public class SearchResultTrainingRcyAdapter extends BaseAdapter<SearchTrainingEntity> {

    private final Fragment fragment;
    /**
     * Only the boolean constructor sets this, and the list constructor leaves it false.
     */
    private boolean firstItemTopSpacing;

    public SearchResultTrainingRcyAdapter(Fragment fragment, RecyclerView recyclerView, boolean firstItemTopSpacing) {
        super(recyclerView, R.layout.item_search_result_training);
        this.firstItemTopSpacing = firstItemTopSpacing;
        this.fragment = fragment;
    }

    public SearchResultTrainingRcyAdapter(Fragment fragment, RecyclerView recyclerView, List<SearchTrainingEntity> list) {
        super(recyclerView, R.layout.item_search_result_training, list);
        this.fragment = fragment;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SearchTrainingEntity item) {
        if (item == null) {
            return;
        }

        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        // With the flag set, position 0 gets a 6dp top margin and 18dp top padding, and otherwise
        // 0 margin and 8dp top padding. Left, right and bottom padding are 17, 8 and 9dp for every
        // row.
        params.setMargins(0, helper.getLayoutPosition() == 0 && firstItemTopSpacing ? UiUtils.dip2px(mContext, 6) : 0, 0, 0);
        helper.itemView.setPadding(UiUtils.dip2px(mContext, 17),
                helper.getLayoutPosition() == 0 && firstItemTopSpacing ? UiUtils.dip2px(mContext, 18) : UiUtils.dip2px(mContext, 8),
                UiUtils.dip2px(mContext, 8),
                UiUtils.dip2px(mContext, 9));

        RoundedImageView rivCover = helper.getView(R.id.riv_cover);
        ImageLoaderUtils.loadImage(item.getImage(), rivCover, com.zenlavex.common.R.drawable.loading_bg_big);
        helper.setText(R.id.tv_course_name, item.getPname())
                .setText(R.id.tv_course_desc, item.getDesc());

        // A new listener is set on each bind, so it always captures the item now bound to the
        // recycled view.
        helper.itemView.setOnClickListener(v -> {
            // Logs the tap location against the host fragment first, then passes the item's URL to
            // the web route.
            EventTrackingHelper.newInstance(mContext).updatePageLastEventLocation(fragment, "search_result@course_items");
            ARouterHelper.getInstance().startActivity("/Common/CommonWeb",
                    "webUrl", item.getSpuUrl());
        });
    }
}
