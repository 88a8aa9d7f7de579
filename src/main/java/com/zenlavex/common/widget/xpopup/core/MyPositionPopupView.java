/*
 * Shows a popup whose inner layout is inflated into the center container of the library's center
 * popup layout. It then pins the content to the top edge, either at the start or horizontally
 * centered, and shifts it by popupInfo's offsets. The two-argument constructor stores the layout
 * id and inflates right away. The one-argument constructor leaves the id at 0 and inflates
 * nothing; initPopupContent then inflates getImplLayoutId() only if the container is still empty,
 * so a subclass that overrides getImplLayoutId also works and content is added once. The popup
 * appears with a scale-and-alpha animation from the center.
 */
package com.zenlavex.common.widget.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.R;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.animator.ScaleAlphaAnimator;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.util.XPopupUtils;

/**
 * 按位置显示的弹窗：内容在屏幕顶部（可水平居中），再按 offsetX / offsetY 偏移
 */
public class MyPositionPopupView extends MyBasePopupView {

    protected int bindLayoutId;
    protected FrameLayout positionPopupContainer;

    public MyPositionPopupView(@NonNull Context context) {
        super(context);
        positionPopupContainer = findViewById(R.id.centerPopupContainer);
    }

    public MyPositionPopupView(@NonNull Context context, int layoutId) {
        super(context);
        positionPopupContainer = findViewById(R.id.centerPopupContainer);
        this.bindLayoutId = layoutId;
        addInnerContent();
    }

    protected void addInnerContent() {
        // Inflating with attachToRoot false gives the view FrameLayout params from the container;
        // it is attached by the addView call here, not by inflate.
        positionPopupContainer.addView(LayoutInflater.from(getContext()).inflate(getImplLayoutId(), positionPopupContainer, false));
    }

    @Override
    protected int getImplLayoutId() {
        return bindLayoutId;
    }

    @Override
    protected int getPopupLayoutId() {
        return R.layout._xpopup_center_popup_view;
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return new ScaleAlphaAnimator(getPopupContentView(), PopupAnimation.ScaleAlphaFromCenter);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        // Guards against inflating twice when the two-argument constructor has already added the
        // content.
        if (positionPopupContainer.getChildCount() == 0) addInnerContent();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getPopupContentView().getLayoutParams();
        // E.g. isCenterHorizontal true gives TOP|CENTER_HORIZONTAL, so offsetX moves the content
        // away from the centered spot; false gives TOP|START, so offsetX is measured from the
        // start edge.
        params.gravity = Gravity.TOP | (popupInfo.isCenterHorizontal ? Gravity.CENTER_HORIZONTAL : Gravity.START);
        getPopupContentView().setLayoutParams(params);
        // Offsets are applied as translation, which moves where the content is drawn without
        // changing its layout position.
        getPopupContentView().setTranslationX(popupInfo.offsetX);
        getPopupContentView().setTranslationY(popupInfo.offsetY);
        // Runs after placement so the content is limited to getMaxWidth and getMaxHeight.
        XPopupUtils.applyPopupSize((ViewGroup) getPopupContentView(), getMaxWidth(), getMaxHeight());
    }
}
