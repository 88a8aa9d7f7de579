package com.zenlavex.lib_base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public abstract class OnItemClickListener<AD extends BaseQuickAdapter, ADT> implements BaseQuickAdapter.OnItemClickListener {

    /**
     * RecyclerView 的 item 点击事件
     *
     * @param adapter  对应的 adapter
     * @param view     点击的 view
     * @param position 所在 recycler view 的位置
     * @param item     对应的 item，即数据引用的 data
     */
    protected abstract void onItemClick(AD adapter, View view, int position, ADT item);

    @SuppressWarnings("unchecked")
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The erased casts check nothing, so type mismatches surface from the subclass override.
        // Those ClassCastExceptions are replaced without their cause.
        try {
            ADT item = (ADT) adapter.getData().get(position);
            onItemClick((AD) adapter, view, position, item);
        } catch (ClassCastException e) {
            throw new ClassCastException("Adapter Or Item 类型不对");
        }
    }
}
