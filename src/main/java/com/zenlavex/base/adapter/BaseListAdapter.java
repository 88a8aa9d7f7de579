/*
 * ListView adapter base whose items live in an IAdapterDataManager, by default a
 * DefaultAdapterDataManager that calls back notifyAdapterDataChanged, which refreshes the list
 * with notifyDataSetChanged. Subclasses give the row layout id and fill each row in bindData.
 */
package com.zenlavex.base.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zenlavex.lib_base.util.UiUtils;

import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter implements IAdapterDataManager<T>, IAdapterDataObservable<T> {

	private IAdapterDataManager<T> mDataManager;

	public BaseListAdapter() {
		mDataManager = new DefaultAdapterDataManager<>(this);
	}

	@Override
	public void setListData(List<T> listData) {
		mDataManager.setListData(listData);
	}

	@Override
	public void addMoreData(List<T> moreData) {
		mDataManager.addMoreData(moreData);
	}

	@Override
	public void addMoreData(T itemData) {
		mDataManager.addMoreData(itemData);
	}

	@Override
	public boolean removeItem(int position) {
		return mDataManager.removeItem(position);
	}

	@Override
	public boolean removeData(T itemData) {
		return mDataManager.removeData(itemData);
	}

	@Override
	public T getItem(int position) {
		return mDataManager.getItem(position);
	}

	@Override
	public List<T> getListData() {
		return mDataManager.getListData();
	}

	@Override
	public int getItemCount() {
		return mDataManager.getItemCount();
	}

	@Override
	public void setAdapterDataManager(IAdapterDataManager<T> manager) {
		// Swapping the manager does not refresh the list; the view shows the new data after the
		// next notification.
		mDataManager = manager;
	}

	@Override
	public void notifyAdapterDataChanged() {
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mDataManager.getCount();
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null){
			// A row is inflated only when no recycled view is given, so bindData must reset every
			// field it may have set for an earlier item.
			convertView = View.inflate(parent.getContext(), getItemResourceId(), null);
		}
		T itemData = getItem(position);
		bindData(convertView, position, itemData);
		return convertView;
	}

	/**
	 * This T is the method's own type parameter, chosen by the caller's target type, not the item
	 * type.
	 */
	public <T extends View> T viewById(View rootView, int viewId) {
		return UiUtils.ViewHolder.get(rootView, viewId);
	}

	/**
	 * 绑定数据
	 * @param itemView	Item View
	 * @param position	list position
	 * @param itemData	list item data
	 */
	public abstract void bindData(View itemView, int position, T itemData);
	public abstract int getItemResourceId();
}
