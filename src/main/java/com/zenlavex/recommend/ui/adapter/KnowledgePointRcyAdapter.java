/*
 * Binds the knowledge points of one category: each row has a cover, a tag label broken over
 * several lines, a title and a duration. Tapping a row records the event location for the host
 * activity and opens the player list for that point's id.
 */
package com.zenlavex.recommend.ui.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.common.entity.recommend.KnowledgePointTypeEntity;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.lib_base.base.BaseAdapter;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.lib_base.util.StringUtils;
import com.zenlavex.recommend.R;

import java.util.List;

/**
 * 知识点
 */
public class KnowledgePointRcyAdapter extends BaseAdapter<KnowledgePointTypeEntity.KnowPointsBean> {
    private final BaseBindingActivity activity;

    public KnowledgePointRcyAdapter(BaseBindingActivity activity, RecyclerView rcvList, List<KnowledgePointTypeEntity.KnowPointsBean> data) {
        super(rcvList, R.layout.item_knowledge_point, data);
        this.activity = activity;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, KnowledgePointTypeEntity.KnowPointsBean item) {
        if (null == item) {
            return;
        }

        RoundedImageView rivCover = helper.getView(R.id.riv_cover);
        ImageLoaderUtils.loadImage(item.getCoverImage(), rivCover, com.zenlavex.common.R.drawable.loading_bg_big);

        // Line breaks are inserted into the tag label at an interval that depends on its length. A
        // five-character tag uses interval 3 and a four-character tag uses interval 2. getTagTitle
        // must be non-null, because its length is read.
        String tagTitle = StringUtils.stringInsertByInterval(item.getTagTitle(), "\n", item.getTagTitle().length() > 4 ? 3 : 2);
        helper.setText(R.id.tv_tag_title, tagTitle)
                .setText(R.id.tv_point_title, item.getTitle())
                .setText(R.id.tv_point_time, item.getDuration());

        // The listener captures this bind's item, and it is replaced whenever the view is rebound,
        // so a tap always opens the point currently shown.
        helper.itemView.setOnClickListener(view -> {
            EventTrackingHelper.newInstance(mContext).updatePageLastEventLocation(activity, "home_index@knowledge_point_items");
            ARouterHelper.getInstance().startActivity("/Course/KnowledgePointPlayerList", "knowledgePointId", String.valueOf(item.getId()));
        });
    }

}
