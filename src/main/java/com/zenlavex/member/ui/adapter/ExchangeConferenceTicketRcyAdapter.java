/*
 * Binds each conference ticket entity into an item_exchange_conference_ticket row of a
 * RecyclerView list. The constructor ties the adapter to its RecyclerView and layout through
 * BaseAdapter, and convert fills one row per item: cover image, text fields, then one of three
 * action views chosen by the item's state.
 */
package com.zenlavex.member.ui.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.common.entity.member.ExchangeConferenceTicketEntity;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.lib_base.base.BaseAdapter;
import com.zenlavex.lib_base.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.member.R;

public class ExchangeConferenceTicketRcyAdapter extends BaseAdapter<ExchangeConferenceTicketEntity> {
    public ExchangeConferenceTicketRcyAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_exchange_conference_ticket);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ExchangeConferenceTicketEntity entity) {
        // A null entity binds nothing, so the row's views keep whatever they last showed.
        if (entity != null) {
            RoundedImageView riv_cover = helper.getView(R.id.riv_cover);
            ImageLoaderUtils.loadImage(entity.getHeadImage(), riv_cover, com.zenlavex.common.R.drawable.loading_bg_big);
            // Scale is an int, so it becomes a String first; passing the raw int would pick the
            // setText overload that takes a string resource id.
            helper.setText(R.id.tv_conference_title, entity.getTitle())
                    .setText(R.id.tv_time, entity.getTime())
                    .setText(R.id.tv_address, entity.getAddress())
                    .setText(R.id.tv_people_count, String.valueOf(entity.getScale()))
                    .setText(R.id.tv_organizer, entity.getSponsors());
            // setGone shows a view when its flag is true and hides it as GONE otherwise, so each
            // branch leaves exactly one of the three views visible: -1 shows tv_go_study, 0 shows
            // tv_exchange, any other value shows tv_exchanged_status.
            if (entity.getState() == -1) {
                helper.setGone(R.id.tv_exchange, false)
                        .setGone(R.id.tv_exchanged_status, false)
                        .setGone(R.id.tv_go_study, true);
            } else if (entity.getState() == 0) {
                helper.setGone(R.id.tv_exchange, true)
                        .setGone(R.id.tv_exchanged_status, false)
                        .setGone(R.id.tv_go_study, false);
            } else{
                helper.setGone(R.id.tv_exchange, false)
                        .setGone(R.id.tv_exchanged_status, true)
                        .setGone(R.id.tv_go_study, false);
            }
        }
    }
}
