package com.zenlavex.lib_base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public abstract class OnItemLongClickListener<AD extends BaseQuickAdapter, ADT> implements BaseQuickAdapter.OnItemLongClickListener {

    /**
     * RecyclerView 的 item 长按事件
     *
     * @param adapter  对应的 adapter
     * @param view     点击的 view
     * @param position 所在 recycler view 的位置
     * @param item     对应的 item，即数据引用的 data
     */
    protected abstract boolean onItemLongClick(AD adapter, View view, int position, ADT item);

    @SuppressWarnings("unchecked")
    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // A wrong AD or ADT fails inside the override, not at these erased casts. That
        // ClassCastException is rethrown without the cause. The override's result is returned
        // unchanged.
        try {
            ADT item = (ADT) adapter.getData().get(position);
            return onItemLongClick((AD) adapter, view, position, item);
        } catch (ClassCastException e) {
            throw new ClassCastException("Adapter Or Item 类型不对");
        }
    }

}
