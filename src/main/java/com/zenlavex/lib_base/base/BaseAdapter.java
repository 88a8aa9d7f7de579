/*
 * Sets up a single-layout BRVAH list adapter for a given RecyclerView. The constructor binds the
 * adapter, turns off change animations, disables load-more and installs the shared footer. The
 * empty placeholder is not set at construction. Each setNewData call re-applies it, depending on
 * the bind flag and the isAddEmptyView hook, and setEmptyStatusTips then edits its text.
 */
package com.zenlavex.lib_base.base;

import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.lib_base.R;

import java.util.List;

public abstract class BaseAdapter<ADT> extends BaseQuickAdapter<ADT, BaseViewHolder> {

    private RecyclerView recyclerView;

    /**
     * Set by the bindToRecyclerView override; updateEmptyView does nothing while it is false.
     */
    private boolean isBindFinish = false;

    public BaseAdapter(RecyclerView recyclerView) {
        this(recyclerView, 0, null);
    }

    public BaseAdapter(RecyclerView recyclerView, int layoutResId) {
        this(recyclerView, layoutResId, null);
    }

    public BaseAdapter(RecyclerView recyclerView, int layoutResId, @Nullable List<ADT> data) {
        super(layoutResId, data);
        this.recyclerView = recyclerView;
        initConfig();
    }

    /**
     * Called from the constructor and passed to loadMoreEnd as its gone flag, so an override runs
     * before subclass fields are initialized.
     */
    protected boolean getLoadMoreEnd(){
        return true;
    }

    protected boolean isAddEmptyView(){
        return true;
    }

    protected @LayoutRes int addEmptyView() {
        return R.layout.common_list_empty_view;
    }

    private void updateEmptyView() {
        if (isAddEmptyView() && isBindFinish) {
            setEmptyView(addEmptyView());
        }
    }

    @Override
    public void bindToRecyclerView(RecyclerView recyclerView) {
        super.bindToRecyclerView(recyclerView);
        isBindFinish = true;
    }

    private void initConfig() {
        bindToRecyclerView(recyclerView);
        // With change animations off, notifyItemChanged does not cross-fade the old and new item
        // views.
        if (recyclerView.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        setEnableLoadMore(false);
        loadMoreEnd(getLoadMoreEnd());
        disableLoadMoreIfNotFullPage();
        setLoadMoreView(new BaseLoadMoreView());

    }

    protected int getLayoutId() {
        return 0;
    }

    public void onDestroy() {
        mContext = null;
    }

    /**
     * Does nothing until setNewData has attached the empty layout, or if that layout has no
     * tv_empty_status.
     */
    public void setEmptyStatusTips(String message) {
        if (getEmptyView() != null) {
            TextView tipTV = getEmptyView().findViewById(com.zenlavex.lib_base.R.id.tv_empty_status);
            if (tipTV != null) {
                tipTV.setText(message);
            }
        }
    }

    @Override
    public void setNewData(@Nullable List<ADT> data) {
        // Each call inflates a fresh empty layout, so tips set earlier are lost; call
        // setEmptyStatusTips after this.
        super.setNewData(data);
        updateEmptyView();
    }
}
