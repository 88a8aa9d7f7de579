/*
 * Popup settings that extend PopupInfo with child view ids, a bind callback and a click callback,
 * held in public fields.
 */
package com.zenlavex.common.widget.xpopup.core;

import com.lxj.xpopup.core.PopupInfo;
import com.zenlavex.common.widget.xpopup.listener.OnBindViewListener;
import com.zenlavex.common.widget.xpopup.listener.OnViewClickListener;

/**
 * 弹窗信息，另带需要点击的子View id、绑定回调和点击回调
 */
public class MyPopupInfo extends PopupInfo {
    public int[] ids;
    public OnBindViewListener bindViewListener;
    public OnViewClickListener mOnViewClickListener;
}
