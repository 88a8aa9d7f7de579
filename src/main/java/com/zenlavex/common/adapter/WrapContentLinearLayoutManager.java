/*
 * A LinearLayoutManager whose layout pass catches IndexOutOfBoundsException and logs its message.
 * That pass then ends without the exception reaching RecyclerView.
 */
package com.zenlavex.common.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlavex.lib_base.util.LogUtils;

/**
 * 列表数据在布局时被改动（下载进度频繁刷新）会让 RecyclerView 抛出 IndexOutOfBoundsException，这里记录后跳过本次布局
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // Only this exception type is swallowed; any other still propagates.
            LogUtils.logE("WrapContentLinearLayoutManager:" + e.getMessage());
        }
    }
}
