/*
 * Base popup on the XPopup library's BasePopupView that adds config-driven view binding,
 * keyboard-aware repositioning and a timed auto-dismiss. The constructor captures the first child
 * view, and setPopupInfo later stores a MyPopupInfo and binds click ids and a bind listener to
 * that view. onShow registers a soft-input listener that moves the popup up or down and records
 * the result in hasMoveUp, while doAfterShow handles a keyboard that is already covering the
 * window when showing finishes. show(long) schedules dismiss on a main-looper Handler, and
 * doAfterDismiss clears that Handler's pending callbacks.
 */
package com.zenlavex.common.widget.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupStatus;
import com.lxj.xpopup.util.KeyboardUtils;
import com.lxj.xpopup.util.XPopupUtils;
import com.zenlavex.common.widget.xpopup.listener.OnBindViewListener;
import com.zenlavex.common.widget.xpopup.uitls.MyPopupUtils;
import com.zenlavex.common.widget.xpopup.viewholder.BindViewHolder;

public abstract class MyBasePopupView extends BasePopupView {

    /**
     * Set when the popup is moved up for the keyboard and cleared when the keyboard hides, so
     * doAfterShow does not move it up a second time.
     */
    private boolean hasMoveUp = false;
    private View mContentView;
    private Handler mHandler;
    public MyPopupInfo mMyPopupInfo;

    public MyBasePopupView(@NonNull Context context) {
        super(context);
        // Captured once here, so bindView always works on whatever sits at child index 0 after the
        // base constructor ran.
        mContentView = getChildAt(0);
    }

    /**
     * Does nothing until mMyPopupInfo is set; each listed id gets a click listener through the
     * holder, then the optional listener can configure the rest of the view.
     */
    protected void bindView(View contentView) {
        if (null != mMyPopupInfo) {
            BindViewHolder bindViewHolder = new BindViewHolder(contentView, this);

            int[] ids = mMyPopupInfo.ids;
            if (null != ids && ids.length > 0) {
                for (int i : ids) {
                    bindViewHolder.addOnClickListener(i);
                }
            }

            OnBindViewListener bindViewListener = mMyPopupInfo.bindViewListener;
            if (null != bindViewListener) {
                bindViewListener.bindView(bindViewHolder, this);
            }

        }

    }

    @Override
    protected void doAfterDismiss() {
        if (null != mHandler) {
            // Drops a pending delayed dismiss so it cannot fire after this dismissal; nulling the
            // handler makes the next show(long) create a fresh one.
            mHandler.removeCallbacksAndMessages(null);
        }
        mHandler = null;
        super.doAfterDismiss();
    }

    @Override
    protected void doAfterShow() {
        super.doAfterShow();
        // A positive invisible height on the dialog window means part of it is covered when
        // showing ends, so the popup is moved up, but only if the keyboard listener has not
        // already done so.
        if (null != getDialog()
            && MyPopupUtils.getDecorViewInvisibleHeight(getDialog().getWindow()) > 0
            && !hasMoveUp) {
            MyPopupUtils.moveUpToKeyboard(
                MyPopupUtils.getDecorViewInvisibleHeight(getDialog().getWindow()), this);
        }
    }

    @Override
    public int getAnimationDuration() {
        if (mMyPopupInfo.popupAnimation == PopupAnimation.NoAnimation) {
            // Adds 10 ms to the configured duration, for example 300 becomes 310; with NoAnimation
            // the result is 10.
            return 0 + 10;
        }
        return mMyPopupInfo.animDuration + 10;
    }

    public Dialog getDialog() {
        return dialog;
    }

    @Override
    protected int getMaxWidth() {
        int maxWidth = popupInfo.maxWidth;
        // A maxWidth of 0 falls back to the full window width.
        return maxWidth == 0 ? (int) (XPopupUtils.getWindowWidth(getContext()) * 1f) : maxWidth;
    }

    @Override
    protected void onShow() {
        super.onShow();
        KeyboardUtils.registerSoftInputChangedListener(getDialog().getWindow(),
            MyBasePopupView.this, height -> {

                if (height == 0) {
                    //说明软键盘隐藏了

                    MyPopupUtils.moveDown(MyBasePopupView.this);
                    hasMoveUp = false;
                } else {
                    // Partial-shadow popups are not moved up for a non-zero keyboard height while
                    // the status is still Showing.
                    if (MyBasePopupView.this instanceof MyPartShadowPopupView &&
                        popupStatus == PopupStatus.Showing) {
                        return;
                    }
                    MyPopupUtils.moveUpToKeyboard(height, MyBasePopupView.this);
                    hasMoveUp = true;

                }

            });
    }

    /**
     * Each call rebinds the captured content view, so ids and the listener are applied again.
     */
    public void setPopupInfo(MyPopupInfo info) {
        mMyPopupInfo = info;
        bindView(mContentView);
    }

    /**
     * A delay of 0 or less shows without auto-dismiss; for example 3000 dismisses three seconds
     * after this call.
     */
    public BasePopupView show(long delayMillis) {
        if (null == mHandler) {
            mHandler = new Handler(Looper.getMainLooper());
        }
        show();
        if (delayMillis > 0) {
            mHandler.postDelayed(this::dismiss, delayMillis);
        }
        return this;
    }

    @Override
    public BasePopupView show() {
        return super.show();
    }
}
