/*
 * Attach-style popup that passes its context, and optionally a layout id, to MyAttachPopupView and
 * inherits all behavior from it.
 */
package com.zenlavex.common.widget.xpopup.core;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * 局部阴影弹窗：像依附弹窗一样从 atView 下方展开（软键盘弹出时，显示动画进行中不上移）
 */
public class MyPartShadowPopupView extends MyAttachPopupView {

    public MyPartShadowPopupView(@NonNull Context context) {
        super(context);
    }

    public MyPartShadowPopupView(@NonNull Context context, int layoutId) {
        super(context, layoutId);
    }
}
