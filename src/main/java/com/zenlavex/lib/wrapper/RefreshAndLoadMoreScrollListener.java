package com.zenlavex.lib.wrapper;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.zenlavex.lib.widget.ultraptr.PtrFrameLayout;
import com.zenlavex.lib.widget.ultraptr.PtrUIHandlerWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Paging of a list: a pull on the refresh layout asks for the first page (onPageRefresh); scrolling
 * to the last row asks for the next one (onPageLoadNext), once at a time, until markDataEnd.
 */
public class RefreshAndLoadMoreScrollListener extends RecyclerView.OnScrollListener {

    public interface OnPageLoadingListener {
        void onPageRefresh(PtrFrameLayout view);

        void onPageLoadNext(RecyclerView view);
    }

    private final List<OnPageLoadingListener> mListeners = new ArrayList<>();
    private PtrFrameLayout mRefreshLayout;
    private boolean isLoading;
    private boolean isDataEnd;

    public void setRefreshLayout(PtrFrameLayout refreshLayout) {
        mRefreshLayout = refreshLayout;
        refreshLayout.addPtrUIHandler(new PtrUIHandlerWrapper() {
            @Override
            public void onUIRefreshBegin(PtrFrameLayout frame) {
                isLoading = true;
                isDataEnd = false;
                for (OnPageLoadingListener l : new ArrayList<>(mListeners)) {
                    l.onPageRefresh(frame);
                }
            }
        });
    }

    public void addPageLoadingListener(OnPageLoadingListener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (isLoading || isDataEnd || dy <= 0) {
            return;
        }
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (lm instanceof LinearLayoutManager) {
            int last = ((LinearLayoutManager) lm).findLastVisibleItemPosition();
            if (last >= lm.getItemCount() - 1) {
                isLoading = true;
                for (OnPageLoadingListener l : new ArrayList<>(mListeners)) {
                    l.onPageLoadNext(recyclerView);
                }
            }
        }
    }

    /** A page arrived: the next one may be asked for. */
    public void loadingComplete() {
        isLoading = false;
        if (mRefreshLayout != null) {
            mRefreshLayout.refreshComplete();
        }
    }

    /** No more pages. */
    public void markDataEnd() {
        isDataEnd = true;
        loadingComplete();
    }

    /** Back to the first page's state. */
    public void backToInit() {
        isLoading = false;
        isDataEnd = false;
    }
}
