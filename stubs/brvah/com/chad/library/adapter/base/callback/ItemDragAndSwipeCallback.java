/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), which no registry serves: the
 * ItemTouchHelper callback for BaseItemDraggableAdapter, with only the members this app calls. Written from the
 * app's callers.
 */
package com.chad.library.adapter.base.callback;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;

/**
 * 数据行可左右侧滑（适配器 enableSwipeItem 之后），侧滑完成时交给适配器删除；不支持拖动
 */
public class ItemDragAndSwipeCallback extends ItemTouchHelper.Callback {

    private final BaseItemDraggableAdapter<?, ?> mAdapter;

    public ItemDragAndSwipeCallback(BaseItemDraggableAdapter<?, ?> adapter) {
        mAdapter = adapter;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        boolean dataRow = !isFixed(viewHolder.getItemViewType());
        // The library's callback swipes toward END only by default. This stub allows both START
        // and END, and gives no drag flags.
        int swipe = dataRow && mAdapter.isItemSwipeEnable() ? ItemTouchHelper.START | ItemTouchHelper.END : 0;
        return makeMovementFlags(0, swipe);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        mAdapter.onItemSwiped(viewHolder);
    }

    private static boolean isFixed(int type) {
        return type == BaseItemDraggableAdapter.HEADER_VIEW || type == BaseItemDraggableAdapter.FOOTER_VIEW
                || type == BaseItemDraggableAdapter.EMPTY_VIEW;
    }
}
