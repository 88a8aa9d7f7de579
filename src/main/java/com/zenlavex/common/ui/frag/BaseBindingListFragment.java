/*
 * An abstract fragment that connects a RecyclerView, a SmartRefreshLayout and a quick adapter into
 * a paged list, with subclasses supplying the adapter and the data. onViewCreated finds the views,
 * either from a CommonRefreshListBinding or from an mRvList set earlier, and runs initListView,
 * which configures the list, creates the adapter and calls getData. The refresh and load-more
 * callbacks set mIsLoadMorePage before calling getData. Subclasses report each result through
 * updateData, which replaces or appends adapter data and closes the matching refresh state.
 * mIsFirstLoad keeps the loading view in use until the first success, and markListDataEnd waits
 * for layout before choosing how to show the end of the list.
 */
package com.zenlavex.common.ui.frag;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.zenlavex.lib_base.R;
import com.zenlavex.lib_base.base.BaseAdapter;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.databinding.CommonRefreshListBinding;
import com.zenlavex.lib_base.listener.OnItemChildClickListener;
import com.zenlavex.lib_base.listener.OnItemChildLongClickListener;
import com.zenlavex.lib_base.listener.OnItemClickListener;
import com.zenlavex.lib_base.listener.OnItemLongClickListener;
import com.zenlavex.lib_base.widget.DividerItemDecoration;

import java.util.List;

/**
 * ================================================
 * - 列表基础Fragment
 * ================================================
 *
 */
