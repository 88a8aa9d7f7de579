/*
 * Centered popup that inflates bindLayoutId, or the library's default list layout, into
 * centerPopupContainer with center gravity, sizes it to the max width and height, and animates it
 * with scale and alpha. The content is added once, either by the layoutId constructor or by
 * initPopupContent when the container is still empty; offsets from popupInfo are applied as
 * translations.
 */
package com.zenlavex.common.widget.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.R;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.animator.ScaleAlphaAnimator;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.util.XPopupUtils;

/**
 * Description: 中间弹窗的基类
 */
public class MyCenterPopupView extends MyBasePopupView {

    /**
     * 0 selects the library's default center list layout.
     */
    protected int bindLayoutId;

    protected FrameLayout centerPopupContainer;

    /**
     * Most recently inflated content view; null until addInnerContent runs.
     */
    protected View contentView;

    public MyCenterPopupView(@NonNull Context context) {
        super(context);
        centerPopupContainer = findViewById(R.id.centerPopupContainer);
    }

    public MyCenterPopupView(@NonNull Context context, int layoutId) {
        super(context);
        centerPopupContainer = findViewById(R.id.centerPopupContainer);
        this.bindLayoutId = layoutId;
        //自动注入一次
        addInnerContent();
    }

    /**
     * 注入内部的View
     */
    protected void addInnerContent() {
        contentView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), centerPopupContainer, false);
        // The cast holds because the view was inflated with the FrameLayout container as parent,
        // which gives it FrameLayout params.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        params.gravity = Gravity.CENTER;
        centerPopupContainer.addView(contentView, params);
    }

    @Override
    protected int getImplLayoutId() {
        return bindLayoutId == 0 ? R.layout._xpopup_center_impl_list : bindLayoutId;
    }

    @Override
    protected int getMaxWidth() {
        int maxWidth = popupInfo.maxWidth;
        // A maxWidth of 0 falls back to the full window width.
        return maxWidth == 0 ? (int) (XPopupUtils.getWindowWidth(getContext()) * 1f) : maxWidth;
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return new ScaleAlphaAnimator(getPopupContentView(), PopupAnimation.ScaleAlphaFromCenter);
    }

    @Override
    protected int getPopupLayoutId() {
        return R.layout._xpopup_center_popup_view;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        // Prevents duplicate content when the constructor has already inflated it.
        if (centerPopupContainer.getChildCount() == 0) addInnerContent();
        getPopupContentView().setTranslationX(popupInfo.offsetX);
        getPopupContentView().setTranslationY(popupInfo.offsetY);

        XPopupUtils.applyPopupSize((ViewGroup) getPopupContentView(), getMaxWidth(), getMaxHeight());
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clears any vertical shift left on this view so that a later attach starts from a
        // translation of 0.
        setTranslationY(0f);
    }
}
