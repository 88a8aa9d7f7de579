/*
 * A popup that reuses the center popup layout but places its content next to an anchor view.
 * initPopupContent adds the content layout if it is not there yet, pins the content to the
 * top-start, applies the size limits, and posts attachToAtView so positioning runs after layout,
 * once sizes are known. attachToAtView turns the screen coordinates into offsets inside this view
 * and applies them as translations.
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
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.util.XPopupUtils;

/**
 * 依附于 atView 的弹窗：显示在 atView 下方（popupPosition 为 Top 时在上方），再按 offsetX / offsetY 偏移
 */
public class MyAttachPopupView extends MyBasePopupView {

    protected int bindLayoutId;
    protected FrameLayout attachPopupContainer;

    public MyAttachPopupView(@NonNull Context context) {
        super(context);
        // This constructor adds no content; initPopupContent adds it later from getImplLayoutId,
        // so a subclass using it supplies the layout there.
        attachPopupContainer = findViewById(R.id.centerPopupContainer);
    }

    public MyAttachPopupView(@NonNull Context context, int layoutId) {
        super(context);
        attachPopupContainer = findViewById(R.id.centerPopupContainer);
        this.bindLayoutId = layoutId;
        addInnerContent();
    }

    protected void addInnerContent() {
        attachPopupContainer.addView(LayoutInflater.from(getContext()).inflate(getImplLayoutId(), attachPopupContainer, false));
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
        // The check avoids inflating a second copy when the two-argument constructor already added
        // the content.
        if (attachPopupContainer.getChildCount() == 0) addInnerContent();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getPopupContentView().getLayoutParams();
        // With top-start gravity, the translations set in attachToAtView are measured from this
        // view's origin.
        params.gravity = Gravity.TOP | Gravity.START;
        getPopupContentView().setLayoutParams(params);
        XPopupUtils.applyPopupSize((ViewGroup) getPopupContentView(), getMaxWidth(), getMaxHeight());
        // Posting defers the placement until after layout, when getWidth and getHeight return
        // measured sizes.
        post(this::attachToAtView);
    }

    /**
     * 按 atView 在屏幕上的位置摆放内容
     */
    protected void attachToAtView() {
        View content = getPopupContentView();
        View atView = popupInfo.atView;
        if (content == null || atView == null) {
            return;
        }
        int[] self = new int[2];
        getLocationOnScreen(self);
        int[] anchor = new int[2];
        atView.getLocationOnScreen(anchor);
        // For example, anchor x 300, own x 0 and offsetX 10 give 310; when centred, with an anchor
        // 100 wide and content 200 wide, it is 300 - 50 + 10 = 260.
        float x = anchor[0] - self[0] + popupInfo.offsetX;
        if (popupInfo.isCenterHorizontal) {
            x = anchor[0] - self[0] + (atView.getWidth() - content.getWidth()) / 2f + popupInfo.offsetX;
        }
        float y;
        if (popupInfo.popupPosition == PopupPosition.Top) {
            // For top placement the content's bottom meets the anchor's top, and offsetY moves it
            // further up.
            y = anchor[1] - self[1] - content.getHeight() - popupInfo.offsetY;
        } else {
            y = anchor[1] - self[1] + atView.getHeight() + popupInfo.offsetY;
        }
        // x is kept within [0, width - content width], and content wider than this view ends at 0;
        // y is only floored at 0.
        content.setTranslationX(Math.max(0, Math.min(x, getWidth() - content.getWidth())));
        content.setTranslationY(Math.max(0, y));
    }
}
