/*
 * Callback for a click on a child view registered through BindViewHolder.addOnClickListener.
 */
package com.zenlavex.common.widget.xpopup.listener;

import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.zenlavex.common.widget.xpopup.viewholder.BindViewHolder;

/**
 * 弹窗里 addOnClickListener 登记过的子View被点击
 */
public interface OnViewClickListener {
    void onViewClick(BindViewHolder holder, View view, BasePopupView popupView);
}
