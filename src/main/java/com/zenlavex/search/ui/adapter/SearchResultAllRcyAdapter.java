/*
 * Binds each search result group to a card with a title, a nested list of that group's entries and
 * a more link. convert picks a branch by the group's type, re-parses the items into the matching
 * entity list, and hands that list to a training, skill or special adapter built on the card's
 * inner RecyclerView. The fragment is only passed on to those nested adapters.
 */
package com.zenlavex.search.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.common.entity.search.SearchSkillEntity;
import com.zenlavex.common.entity.search.SearchSpecialEntity;
import com.zenlavex.common.entity.search.SearchTrainingEntity;
import com.zenlavex.common.entity.search.SearchTypeEntity;
import com.zenlavex.lib_base.base.BaseAdapter;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.lib_base.util.JsonParseUtil;
import com.zenlavex.lib_base.util.UiUtils;
import com.zenlavex.search.R;

import java.util.List;

public class SearchResultAllRcyAdapter extends BaseAdapter<SearchTypeEntity> {
    private final Fragment fragment;

    public SearchResultAllRcyAdapter(Fragment fragment, RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_search_result_type);
        this.fragment = fragment;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SearchTypeEntity item) {
        if (item == null) {
            return;
        }

        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        // Every card gets a 6dp bottom margin, and only the card at position 0 also gets a 6dp top
        // margin, so the gap between cards is not doubled.
        params.setMargins(0, helper.getLayoutPosition() == 0 ? UiUtils.dip2px(mContext, 6) : 0, 0, UiUtils.dip2px(mContext, 6));
        helper.setText(R.id.tv_course_type, item.getTitle());

        // When a group has no items, the more link is hidden and the nested list is cleared.
        if (!ArrayUtils.isEmpty(item.getItems())) {
            RecyclerView rcyCourse = helper.getView(R.id.rcy_course);
            // A fresh layout manager and adapter are set on every bind, replacing whatever list a
            // recycled card last showed.
            rcyCourse.setLayoutManager(new LinearLayoutManager(mContext));
            // The nested adapters attach themselves to rcyCourse in their constructors
            switch (item.getType()) {
                case 0: {
                    // The items go through a JSON round trip so the same field can be read as the
                    // entity class this type needs.
                    List<SearchTrainingEntity> list =
                            JsonParseUtil.parseToPureList(JsonParseUtil.parseToJson(item.getItems()), SearchTrainingEntity.class);
                    new SearchResultTrainingRcyAdapter(fragment, rcyCourse, list);
                    // setGone with true shows the link, so it appears only when the total count
                    // exceeds 8: a total of 9 shows it and a total of 8 hides it.
                    helper.setGone(R.id.tv_more_course, item.getTotalCount() > 8);
                    break;
                }
                case 1: {
                    List<SearchSkillEntity> list =
                            JsonParseUtil.parseToPureList(JsonParseUtil.parseToJson(item.getItems()), SearchSkillEntity.class);
                    new SearchResultSkillRcyAdapter(fragment, rcyCourse, list);
                    helper.setGone(R.id.tv_more_course, item.getTotalCount() > 8);
                    break;
                }
                case 2: {
                    List<SearchSpecialEntity> list =
                            JsonParseUtil.parseToPureList(JsonParseUtil.parseToJson(item.getItems()), SearchSpecialEntity.class);
                    new SearchResultSpecialRcyAdapter(fragment, rcyCourse, list);
                    // Here the number of returned items decides instead of the total, so a list of
                    // 8 or more entries shows the link.
                    helper.setGone(R.id.tv_more_course, item.getItems().size() >= 8);
                    break;
                }
                default: {
                    // An unknown type clears the nested list and hides the link, the same as an
                    // empty group.
                    rcyCourse.setAdapter(null);
                    helper.setGone(R.id.tv_more_course, false);
                    break;
                }
            }
        } else {
            ((RecyclerView) helper.getView(R.id.rcy_course)).setAdapter(null);
            helper.setGone(R.id.tv_more_course, false);
        }

        helper.addOnClickListener(R.id.tv_more_course);
    }

}
