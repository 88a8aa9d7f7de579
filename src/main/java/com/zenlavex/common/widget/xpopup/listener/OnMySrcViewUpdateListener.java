/*
 * Callback that receives the image viewer and the position it now shows.
 */
package com.zenlavex.common.widget.xpopup.listener;

import com.zenlavex.common.widget.xpopup.core.MyImageViewerPopupView;

/**
 * 大图浏览翻页时，更新对应的原图View（用于关闭时的位置）
 */
public interface OnMySrcViewUpdateListener {
    void onSrcViewUpdate(MyImageViewerPopupView popupView, int position);
}
