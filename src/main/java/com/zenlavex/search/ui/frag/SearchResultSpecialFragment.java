/*
 * Shows column search results for one search key, loaded page by page. getData asks the presenter
 * for the page in pageIndex, restarting at 1 for a new key or a retry and stepping forward while
 * mIsLoadMorePage is set. notifySearchData then appends the page, shows the empty or error view,
 * or undoes the step when a later page fails. updateTotalSize records the server's total, which is
 * used to mark the list's end once enough items are held. Scrolling hides the soft keyboard.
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
import com.zenlavex.common.entity.search.SearchSpecialEntity;
import com.zenlavex.common.ui.frag.BaseBindingListFragment;
import com.zenlavex.lib_base.databinding.CommonRefreshListBinding;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.lib_base.util.KeyboardUtils;
import com.zenlavex.search.ui.adapter.SearchResultSpecialRcyAdapter;
import com.zenlavex.search.ui.contract.SearchResultSpecialContract;

import java.util.List;
import java.util.Objects;

/**
 * 专栏—搜索结果
 */
public class SearchResultSpecialFragment extends BaseBindingListFragment<SearchResultSpecialContract.Presenter, CommonRefreshListBinding,
        SearchSpecialEntity, SearchResultSpecialRcyAdapter> implements SearchResultSpecialContract.UiView {

    private String searchKey = "";
    /**
     * Total from updateTotalSize; 0 means no total is known, and then the end is marked only when
     * a later page comes back empty.
     */
    private int totalSize;
    /**
     * 1-based number of the page last requested; a failed later page is stepped back so this stays
     * in line with the pages held in the adapter.
     */
    private int pageIndex = 1;

    @Override
    protected void getData() {
        if (TextUtils.isEmpty(searchKey) || getPresenter() == null) {
            showContent();
            return;
        }
        // A load-more moves to the next page, e.g. 2 to 3; any other load restarts at page 1
        // behind the full loading view.
        if (mIsLoadMorePage) {
            pageIndex++;
        } else {
            pageIndex = 1;
            showLoadingView();
        }
        getPresenter().getSearchResult(searchKey, pageIndex);
    }

    @Override
    public void notifySearchData(List<SearchSpecialEntity> list, boolean success, String msg) {
        if (success) {
            if (ArrayUtils.isEmpty(list)) {
                // An empty first page means no results at all; an empty later page means the
                // previous page was the last one.
                if (pageIndex <= 1) {
                    showEmptyView(getString(R.string.status_empty_data_condition_course));
                } else {
                    //这里处理非第一页的情况
                    markListDataEnd();
                }
            } else {
                updateData(list, true);
                // Example: totalSize 25 with pages of 10, 10 and 5; after the third page the
                // adapter holds 25 items, so the end is marked, posted on the list 500 ms later.
                if (totalSize > 0 && getAdapter().getData().size() >= totalSize) {
                    mRvList.postDelayed(this::markListDataEnd, 500);
                }
            }
        } else {
            // A first-page failure replaces the list with the error view showing msg.
            if (pageIndex <= 1) {
                //这里处理第一页的异常
                showErrorView(msg);
            } else {
                //这里处理非第一页的情况
                pageIndex--;
                // With pageIndex stepped back, e.g. from 3 to 2, the next load-more asks for page
                // 3 again; the toast falls back to a generic message when msg is empty.
                showIconToastError(TextUtils.isEmpty(msg) ? getString(R.string.toast_request_data_fail) : msg);
                updateData(null, false);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getBinding().rvList.setBackground(null);
        getBinding().rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //滑动开始和正在滑动的时候隐藏软键盘
                if (RecyclerView.SCROLL_STATE_DRAGGING == newState || RecyclerView.SCROLL_STATE_SETTLING == newState) {
                    KeyboardUtils.hideSoftInput(Objects.requireNonNull(getActivity()));
                }
            }
        });
    }

    @Override
    public void retryLoad() {
        // Clearing mIsLoadMorePage makes a retry reload page 1 instead of stepping to the next
        // page.
        mIsLoadMorePage = false;
        getData();
    }

    @Override
    protected SearchResultSpecialRcyAdapter createAdapter() {
        return new SearchResultSpecialRcyAdapter(this, getBinding().rvList, true);
    }

    @Override
    protected SearchResultSpecialContract.Presenter createPresenter() {
        return new SearchResultSpecialContract.Presenter(this);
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
        // An unchanged key is ignored; a new one clears mIsLoadMorePage so getData starts again
        // from page 1.
        if (!this.searchKey.equals(searchKey)) {
            this.searchKey = searchKey;
            mIsLoadMorePage = false;
            getData();
        }
    }

    @Override
    public void updateTotalSize(int totalCount) {
        // Only stored here; it is checked after each non-empty page in notifySearchData.
        totalSize = totalCount;
    }

}