public abstract class BaseBindingListFragment<P extends BasePresenter, VB extends ViewBinding, ADT, AD extends BaseQuickAdapter<ADT, BaseViewHolder>>
        extends BaseBindingFragment<P, VB> {
    /**
     * Taken from the binding in onViewCreated and set to null in onDestroy, which is why the
     * finish methods and the posted callbacks check it for null first.
     */
    public SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Comes from the binding, or from a subclass that assigns it before onViewCreated; on the
     * second path the list is only initialized if it is non-null by then.
     */
    public RecyclerView mRvList;
    public ClassicsFooter mLoadFooter;
    /**
     * Created by createAdapter inside initListView, so getAdapter returns null until then, and the
     * listener setters must be called afterwards.
     */
    private AD mAdapter;
    /**
     * Stays true until the first successful updateData; while true, the initial load,
     * pull-to-refresh and retryLoad show the loading view.
     */
    protected boolean mIsFirstLoad = true;
    /**
     * Tells updateData, and getData, whether the pending result is a next page to append (true) or
     * a first page that replaces the list (false).
     */
    protected boolean mIsLoadMorePage = false;
    /**
     * Set only by markListDataEnd, and only when a refresh layout exists; nothing in this class
     * clears it again.
     */
    protected boolean mIsLoadDataEnd = false;
    /**
     * Holds one listener; addListScrollView replaces any earlier one, and null means scroll events
     * are not forwarded.
     */
    private OnListScrollListener mListScrollListener;

    /**
     * 添加滚动回调
     */
    public void addListScrollView(OnListScrollListener listener) {
        mListScrollListener = listener;
    }

    public interface OnListScrollListener {
        void onScrollStateChanged(RecyclerView recyclerView, int newState);

        void onScrolled(RecyclerView recyclerView, int dx, int dy, int firstVisibleItem);
    }

    /**
     * 是否允许重写下拉刷新监听
     */
    protected boolean isOverrideOnRefreshListener(RefreshLayout refreshLayout) {
        return false;
    }


    /**
     * 是否允许重写加载更多监听
     */
    protected boolean isOverrideOnLoadMoreListener(RefreshLayout refreshLayout) {
        return false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only the shared list binding supplies the refresh layout and footer; on the other path
        // both stay null unless a subclass sets them.
        if (getBinding() != null && getBinding() instanceof CommonRefreshListBinding) {
            mSmartRefreshLayout = ((CommonRefreshListBinding) getBinding()).refreshLayout;
            mLoadFooter = ((CommonRefreshListBinding) getBinding()).loadFooter;
            initListView(((CommonRefreshListBinding) getBinding()).rvList);
            return;
        }
        if (null != mRvList) {
            initListView(mRvList);
        }
    }

    /**
     * 初始化列表
     *
     * @param mRvList list
     */
    protected void initListView(@NonNull RecyclerView mRvList) {
        this.mRvList = mRvList;
        initRecyclerView();
        afterInitRecyclerView();
        initSmartRefreshLayout();
        initAdapter();
        if (mIsFirstLoad) {
            showLoadingView();
        }
        getData();
    }

    /**
     * RecyclerView绑定完成后
     */
    protected void afterInitRecyclerView() {

    }

    /**
     * Fetches one page; mIsLoadMorePage tells it whether the next page or the first page is
     * wanted, and the result is expected back through updateData.
     */
    protected abstract void getData();

    protected abstract AD createAdapter();

    /**
     * 初始化ADAPTER
     */
    private void initAdapter() {
        // A null adapter stops setup with a RuntimeException. The adapter's own load-more is
        // switched off because paging runs through the refresh layout's footer.
        mAdapter = createAdapter();
        if (null == mAdapter) {
            throw new RuntimeException("please invoke initListView() method");
        }
        mAdapter.setEnableLoadMore(false);
    }

    /**
     * 初始化ListView
     */
    private void initRecyclerView() {
        mRvList.setLayoutManager(getLayoutManager());
        //具有相同的item内容高度
        mRvList.setHasFixedSize(true);
        mRvList.setItemAnimator(new DefaultItemAnimator());//加载动画
        // The count check keeps a repeated initListView on the same RecyclerView from stacking a
        // second divider; an override that returns null skips the divider.
        if (getItemDecoration() != null && isAddItemDecoration() && mRvList.getItemDecorationCount() == 0) {
            mRvList.addItemDecoration(new DividerItemDecoration(getItemDecoration(), DividerItemDecoration.VERTICAL_LIST));//分隔线
        }
        mRvList.addOnScrollListener(mScrollerListener);
    }

    protected boolean isAddItemDecoration() {
        return true;
    }

    /**
     * Forwards scroll events to mListScrollListener; onScrolled forwards only when the layout
     * manager is a LinearLayoutManager, since the first visible position is read from it.
     */
    private RecyclerView.OnScrollListener mScrollerListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            if (null != mListScrollListener) {
                mListScrollListener.onScrollStateChanged(recyclerView, newState);
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (null != mListScrollListener) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    int firstVisibleItem = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    mListScrollListener.onScrolled(recyclerView, dx, dy, firstVisibleItem);
                }
            }
        }
    };

    /**
     * 设置布局管理器
     *
     * @return Vertical Linear
     */
    protected RecyclerView.LayoutManager getLayoutManager() {
        // Vertical and not reversed; an override that does not extend LinearLayoutManager stops
        // onScrolled from being forwarded.
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    public AD getAdapter() {
        return mAdapter;
    }

    public RecyclerView getRecyclerView() {
        return mRvList;
    }

    protected SmartRefreshLayout getSmartRefreshLayout() {
        return mSmartRefreshLayout;
    }


    /**
     * 初始化RefreshLayout
     */
    private void initSmartRefreshLayout() {
        // Without a refresh layout neither callback is installed, so getData runs only from
        // initListView and retryLoad.
        if (null != mSmartRefreshLayout) {
            //开启下拉刷新
            mSmartRefreshLayout.setEnabled(true);
            //分页下拉刷新
            mSmartRefreshLayout.setEnableRefresh(isEnablePageRefresh());
            //分页上拉加载
            mSmartRefreshLayout.setEnableLoadMore(isEnableLoadMore());
            //开启自动加载
            mSmartRefreshLayout.setEnableAutoLoadMore(true);
            //开启越界拖动
            mSmartRefreshLayout.setEnableOverScrollDrag(isEnablePageRefresh());
            //刷新列表数据监听
            mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
                // A refresh always goes back to the first page, so the next updateData replaces
                // the data instead of appending.
                if (!isOverrideOnRefreshListener(refreshLayout)) {
                    if (mIsFirstLoad) {
                        showLoadingView();
                    }
                    mIsLoadMorePage = false;
                    getData();
                }
            });
            //加载列表数据监听
            mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
                if (!isOverrideOnLoadMoreListener(refreshLayout)) {
                    mIsLoadMorePage = true;
                    getData();
                }
            });
        }
    }


    /**
     * 开启页面级下拉刷新(默认开启)
     */
    protected boolean isEnablePageRefresh() {
        // Controls both pull-to-refresh and over-scroll dragging of the refresh layout.
        return true;
    }

    /**
     * 设置上拉加载(默认开启)
     */
    protected boolean isEnableLoadMore() {
        return true;
    }

    /**
     * 获取ItemDecoration
     */
    protected Drawable getItemDecoration() {
        return ContextCompat.getDrawable(getContext(), R.drawable.item_decoration_gray_143e413e_left14_right14);
    }

    /**
     * 完成刷新
     */
    protected void finishRefresh(boolean success) {
        // Both finish methods do nothing when there is no refresh layout, for example after
        // onDestroy.
        if (null != mSmartRefreshLayout) {
            mSmartRefreshLayout.finishRefresh(success);
        }
    }

    /**
     * 完成加载
     */
    protected void finishLoadMore(boolean success) {
        if (null != mSmartRefreshLayout) {
            mSmartRefreshLayout.finishLoadMore(success);
        }
    }

    /**
     * The no-argument variants report success.
     */
    protected void finishRefresh() {
        finishRefresh(true);
    }

    protected void finishLoadMore() {
        finishLoadMore(true);
    }

    /**
     * 删除所有数据
     */
    public void removeAll() {
        if (getAdapter() != null) {
            // Clears the list by handing null to setNewData.
            getAdapter().setNewData(null);
        }
    }

    /**
     * 设置adapter的ItemChild 点击监听
     *
     * @param listener listener
     */
    protected void setOnItemChildClickListener(@NonNull OnItemChildClickListener<AD, ADT> listener) {
        // Goes through getAdapter, so this and the other listener setters need initListView to
        // have run.
        getAdapter().setOnItemChildClickListener(listener);
    }

    /**
     * 设置adapter的ItemChild 长按监听
     *
     * @param listener listener
     */
    protected void setOnItemChildLongClickListener(@NonNull OnItemChildLongClickListener<AD, ADT> listener) {
        getAdapter().setOnItemChildLongClickListener(listener);
    }

    /**
     * 设置adapter item 点击监听
     *
     * @param listener listener
     */
    protected void setOnItemClickListener(@NonNull OnItemClickListener<AD, ADT> listener) {
        getAdapter().setOnItemClickListener(listener);
    }

    /**
     * 设置adapter item 长按监听
     *
     * @param listener listener
     */
    protected void setOnItemLongClickListener(@NonNull OnItemLongClickListener<AD, ADT> listener) {
        getAdapter().setOnItemLongClickListener(listener);
    }

    /**
     * 对列表ADT类型的数据进行赋值
     *
     * @param data   data
     * @param result 是否成功
     */
    protected void updateData(List<ADT> data, boolean result) {
        //更新数据
        if (result) {
            // On success the content view is shown and mIsFirstLoad ends. In this variant only an
            // empty or null next page marks the end: a page of 20 rows is appended and the footer
            // closes normally, while a page of 0 rows calls markListDataEnd.
            showContent();
            mIsFirstLoad = false;
            if (mIsLoadMorePage) {
                if (data != null && data.size() > 0) {
                    getAdapter().addData(data);
                    finishLoadMore();
                } else {
                    markListDataEnd();
                }
            } else {
                if (getAdapter() != null) {
                    // A refresh replaces all rows, even with an empty or null list.
                    getAdapter().setNewData(data);
                }
                finishRefresh();
            }
        } else {
            // On failure only the matching refresh state is closed as failed; the data and
            // mIsFirstLoad stay unchanged, so the next refresh shows the loading view again while
            // no load has succeeded.
            if (mIsLoadMorePage) {
                finishLoadMore(false);
            } else {
                finishRefresh(false);
            }
        }
    }

    /**
     * 对列表ADT类型的数据进行赋值(带总数)
     *
     * @param total  total
     * @param data   data
     * @param result 是否成功
     */
    protected void updateData(int total, List<ADT> data, boolean result) {
        //更新数据
        if (result) {
            showContent();
            mIsFirstLoad = false;
            if (mIsLoadMorePage) {
                if (data != null && data.size() > 0) {
                    // An empty page appends nothing but still goes through the total check below.
                    getAdapter().addData(data);
                }
                // The end is reached when the row count equals total. With total 45 and pages of
                // 20: after two pages the count is 40, so the footer closes normally; the third
                // page brings 5, the count reaches 45 and the end is marked. A total of 0 or less
                // turns the check off, and a count that goes past total never matches.
                if (total > 0 && getAdapter().getData().size() == total) {
                    markListDataEnd();
                } else {
                    finishLoadMore();
                }
            } else {
                if (getAdapter() != null) {
                    getAdapter().setNewData(data);
                    // A first page that already holds every row, for example 8 rows with total 8,
                    // marks the end at once; finishRefresh still runs afterwards.
                    if (total > 0 && getAdapter().getData().size() == total) {
                        markListDataEnd();
                    }
                }
                finishRefresh();
            }
        } else {
            if (mIsLoadMorePage) {
                finishLoadMore(false);
            } else {
                finishRefresh(false);
            }
        }
    }

    /**
     * 数据全部加载完毕
     */
    @SuppressLint("RestrictedApi")
    public void markListDataEnd() {
        if (null != mSmartRefreshLayout) {
            this.mIsLoadDataEnd = true;
            // The footer's finish animation runs before the deferred layout check.
            if (mSmartRefreshLayout.getRefreshFooter() != null) {
                mSmartRefreshLayout.getRefreshFooter().onFinish(mSmartRefreshLayout, true);
            }
            // 等列表布局完成后再处理
            mRvList.post(() -> {
                if (null == mSmartRefreshLayout) {
                    return;
                }
                // 列表内容不足以滚动时
                if (!mRvList.canScrollVertically(1) && !mRvList.canScrollVertically(-1)) {
                    if (mSmartRefreshLayout.getState() == RefreshState.Refreshing) {
                        mSmartRefreshLayout.finishRefreshWithNoMoreData();
                    } else if (mSmartRefreshLayout.getState() == RefreshState.Loading) {
                        mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    getAdapter().setFooterView(LayoutInflater.from(getContext()).inflate(com.zenlavex.common.R.layout.layout_footer_normal, null));
                    // 加上footer后若已可滚动, 则改用刷新控件的底部提示
                    mRvList.post(() -> {
                        if (null == mSmartRefreshLayout) {
                            return;
                        }
                        if (mRvList.canScrollVertically(1) || mRvList.canScrollVertically(-1)) {
                            // getString needs the fragment to be attached to a context, so the
                            // text is only set while isAdded is true.
                            if (isAdded()) {
                                setLoadEndText(getString(R.string.load_footer_nothing));
                            }
                            mSmartRefreshLayout.setNoMoreData(true);
                            if (null != mLoadFooter) {
                                mLoadFooter.setVisibility(View.GONE);
                            }
                        }
                    });
                } else {
                    // The list already scrolls, so adapter footers are removed and the refresh
                    // layout shows the nothing-more text itself.
                    getAdapter().removeAllFooterView();
                    if (isAdded()) {
                        setLoadEndText(getString(R.string.load_footer_nothing));
                    }
                    mSmartRefreshLayout.setNoMoreData(true);
                }
            });
        }
    }

    /**
     * 显式标记没有更多数据
     *
     * @param text 自定义文字
     */
    public void markListDataEnd(String text) {
        // Unlike the other variant, this one does not check whether the list can scroll and does
        // not set mIsLoadDataEnd.
        setLoadEndText(text);
        if (null != mSmartRefreshLayout) {
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * 设置已到数据底部的文字
     */
    public void setLoadEndText(String text) {
        if (null != mSmartRefreshLayout) {
            // REFRESH_FOOTER_NOTHING is a static field of ClassicsFooter, so the text affects
            // every ClassicsFooter that reads it afterwards, not only this fragment's; it is
            // written only when a refresh layout exists.
            ClassicsFooter.REFRESH_FOOTER_NOTHING = text;
        }
    }

    @Override
    public void retryLoad() {
        // Works like the default refresh path but ignores isOverrideOnRefreshListener, and it
        // always asks for the first page.
        if (mIsFirstLoad) {
            showLoadingView();
        }
        mIsLoadMorePage = false;
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Adapters that extend BaseAdapter get their own onDestroy. Setting the refresh layout to
        // null makes the callbacks still posted by markListDataEnd, and any later finish calls,
        // return early.
        if (null != mAdapter && mAdapter instanceof BaseAdapter) {
            ((BaseAdapter) mAdapter).onDestroy();
        }
        mSmartRefreshLayout = null;
    }
}
