/*
 * Base for lists with several item layouts, chosen by each entity's getItemType. The constructor
 * binds the RecyclerView, enables load-more and installs the shared footer. As in BaseAdapter,
 * each setNewData applies the empty placeholder once the adapter is bound and isAddEmptyView
 * allows it, here inflating it into the given RecyclerView explicitly.
 */
package com.zenlavex.lib_base.base;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zenlavex.lib_base.R;

import java.util.List;

public abstract class BaseMultiItemAdapter<ADT extends MultiItemEntity> extends BaseMultiItemQuickAdapter<ADT, BaseViewHolder> {

    private RecyclerView recyclerView;

    private boolean isBound = false;

    public BaseMultiItemAdapter(RecyclerView recyclerView) {
        this(recyclerView, null);
    }

    /**
     * No layout id is passed, so each item type needs a layout registered with addItemType before
     * its items are bound.
     */
    public BaseMultiItemAdapter(RecyclerView recyclerView, List<ADT> data) {
        super(data);
        this.recyclerView = recyclerView;
        initConfig();
    }

    protected boolean getLoadMoreEnd(){
        return true;
    }
    //是否添加空布局
    protected boolean isAddEmptyView(){
        return true;
    }

    protected @LayoutRes int addEmptyView() {
        return R.layout.common_list_empty_view;
    }

    private void updateEmptyView() {
        if (isAddEmptyView() && isBound) {
            setEmptyView(addEmptyView(), recyclerView);
        }
    }

    @Override
    public void bindToRecyclerView(RecyclerView recyclerView) {
        super.bindToRecyclerView(recyclerView);
        isBound = true;
    }

    private void initConfig() {
        bindToRecyclerView(recyclerView);
        setEnableLoadMore(true);
        loadMoreEnd(getLoadMoreEnd());
        disableLoadMoreIfNotFullPage();

        setLoadMoreView(new BaseLoadMoreView());
    }

    @Override
    public void setNewData(@Nullable List<ADT> data) {
        // A fresh empty layout is inflated on each call, replacing the previous placeholder view.
        super.setNewData(data);
        updateEmptyView();
    }

}
