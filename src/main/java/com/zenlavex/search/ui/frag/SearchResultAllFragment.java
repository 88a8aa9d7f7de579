/*
 * Shows the combined search results for one search key, grouped into entries by type, and lets the
 * user open one type's full results. setSearchKey stores a changed key and calls getData, which
 * shows the loading view and asks the presenter for results. The presenter answers through
 * notifySearchData, which fills the adapter or shows the empty view. Results come from a single
 * request with no page number. A "more" tap on a row is handed to the hosting SearchActivity, and
 * scrolling the list hides the soft keyboard.
 */
package com.zenlavex.search.ui.frag;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlavex.common.R;
import com.zenlavex.common.entity.search.SearchTypeEntity;
import com.zenlavex.common.ui.frag.BaseBindingListFragment;
import com.zenlavex.lib_base.databinding.CommonRefreshListBinding;
import com.zenlavex.lib_base.listener.OnItemChildClickListener;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.lib_base.util.KeyboardUtils;
import com.zenlavex.search.ui.act.SearchActivity;
import com.zenlavex.search.ui.adapter.SearchResultAllRcyAdapter;
import com.zenlavex.search.ui.contract.SearchResultAllContract;

import java.util.List;

/**
 * 全部—搜索结果
 */
public class SearchResultAllFragment extends BaseBindingListFragment<SearchResultAllContract.Presenter, CommonRefreshListBinding,
        SearchTypeEntity, SearchResultAllRcyAdapter> implements SearchResultAllContract.UiView {

    /**
     * Starts empty, so no request is sent until setSearchKey supplies a non-empty key.
     */
    private String searchKey = "";

    @Override
    protected void getData() {
        // With no key or no presenter nothing can be searched, so the content view is shown
        // instead of a loader.
        if (TextUtils.isEmpty(searchKey) || getPresenter() == null) {
            showContent();
            return;
        }
        showLoadingView();
        getPresenter().getSearchResult(searchKey);
    }

    @Override
    public void notifySearchData(List<SearchTypeEntity> list, boolean success) {
        // A successful reply with a null or empty list shows the empty view; a failed reply with
        // no items changes nothing here.
        if (success && ArrayUtils.isEmpty(list)) {
            showEmptyView(getString(R.string.status_empty_data_condition_course));
            return;
        }
        if (!ArrayUtils.isEmpty(list)) {
            // Each non-empty reply fills the list, which is then marked at its end because getData
            // never asks for a further page.
            updateData(list, success);
            markListDataEnd();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getBinding().rvList.setBackground(null);
        setOnItemChildClickListener(new OnItemChildClickListener<SearchResultAllRcyAdapter, SearchTypeEntity>() {
            @Override
            protected void onItemChildClick(SearchResultAllRcyAdapter adapter, View view, int id, int pos, SearchTypeEntity data) {
                // Only the "more" view is handled; the row's type goes to
                // SearchActivity.searchMore, and the tap is ignored under any other host activity.
                if (id == com.zenlavex.search.R.id.tv_more_course) {//更多
                    if (getActivity() instanceof SearchActivity){
                        ((SearchActivity) getActivity()).searchMore(data.getType());
                    }
                }
            }
        });

        getBinding().rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // requireActivity throws when the fragment has no activity, so such scroll events
                // return early.
                if (getActivity() == null) {
                    return;
                }
                //滑动开始和正在滑动的时候隐藏软键盘
                if (RecyclerView.SCROLL_STATE_DRAGGING == newState || RecyclerView.SCROLL_STATE_SETTLING == newState) {
                    KeyboardUtils.hideSoftInput(requireActivity());
                }
            }
        });

    }

    @Override
    public void retryLoad() {
        // Retrying repeats the single request for the current key.
        getData();
    }

    @Override
    protected SearchResultAllRcyAdapter createAdapter() {
        return new SearchResultAllRcyAdapter(this, getBinding().rvList);
    }

    @Override
    protected SearchResultAllContract.Presenter createPresenter() {
        return new SearchResultAllContract.Presenter(this);
    }

    @Override
    protected boolean isEnablePageRefresh() {
        return false;
    }

    public void setSearchKey(String searchKey) {
        // The same key is ignored, so repeat calls send no duplicate request; a new key clears
        // mIsLoadMorePage so the reload counts as a first load.
        if (!this.searchKey.equals(searchKey)) {
            this.searchKey = searchKey;
            mIsLoadMorePage = false;
            getData();
        }
    }

    @Override
    protected Drawable getItemDecoration() {
        return null;
    }

    @Override
    public CommonRefreshListBinding initViewBinding() {
        return CommonRefreshListBinding.inflate(getLayoutInflater());
    }
}
