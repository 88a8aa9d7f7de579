/*
 * A RecyclerView list fragment: loadContentView inflates the list layout, turns off its refresh
 * layout, attaches a linear layout manager and an optional divider, and sets up the adapters. The
 * inner BaseRecyclerViewAdapter is fed by this fragment as its bind, item-init and click listener,
 * and it is wrapped in a header/footer adapter. After registering a scroll forwarder, it calls the
 * initView hook and then starts the first loadData with mDataResultListener. Subclasses implement
 * loadData and pass each result to the given listener, and refreshData and retryLoad repeat the
 * same request. The list helpers delegate to the inner adapter and the header/footer helpers to
 * the wrapper, so both need loadContentView to have run first.
 */
package com.zenlavex.startschool.ui.base;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenlavex.base.adapter.BaseRecyclerViewAdapter;
import com.zenlavex.lib_base.entity.AppEntity;
import com.zenlavex.base.widget.DividerItemDecoration;
import com.zenlavex.lib_base.util.LogUtils;
import com.zenlavex.lib.widget.hfRecyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.zenlavex.startschool.R;

import java.util.List;

public abstract class BaseListFragment<T extends AppEntity> extends AppBaseFragment
		implements BaseRecyclerViewAdapter.OnRecyclerViewBindDataListener<T>, BaseRecyclerViewAdapter.OnRecyclerViewItemInitListener<T>,
		BaseRecyclerViewAdapter.OnRecyclerViewClickListener<T> {

	/**
	 * The four view and adapter fields are assigned in loadContentView and are null before it
	 * runs.
	 */
	private RecyclerView recyclerView;
	private BaseRecyclerViewAdapter<T> recyclerViewAdapter;
	private HeaderAndFooterRecyclerViewAdapter recyclerHeaderFooterAdapter;
	private LinearLayoutManager layoutManager;

	/**
	 * There is one optional scroll observer, and calling addListScrollView again replaces it.
	 */
	private OnListScrollListener mListScrollListener;

	/**
	 * This default sink replaces the whole list with each result, so repeated loads do not add to
	 * it.
	 */
	private OnListDataResultListener<T> mDataResultListener = new OnListDataResultListener<T>() {
        @Override
        public void onListDataResult(List<T> resultData) {
            setListData(resultData);
        }
    };

	@Override
	public final View loadContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The layout from getBaseListLayout must contain views with the refresh-layout and
		// recycler-view ids looked up below.
		View rootView = inflater.inflate(getBaseListLayout(), null);

		View refreshLayout = rootView.findViewById(R.id.common_refreshlist_refreshlayout);
		// Pull-to-refresh is turned off at this level, and a subclass may turn it back on in
		// initView.
		refreshLayout.setEnabled(false);
		recyclerView = (RecyclerView) rootView.findViewById(R.id.common_refreshlist_recyclerview);

		layoutManager = new LinearLayoutManager(getContext());
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		// If getItemDecoration returns null, no divider is added.
		if(getItemDecoration()!=null){
			recyclerView.addItemDecoration(new DividerItemDecoration(getItemDecoration(), DividerItemDecoration.VERTICAL_LIST));
		}

		// This fragment acts as both the bind-data and the item-init listener, and it is added as
		// the click listener next.
		recyclerViewAdapter = new BaseRecyclerViewAdapter<>(this, this);
		recyclerViewAdapter.addOnRecyclerViewClickListener(this);
		recyclerHeaderFooterAdapter = new HeaderAndFooterRecyclerViewAdapter(recyclerViewAdapter);
		// The RecyclerView is given the header/footer wrapper, not the inner adapter.
		recyclerView.setAdapter(recyclerHeaderFooterAdapter);
		recyclerView.addOnScrollListener(mScrollerListener);
		// initView runs before the first load, so subclass views and listeners are ready before
		// any data arrives.
		initView(rootView);
		loadData(mDataResultListener);
		return rootView;
	}

	protected int getBaseListLayout(){
		return R.layout.common_refresh_list;
	}

	protected void refreshData(){
		loadData(mDataResultListener);
	}

	protected Drawable getItemDecoration(){
		return getResources().getDrawable(R.drawable.def_list_item_decoration);
	}

	protected void initView(View rootView){

	}

	@Override
	protected void retryLoad(){
		loadData(mDataResultListener);
	}

	protected RecyclerView getRecyclerView(){
		return recyclerView;
	}

	public void addListScrollView(OnListScrollListener listScrollListener){
		this.mListScrollListener = listScrollListener;
	}

	@Override
	public int getListItemViewType(int position, AppEntity data) {
		return 0;
	}

	protected abstract void loadData(OnListDataResultListener<T> dataResultListener);

	@Override
	public boolean onItemLongClick(View v, int postion, T value) {
		// Returning false leaves long clicks unconsumed.
		return false;
	}

	//刷新数据
	public void setListData(List<T> listData){
		recyclerViewAdapter.setListData(listData);
	}

	//加载更多
	public void addListData(List<T> moreData){
		recyclerViewAdapter.addMoreData(moreData);
	}
	
	public void addListData(T moreData){
		recyclerViewAdapter.addMoreData(moreData);
	}
	
	//删除数据
	public void removeData(T data){
		recyclerViewAdapter.removeData(data);
	}

	public List<T> getListData(){
		return recyclerViewAdapter.getListData();
	}
	
	//获取列表数量
	public int getItemCount(){
		// This counts the inner adapter only, so header and footer views added through the wrapper
		// are not included.
		return recyclerViewAdapter.getItemCount();
	}
	
	//获取最后一个数据
	public T getLastItem(){
		return recyclerViewAdapter.getItem(recyclerViewAdapter.getItemCount()-1);
	}

	//获取第一个数据
	public T getFirstItem(){
		// On an empty list this returns null instead of reading index 0.
		if(recyclerViewAdapter.getItemCount()==0){
			return null;
		}
		return recyclerViewAdapter.getItem(0);
	}
	
	//添加列表头部
	public void addHeaderView(View headerView){
		recyclerHeaderFooterAdapter.addHeaderView(headerView);
	}
	
	//删除列表头部
		public void removeHeaderView(View headerView){
			recyclerHeaderFooterAdapter.removeHeaderView(headerView);
		}
		
	//添加列表尾部
	public void addFooterView(View footerView){
		recyclerHeaderFooterAdapter.addFooterView(footerView);
		// The footer count is logged after each add and remove to trace the loading and end
		// footers.
		LogUtils.d("After add, footer size : " + recyclerHeaderFooterAdapter.getFooterViewsCount());
	}
	//删除列表尾部
	public void removeFooterView(View footerView){
		recyclerHeaderFooterAdapter.removeFooterView(footerView);
		LogUtils.d("After remove, footer size : " + recyclerHeaderFooterAdapter.getFooterViewsCount());
	}
	
	public int getFirstVisibleItemPositon(){
		return layoutManager.findFirstVisibleItemPosition();
	}
	
	public int getLastVisibleItemPosition(){
		return layoutManager.findLastVisibleItemPosition();
	}

	/**
	 * This forwards RecyclerView scroll callbacks to the optional listener. onScrolled also passes
	 * the layout manager's first visible position.
	 */
	private RecyclerView.OnScrollListener mScrollerListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if(mListScrollListener!=null){
                mListScrollListener.onScrollStateChanged(recyclerView, newState);
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if(mListScrollListener!=null){
                mListScrollListener.onScrolled(recyclerView, dx, dy, layoutManager.findFirstVisibleItemPosition());
            }
        }
    };

	/**
	 * loadData uses this callback to deliver a page of results.
	 */
	public interface OnListDataResultListener<T extends AppEntity> {
		void onListDataResult(List<T> datas);
	}

	public interface OnListScrollListener{
		void onScrollStateChanged(RecyclerView recyclerView, int newState);

		void onScrolled(RecyclerView recyclerView, int dx, int dy , int firstVisibleItemPosition);
	}
}
