/*
 * RecyclerView adapter whose layout choice and row binding come from two required listeners; the
 * create, bind and view-type methods are final, so subclasses cannot replace them. Data sits in an
 * IAdapterDataManager created with this adapter as observer, so each change reaches
 * notifyDataSetChanged. For each position, getItemViewType asks the init listener for a type and
 * onCreateViewHolder asks it for that type's layout. onBindViewHolder attaches the optional click
 * listener and passes the holder and item to the bind listener.
 */
package com.zenlavex.base.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenlavex.lib_base.entity.AppEntity;
import com.zenlavex.lib_base.util.UiUtils;

import java.util.List;

public class BaseRecyclerViewAdapter<T extends AppEntity> extends RecyclerView.Adapter<BaseRecyclerViewAdapter.RecyclerViewHolder> implements IAdapterDataObservable<T>, IAdapterDataManager<T> {

    private OnRecyclerViewClickListener<T> mItemClickListener;
    private IAdapterDataManager<T> mDataManger;
    private OnRecyclerViewBindDataListener<T> mDataBindListner;
    private OnRecyclerViewItemInitListener mItemInitListener;

    /**
     * Both listeners are required; a null one throws NullPointerException at construction.
     */
    public BaseRecyclerViewAdapter(OnRecyclerViewBindDataListener<T> bindListener, OnRecyclerViewItemInitListener<T> initListener) {
        if (bindListener == null) {
            throw new NullPointerException("OnRecyclerViewBindDataListener cannot be null");
        }
        if (initListener == null) {
            throw new NullPointerException("OnRecyclerViewItemInitListener cannot be null");
        }

        mDataManger = new IAdapterDataManager.DefaultAdapterDataManager<>(this);
        mDataBindListner = bindListener;
        mItemInitListener = initListener;
    }

    @Override
    public int getItemCount() {
        return mDataManger.getItemCount();
    }

    @Override
    public void setListData(List<T> listData) {
        mDataManger.setListData(listData);
    }

    @Override
    public void addMoreData(List<T> moreData) {
        mDataManger.addMoreData(moreData);
    }

    @Override
    public void addMoreData(T itemData) {
        mDataManger.addMoreData(itemData);
    }

    @Override
    public boolean removeItem(int position) {
        return mDataManger.removeItem(position);
    }

    @Override
    public boolean removeData(T itemData) {
        return mDataManger.removeData(itemData);
    }

    @Override
    public int getCount() {
        return mDataManger.getCount();
    }

    @Override
    public T getItem(int position) {
        return mDataManger.getItem(position);
    }

    @Override
    public List<T> getListData() {
        return mDataManger.getListData();
    }

    @Override
    public void setAdapterDataManager(IAdapterDataManager<T> manager) {
        // Unlike the list adapter, switching managers refreshes the view right away.
        mDataManger = manager;
        notifyDataSetChanged();
    }

    @Override
    public void notifyAdapterDataChanged() {
        notifyDataSetChanged();
    }

    @Override
    public final RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        int itemResId = mItemInitListener.getListItemLayoutId(viewType);
        // Inflated against the parent for its layout params but not attached, since RecyclerView
        // attaches the holder's view itself.
        return new RecyclerViewHolder(inflater.inflate(itemResId, parent, false));
    }

    @Override
    public final void onBindViewHolder(final RecyclerViewHolder holder, final int position) {
        // set item click/long listener
        if (mItemClickListener != null) {
            // Listeners are set again on every bind and keep that bind's position, which they
            // report with the item read from it at tap time.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mItemClickListener.onItemClick(holder.itemView, position, getItem(position));
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The returned value tells Android whether the long press was consumed.
                    return mItemClickListener.onItemLongClick(holder.itemView, position, getItem(position));
                }
            });
        }

        // bind data
        if (mDataBindListner != null) {
            mDataBindListner.onBindData(holder, position, getItem(position));
        } else {
            onBindData(holder, position, getItem(position));
        }
    }

    public void onBindData(RecyclerViewHolder holder, int position, T itemData) {

    }

    /**
     * Holds a single listener: a later call replaces the earlier one and takes effect on rows
     * bound afterwards.
     */
    public void addOnRecyclerViewClickListener(OnRecyclerViewClickListener<T> listener) {
        mItemClickListener = listener;
    }

    /**
     * override method
     *
     * @param position item position
     * @return item view type
     */
    @Override
    public final int getItemViewType(int position) {
        // The type returned here is the one passed to onCreateViewHolder, so getListItemLayoutId
        // must accept every value getListItemViewType can return.
        return mItemInitListener.getListItemViewType(position, getItem(position));
    }

    public static final class RecyclerViewHolder extends RecyclerView.ViewHolder {

        public RecyclerViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Looks up a child of the item view through UiUtils.ViewHolder.get; the return type
         * follows the caller's target type.
         */
        public <V extends View> V viewById(int id) {
            return UiUtils.ViewHolder.get(itemView, id);
        }
    }

    public interface OnRecyclerViewBindDataListener<T extends AppEntity> {
        void onBindData(RecyclerViewHolder viewHolder, int itemPosition, T itemData);
    }

    public interface OnRecyclerViewClickListener<T extends AppEntity> {
        void onItemClick(View itemView, int itemPosition, T itemData);

        boolean onItemLongClick(View itemView, int itemPosition, T itemData);
    }

    /**
     * Supplies both halves of the type mapping: item to view type, and view type to layout.
     */
    public interface OnRecyclerViewItemInitListener<T extends AppEntity> {

        /**
         * @param itemPosition      item position
         * @param itemData          item data
         * @return recycler view item type
         */
        int getListItemViewType(int itemPosition, T itemData);

        /**
         * @param itemViewType item view type
         * @return item layout res id
         */
        int getListItemLayoutId(int itemViewType);

    }
}
