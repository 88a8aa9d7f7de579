/*
 * Builds a list adapter whose items can be swiped away. The constructor attaches an
 * ItemTouchHelper whose callback reads this adapter's swipe state, binds the RecyclerView, enables
 * swiping and the load animation, and turns load-more on with the shared footer. Unlike
 * BaseAdapter, this class installs the empty placeholder once at construction, and subclasses
 * cannot override its layout.
 */
package com.zenlavex.lib_base.base;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.zenlavex.lib_base.R;

import java.util.List;

/**
 * 支持侧滑的adapter
 *
 * @param <ADT> 数据类型
 */
public abstract class BaseItemDragSlideAdapter<ADT> extends BaseItemDraggableAdapter<ADT, BaseViewHolder> {

    private ItemTouchHelper itemTouchHelper;

    private RecyclerView recyclerView;

    public BaseItemDragSlideAdapter(RecyclerView recyclerView) {
        this(recyclerView, 0, null);
    }

    public BaseItemDragSlideAdapter(RecyclerView recyclerView, @LayoutRes int layoutResId) {
        this(recyclerView, layoutResId, null);
    }

    public BaseItemDragSlideAdapter(RecyclerView recyclerView, @LayoutRes int layoutResId, @Nullable List<ADT> data) {
        super(layoutResId, data);
        this.recyclerView = recyclerView;
        initDragSlide();
    }

    /**
     * Called during construction as loadMoreEnd's gone flag, so an override cannot rely on
     * subclass fields yet.
     */
    protected boolean getLoadMoreEnd(){
        return true;
    }

    private void initDragSlide() {
        // Swipe gestures reach the adapter through this callback; only swiping is enabled below,
        // not dragging.
        itemTouchHelper = new ItemTouchHelper(new ItemDragAndSwipeCallback(this));
        itemTouchHelper.attachToRecyclerView(recyclerView);

        bindToRecyclerView(recyclerView);
        enableSwipeItem();
        openLoadAnimation();

        setEnableLoadMore(true);
        loadMoreEnd(getLoadMoreEnd());
        disableLoadMoreIfNotFullPage();
        setEmptyView(addEmptyView());
        setLoadMoreView(new BaseLoadMoreView());

    }


    private @LayoutRes int addEmptyView() {
        return R.layout.common_list_empty_view;
    }
}
