/*
 * Shows offline course search results for one search key as one list fetched in a single request.
 * setSearchKey stores a changed key and calls getData, which puts up the loading view and asks the
 * presenter for results. The presenter replies through notifySearchData, which fills the adapter
 * or shows the empty view. Dragging or flinging the list hides the soft keyboard.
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
import com.zenlavex.common.entity.search.SearchTrainingEntity;
import com.zenlavex.common.ui.frag.BaseBindingListFragment;
import com.zenlavex.lib_base.databinding.CommonRefreshListBinding;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.lib_base.util.KeyboardUtils;
import com.zenlavex.search.ui.adapter.SearchResultTrainingRcyAdapter;
import com.zenlavex.search.ui.contract.SearchResultTrainingContract;

import java.util.List;
import java.util.Objects;

/**
 * 线下课程—搜索结果
 */
public class SearchResultTrainingFragment extends BaseBindingListFragment<SearchResultTrainingContract.Presenter, CommonRefreshListBinding,
        SearchTrainingEntity, SearchResultTrainingRcyAdapter> implements SearchResultTrainingContract.UiView {

    /**
     * Empty until setSearchKey supplies a key; while it is empty getData sends no request.
     */
    private String searchKey = "";

    @Override
    protected void getData() {
        // Lacking a key or a presenter, no search is possible, so the content view is shown in
        // place of a loader.
        if (TextUtils.isEmpty(searchKey) || getPresenter() == null) {
            showContent();
            return;
        }
        showLoadingView();
        getPresenter().getSearchResult(searchKey);
    }

    @Override
    public void notifySearchData(List<SearchTrainingEntity> list, boolean success) {
        // A successful but empty or null result shows the empty view; a failure with no items
        // leaves the view unchanged.
        if (success && ArrayUtils.isEmpty(list)) {
            showEmptyView(getString(R.string.status_empty_data_condition_course));
            return;
        }
        if (!ArrayUtils.isEmpty(list)) {
            // A non-empty result fills the list and marks it finished straight away, as there is
            // no page number to advance.
            updateData(list, success);
            markListDataEnd();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list's own background is removed so the view behind it shows through.
        getBinding().rvList.setBackground(null);
        getBinding().rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //滑动开始和正在滑动的时候隐藏软键盘
                if (RecyclerView.SCROLL_STATE_DRAGGING == newState || RecyclerView.SCROLL_STATE_SETTLING == newState) {
                    // Only drag and settle states hide the keyboard; the idle state is ignored.
                    KeyboardUtils.hideSoftInput(Objects.requireNonNull(getActivity()));
                }
            }
        });
    }

    @Override
    public void retryLoad() {
        // A retry sends the same one-shot request again.
        getData();
    }

    @Override
    protected SearchResultTrainingRcyAdapter createAdapter() {
        return new SearchResultTrainingRcyAdapter(this, getBinding().rvList, true);
    }

    @Override
    protected SearchResultTrainingContract.Presenter createPresenter() {
        return new SearchResultTrainingContract.Presenter(this);
    }

    @Override
    public CommonRefreshListBinding initViewBinding() {
        return CommonRefreshListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected boolean isEnablePageRefresh() {
        return false;
    }

    @Override
    protected Drawable getItemDecoration() {
        return null;
    }

    public void setSearchKey(String searchKey) {
        // Setting the same key again is a no-op, so no duplicate request is sent; a new key clears
        // mIsLoadMorePage before loading so the load counts as a first one.
        if (!this.searchKey.equals(searchKey)) {
            this.searchKey = searchKey;
            mIsLoadMorePage = false;
            getData();
        }
    }
}
