/*
 * Bottom-anchored popup that either slides in with a TranslateAnimator or, when drag is enabled,
 * hands opening and closing to a SmartDragLayout. The content layout (bindLayoutId or the library
 * default) is inflated into bottomPopupContainer once, either in the two-argument constructor or
 * in initPopupContent if the container is still empty. With drag on, the show and dismiss
 * animations call the container's open and close, the animation duration is 0, and the container's
 * onOpen and onClose callbacks run the after-show and after-dismiss steps, so those follow the
 * drag layout rather than a timer.
 */
package com.zenlavex.common.widget.xpopup.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lxj.xpopup.R;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.animator.TranslateAnimator;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupStatus;
import com.lxj.xpopup.util.KeyboardUtils;
import com.lxj.xpopup.util.XPopupUtils;
import com.lxj.xpopup.widget.SmartDragLayout;

/**
 * Description: 底部弹窗的基类
 */
public class MyBottomPopupView extends MyBasePopupView {

    /**
     * Hosts the inflated content and, with drag enabled, performs the open and close motion
     * itself.
     */
    protected SmartDragLayout bottomPopupContainer;
    /**
     * 0 selects the library's default bottom layout in getImplLayoutId.
     */
    protected int bindLayoutId;

    public MyBottomPopupView(@NonNull Context context) {
        super(context);
        bottomPopupContainer = findViewById(R.id.bottomPopupContainer);
    }

    public MyBottomPopupView(@NonNull Context context, int layoutId) {
        super(context);
        bottomPopupContainer = findViewById(R.id.bottomPopupContainer);
        this.bindLayoutId = layoutId;
        //自动注入一次
        addInnerContent();
    }

    /**
     * 注入内部的View
     */
    protected void addInnerContent() {
        // Inflates with the container as parent only to get matching layout params, without
        // attaching, then adds the view explicitly.
        bottomPopupContainer.addView(LayoutInflater.from(getContext()).inflate(getImplLayoutId(), bottomPopupContainer, false));
    }

    @Override
    public void dismiss() {
        if (popupInfo != null && popupInfo.enableDrag) {
            // The Dismissing guard stops a second call from closing the container again while the
            // first close is running; onClose later runs doAfterDismiss.
            if (popupStatus == PopupStatus.Dismissing) return;
            popupStatus = PopupStatus.Dismissing;
            // The keyboard is hidden here only when the popup opened it automatically.
            if (popupInfo.autoOpenSoftInput) KeyboardUtils.hideSoftInput(this);
            clearFocus();
            bottomPopupContainer.close();
        } else {
            if (popupInfo != null && popupInfo.autoOpenSoftInput) {
                KeyboardUtils.hideSoftInput(this);
                super.dismiss();
            } else {
                super.dismiss();
            }
        }
    }

    @Override
    protected void doAfterShow() {
        // With drag, the after-show step waits for the container's onOpen callback instead of
        // running here.
        if (popupInfo.enableDrag) return;
        super.doAfterShow();
    }

    @Override
    public void doDismissAnimation() {
        if (popupInfo.enableDrag) {
            bottomPopupContainer.close();
        } else {
            super.doDismissAnimation();
        }
    }

    @Override
    public void doShowAnimation() {
        if (popupInfo.enableDrag) {
            bottomPopupContainer.open();
        } else {
            super.doShowAnimation();
        }
    }

    @Override
    public int getAnimationDuration() {
        // Zero because the drag layout animates itself, not the base animator.
        if (popupInfo.enableDrag) return 0;
        return super.getAnimationDuration();
    }

    @Override
    protected int getImplLayoutId() {
        return bindLayoutId == 0 ? R.layout._xpopup_bottom_popup_view : bindLayoutId;
    }

    @Override
    protected int getMaxWidth() {
        int maxWidth = popupInfo.maxWidth;
        return maxWidth == 0 ? XPopupUtils.getWindowWidth(getContext()) : maxWidth;
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        if (popupInfo.enableDrag) {
            // No animator with drag, since doShowAnimation and doDismissAnimation go to the
            // container instead.
            return null;
        } else {
            return new TranslateAnimator(getPopupContentView(), PopupAnimation.TranslateFromBottom);
        }
    }

    @Override
    protected int getPopupLayoutId() {
        return R.layout._xpopup_bottom_popup_view;
    }

    @Override
    protected View getTargetSizeView() {
        return getPopupImplView();
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        // Skipped when the layoutId constructor already added content, which prevents a second
        // copy of the layout.
        if (bottomPopupContainer.getChildCount() == 0) addInnerContent();
        bottomPopupContainer.enableDrag(popupInfo.enableDrag);
        bottomPopupContainer.dismissOnTouchOutside(popupInfo.isDismissOnTouchOutside);
        bottomPopupContainer.hasShadowBg(popupInfo.hasShadowBg);
        bottomPopupContainer.isThreeDrag(popupInfo.isThreeDrag);
        getPopupImplView().setTranslationX(popupInfo.offsetX);
        getPopupImplView().setTranslationY(popupInfo.offsetY);
        XPopupUtils.applyPopupSize((ViewGroup) getPopupContentView(), getMaxWidth(), getMaxHeight());
        // onOpen calls MyBasePopupView's doAfterShow directly, which bypasses this class's
        // drag-enabled early return, so the keyboard check runs once the drag layout has opened.
        bottomPopupContainer.setOnCloseListener(new SmartDragLayout.OnCloseListener() {
            @Override
            public void onClose() {
                doAfterDismiss();
            }

            @Override
            public void onOpen() {
                MyBottomPopupView.super.doAfterShow();
            }
        });
        // A click on the container itself, rather than on the content, dismisses the popup.
        bottomPopupContainer.setOnClickListener(v -> dismiss());
    }
}
