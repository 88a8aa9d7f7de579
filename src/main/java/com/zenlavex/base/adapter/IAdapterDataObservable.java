/*
 * Lets an adapter swap its data manager and be told to refresh.
 */
package com.zenlavex.base.adapter;

public interface IAdapterDataObservable<T> {

	void setAdapterDataManager(IAdapterDataManager<T> manager);

	void notifyAdapterDataChanged();

}
