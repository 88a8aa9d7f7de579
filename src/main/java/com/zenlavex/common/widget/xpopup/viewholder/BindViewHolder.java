/*
 * Wraps a popup's content view and caches views by id in a SparseArray, so findViewById runs only
 * on a cache miss; the setters return this for chaining. Clicks registered through
 * addOnClickListener go to the OnViewClickListener in the popup's MyPopupInfo. That info is read
 * at click time, so a listener set after registration still gets the click.
 */
package com.zenlavex.common.widget.xpopup.viewholder;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;

import com.lxj.xpopup.core.BasePopupView;
import com.zenlavex.common.widget.xpopup.core.MyBasePopupView;
import com.zenlavex.common.widget.xpopup.core.MyPopupInfo;

/**
 * 弹窗内容的ViewHolder：按id取View、设置文字图片、登记点击
 */
public class BindViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mContentView;
    private final BasePopupView mPopupView;

    public BindViewHolder(View contentView, BasePopupView popupView) {
        mContentView = contentView;
        mPopupView = popupView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(@IdRes int viewId) {
        // The content view is searched only when the cache has no entry for this id.
        View view = mViews.get(viewId);
        if (view == null) {
            view = mContentView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // Unchecked cast: if T does not match the real view type, the ClassCastException is thrown
        // at the caller's assignment.
        return (T) view;
    }

    public BindViewHolder setText(@IdRes int viewId, CharSequence text) {
        // No null check here, unlike addOnClickListener, so the id must exist in the content view.
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public BindViewHolder setImageResource(@IdRes int viewId, @DrawableRes int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    /**
     * 与列表的 BaseViewHolder 相同：visible 为 true 时显示，false 时 GONE
     */
    public BindViewHolder setGone(@IdRes int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * 点击时回调弹窗信息里的 OnViewClickListener
     */
    public BindViewHolder addOnClickListener(@IdRes int viewId) {
        View view = getView(viewId);
        if (view != null) {
            view.setClickable(true);
            view.setOnClickListener(v -> {
                // Only MyBasePopupView carries MyPopupInfo; for any other popup the click does
                // nothing.
                if (mPopupView instanceof MyBasePopupView) {
                    MyPopupInfo info = ((MyBasePopupView) mPopupView).mMyPopupInfo;
                    if (info != null && info.mOnViewClickListener != null) {
                        info.mOnViewClickListener.onViewClick(this, v, mPopupView);
                    }
                }
            });
        }
        return this;
    }
}
