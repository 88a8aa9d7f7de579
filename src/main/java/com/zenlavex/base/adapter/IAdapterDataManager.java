/*
 * Contract for holding an adapter's item list, with a default ArrayList-backed version that calls
 * its observer's notifyAdapterDataChanged after setListData and after each add or remove that took
 * effect. The adapters in this package create one with themselves as observer and forward their
 * data methods to it.
 */
package com.zenlavex.base.adapter;

import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.lib_base.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public interface IAdapterDataManager<T> {

	void setListData(List<T> listData);

	void addMoreData(List<T> moreData);

	void addMoreData(T itemData);

	boolean removeItem(int itemPosition);

	boolean removeData(T data);

	int getCount();

	int getItemCount();

	T getItem(int position);

	List<T> getListData();

	class DefaultAdapterDataManager<T> implements IAdapterDataManager<T> {

		private IAdapterDataObservable<T> mDataObservable;
		private List<T> mListData;

		public DefaultAdapterDataManager(IAdapterDataObservable<T> dataObservable) {
			mListData = new ArrayList<>();
			mDataObservable = dataObservable;
		}

		public DefaultAdapterDataManager(IAdapterDataObservable<T> dataObservable, List<T> listData) {
			this(dataObservable);
			setListData(listData);
		}

		@Override
		public void setListData(List<T> listData) {
			// The manager's own list, passed back, would be emptied by clear() before the copy, so
			// it is copied first; e.g. three items from getListData stay three.
			if (listData == mListData) {
				listData = new ArrayList<>(listData);
			}
			// Items are copied into the internal list, so later changes to the caller's list are
			// not seen; a null or empty list just clears it and still notifies.
			mListData.clear();
			if (!ArrayUtils.isEmpty(listData)) {
				mListData.addAll(listData);
			}
			LogUtils.d("size : " + mListData.size());
			mDataObservable.notifyAdapterDataChanged();

		}

		@Override
		public void addMoreData(List<T> moreData) {
			if (!ArrayUtils.isEmpty(moreData)) {
				mListData.addAll(moreData);
				mDataObservable.notifyAdapterDataChanged();
			}
		}

		@Override
		public void addMoreData(T itemData) {
			if (itemData != null) {
				mListData.add(itemData);
				mDataObservable.notifyAdapterDataChanged();
			}
		}

		@Override
		public boolean removeItem(int itemPosition) {
			boolean remove = false;
			// Out-of-range positions return false and send no notification.
			if (itemPosition >= 0 && itemPosition < getCount()) {
				mListData.remove(itemPosition);
				remove = true;
				mDataObservable.notifyAdapterDataChanged();
			}
			return remove;
		}

		@Override
		public boolean removeData(T data) {
			boolean remove = false;
			if (!ArrayUtils.isEmpty(mListData) && mListData.contains(data)) {
				mListData.remove(data);
				remove = true;
				mDataObservable.notifyAdapterDataChanged();
			}
			return remove;
		}

		@Override
		public int getCount() {
			return mListData.size();
		}

		@Override
		public int getItemCount() {
			return getCount();
		}

		@Override
		public T getItem(int position) {
			// No bounds check: a bad position throws IndexOutOfBoundsException.
			return mListData.get(position);
		}

		@Override
		public List<T> getListData() {
			// Returns the live internal list; editing it directly sends no notification.
			return mListData;
		}
	}

}
