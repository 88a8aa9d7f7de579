package com.zenlavex.lib_base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 封装父类方法到其子类，即可对点击进行封装
 *
 */

public abstract class OnItemChildClickListener<AD extends BaseQuickAdapter, ADT> implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * RecyclerView 的 item 子 view 点击事件
     *
     * @param adapter  对应的 adapter
     * @param view     点击的 view
     * @param baseView 点击的 view 的 id
     * @param position 所在 recycler view 的位置
     * @param item     对应的 item，即数据引用的 data
     */
    protected abstract void onItemChildClick(AD adapter, View view, int baseView, int position, ADT item);

    @SuppressWarnings("unchecked")
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // These casts are erased and check nothing here, so a wrong AD or ADT fails inside the
        // subclass override. Any ClassCastException from it is replaced by one without the cause.
        try {
            ADT item = (ADT) adapter.getData().get(position);
            int viewId = view.getId();
            onItemChildClick((AD) adapter, view, viewId, position, item);
        } catch (ClassCastException e) {
            throw new ClassCastException("Adapter Or Item 类型不对");
        }
    }

}
