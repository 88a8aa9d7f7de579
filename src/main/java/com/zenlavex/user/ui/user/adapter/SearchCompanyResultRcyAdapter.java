/*
 * Shows company search results as rows holding only the company name, with the initial list handed
 * to BaseAdapter through the constructor.
 */
package com.zenlavex.user.ui.user.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.common.entity.common.SearchCompanyEntity;
import com.zenlavex.lib_base.base.BaseAdapter;
import com.zenlavex.user.R;

import java.util.List;

public class SearchCompanyResultRcyAdapter extends BaseAdapter<SearchCompanyEntity> {

    public SearchCompanyResultRcyAdapter(RecyclerView recyclerView, List<SearchCompanyEntity> list) {
        super(recyclerView, R.layout.item_search_result, list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SearchCompanyEntity item) {
        // A null item leaves the row's previous name in place.
        if (item != null) {
            helper.setText(R.id.tv_operation, item.getCompanyName());
        }
    }
}
