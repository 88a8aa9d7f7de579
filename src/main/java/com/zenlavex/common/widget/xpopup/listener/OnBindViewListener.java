/*
 * Callback that receives a view holder and its popup, to fill the content.
 */
package com.zenlavex.common.widget.xpopup.listener;

import com.lxj.xpopup.core.BasePopupView;
import com.zenlavex.common.widget.xpopup.viewholder.BindViewHolder;

/**
 * 弹窗内容创建后绑定数据
 */
public interface OnBindViewListener {
    void bindView(BindViewHolder holder, BasePopupView popupView);
}
