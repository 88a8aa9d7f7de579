package com.zenlavex.startschool.ui.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import com.zenlavex.lib_base.entity.AppEntity;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.lib.widget.ultraptr.PtrClassicFrameLayout;
import com.zenlavex.lib.widget.ultraptr.PtrFrameLayout;
import com.zenlavex.lib.wrapper.RefreshAndLoadMoreScrollListener;
import com.zenlavex.startschool.R;

import java.util.List;

/**
 * Adds pull-to-refresh and paging. Once isDataEnd is set, next-page requests stop until a refresh
 * result clears it.
 */
public abstract class BaseRefreshAndLoadMoreListFragment<T extends AppEntity> extends BaseListFragment<T>
implements RefreshAndLoadMoreScrollListener.OnPageLoadingListener, View.OnTouchListener{
	
	private boolean isDataEnd = false;
	private RefreshAndLoadMoreScrollListener loadingScrollListener;
	private PtrClassicFrameLayout refreshView;

	private View loadingView;//数据加载中视图
	private View endView;//数据加载完成视图

	@Override
	protected final void initView(View contentView) {
		refreshView = (PtrClassicFrameLayout) contentView.findViewById(R.id.common_refreshlist_refreshlayout);

		RecyclerView recyclerView = getRecyclerView();
		loadingScrollListener = new RefreshAndLoadMoreScrollListener();
		refreshView.setEnabled(isEnablePageRefresh());
		// When refresh is disabled, the scroll listener is never given the refresh layout.
		if (isEnablePageRefresh()) loadingScrollListener.setRefreshLayout(refreshView);
		loadingScrollListener.addPageLoadingListener(this);
		recyclerView.addOnScrollListener(loadingScrollListener);

		// Both footer views are inflated once and then added or removed as needed.
		loadingView = LayoutInflater.from(getActivity()).inflate(R.layout.common_data_loading, null);
		endView = LayoutInflater.from(getActivity()).inflate(R.layout.common_data_end, null);
		recyclerView.setVerticalScrollBarEnabled(false);
	}

    protected boolean isEnablePageRefresh(){
        return true;
    }

    protected boolean isEnablePageLoadMore() {
        return true;
    }

	/**
	 * 刷新
	 * @param view
	 */
	@Override
	public void onPageRefresh(PtrFrameLayout view){
		loadData(this.refreshResultListener, true);
	}

	public void startPageRefresh(){
		// Resets the paging state before reloading the first page.
		loadingScrollListener.backToInit();
		loadData(this.refreshResultListener, true);
	}

	private OnListDataResultListener<T> refreshResultListener = new OnListDataResultListener<T>() {

		@Override
		public void onListDataResult(List<T> datas) {
			isDataEnd = false;
			// 先删除再添加，避免事先判断是否已存在或加载失败情况
			removeFooterView(loadingView);

			removeFooterView(endView);
			// A null or empty refresh result keeps the old list.
			if(!ArrayUtils.isEmpty(datas)){
                setListData(datas);
            }

			loadingScrollListener.loadingComplete();
		}
	};

	/**
	 * 加载下一页
	 * @param view
	 */
	@Override
	public void onPageLoadNext(RecyclerView view){
		if(!isDataEnd){
            // With load-more disabled, reaching the end marks the data ended instead of fetching.
            if(!isEnablePageLoadMore()){
                markListDataEnd();
            }else{
                // The loading footer is shown before the request and removed when its result
                // arrives.
                addFooterView(loadingView);
                loadData(this.loadNextResultListener, false);
            }
		}

	}

	private OnListDataResultListener<T> loadNextResultListener = new OnListDataResultListener<T>() {

		@Override
		public void onListDataResult(List<T> datas) {
			removeFooterView(loadingView);
			addListData(datas);

			loadingScrollListener.loadingComplete();
		}
	};

	public void markListDataEnd(){
		isDataEnd = true;
		removeFooterView(loadingView);

		addFooterView(endView);
		loadingScrollListener.markDataEnd();
	}

	/**
	 * Unlike markListDataEnd, this leaves isDataEnd and the footers unchanged.
	 */
	public void setDataEnd(){
		loadingScrollListener.markDataEnd();
	}

	protected abstract void loadData(OnListDataResultListener dataResultListener, boolean isPullDownRefresh);

	@Override
	protected final void loadData(OnListDataResultListener dataResultListener) {
		// Returning false from isLoadFirstPageData skips only the initial load. Refresh paths call
		// the two-argument overload directly.
		if(isLoadFirstPageData()){
			loadData(dataResultListener, true);
		}
	}

	protected boolean isLoadFirstPageData(){
		return true;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}
}
