package com.zenlavex.lib_base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * RecyclerView item 点击事件长按
 *
 * @param <AD>  adapter 类型
 * @param <ADT> item 类型
 */
public abstract class OnItemChildLongClickListener<AD extends BaseQuickAdapter, ADT> implements BaseQuickAdapter.OnItemChildLongClickListener {

    /**
     * RecyclerView 的 item 子 view 长按事件
     *
     * @param adapter  对应的 adapter
     * @param view     点击的 view
     * @param baseView 点击的 view 的 id
     * @param position 所在 recycler view 的位置
     * @param item     对应的 item，即数据引用的 data
     */
    protected abstract boolean onItemChildLongClick(AD adapter, View view, int baseView, int position, ADT item);

    @SuppressWarnings("unchecked")
    @Override
    public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
        // A position outside getData() throws IndexOutOfBoundsException, which is not caught. Only
        // ClassCastException is rethrown, and its cause is dropped.
        try {
            ADT item = (ADT) adapter.getData().get(position);
            int viewId = view.getId();
            // baseView receives the view id. The override's boolean is returned to the adapter
            // unchanged.
            return onItemChildLongClick((AD) adapter, view, viewId, position, item);
        } catch (ClassCastException e) {
            throw new ClassCastException("Adapter Or Item 类型不对");
        }
    }
}
