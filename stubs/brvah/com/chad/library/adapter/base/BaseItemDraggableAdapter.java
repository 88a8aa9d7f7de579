/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), which no registry serves: the adapter
 * whose rows can be swiped away, with only the members this app calls. Written from the app's callers.
 */
package com.chad.library.adapter.base;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * enableSwipeItem 后，行可侧滑删除（配合 ItemDragAndSwipeCallback 与 ItemTouchHelper）
 */
public abstract class BaseItemDraggableAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    private boolean mItemSwipeEnabled;

    public BaseItemDraggableAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public void enableSwipeItem() {
        mItemSwipeEnabled = true;
    }

    public boolean isItemSwipeEnable() {
        return mItemSwipeEnabled;
    }

    /**
     * 侧滑完成：删掉这一行的数据
     */
    public void onItemSwiped(RecyclerView.ViewHolder viewHolder) {
        int position = viewHolder.getAdapterPosition() - getHeaderLayoutCount();
        if (position >= 0 && position < getData().size()) {
            getData().remove(position);
            notifyItemRemoved(viewHolder.getAdapterPosition());
        }
    }
}
