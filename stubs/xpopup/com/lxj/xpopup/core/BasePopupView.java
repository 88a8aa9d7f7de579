// Stand-in for XPopup's BasePopupView (com.lxj.xpopup.core), written from the app's popups that
// extend it. A popup is a full-screen view shown in a Dialog over its activity: show() creates its
// content once (initPopupContent, onCreate), shades the screen, animates the content in and then
// calls onShow and the callback; dismiss() animates it out, removes the dialog and calls onDismiss
// and the callback. Back presses and touches outside the content dismiss it as its PopupInfo says.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.animator.ScaleAlphaAnimator;
import com.lxj.xpopup.animator.TranslateAnimator;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupStatus;
import com.lxj.xpopup.util.KeyboardUtils;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo;
    protected PopupStatus popupStatus = PopupStatus.Dismiss;
    protected Dialog dialog;
    protected PopupAnimator popupContentAnimator;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable startShow = this::startShowAnimation;
    private final Runnable afterShow = () -> doAfterShow();
    private final Runnable afterDismiss = () -> doAfterDismiss();
    private boolean isCreated;
    private boolean touchDownOutside;

    public BasePopupView(@NonNull Context context) {
        super(context);
        int layoutId = getPopupLayoutId() != 0 ? getPopupLayoutId() : getImplLayoutId();
        if (layoutId != 0) {
            addView(LayoutInflater.from(context).inflate(layoutId, this, false));
        }
    }

    /** The frame layout that holds the content; 0 when the content is the impl layout itself. */
    protected int getPopupLayoutId() {
        return 0;
    }

    /** The caller's own content layout. */
    protected int getImplLayoutId() {
        return 0;
    }

    protected int getMaxWidth() {
        return popupInfo == null ? 0 : popupInfo.maxWidth;
    }

    protected int getMaxHeight() {
        return popupInfo == null ? 0 : popupInfo.maxHeight;
    }

    /** The view whose size the popup's limits apply to. */
    protected View getTargetSizeView() {
        return getPopupContentView();
    }

    public View getPopupContentView() {
        return getChildAt(0);
    }

    public View getPopupImplView() {
        View content = getPopupContentView();
        if (content instanceof ViewGroup && ((ViewGroup) content).getChildCount() > 0) {
            return ((ViewGroup) content).getChildAt(0);
        }
        return content;
    }

    /** The animator used when the info names neither a custom animator nor a PopupAnimation. */
    protected PopupAnimator getPopupAnimator() {
        return null;
    }

    public int getAnimationDuration() {
        if (popupInfo == null || popupInfo.popupAnimation == PopupAnimation.NoAnimation) {
            return 0;
        }
        return popupInfo.animDuration;
    }

    /** Called once, before the first show, to set the content up. */
    protected void initPopupContent() {
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    public boolean isShow() {
        return popupStatus == PopupStatus.Showing || popupStatus == PopupStatus.Show;
    }

    public boolean isDismiss() {
        return popupStatus == PopupStatus.Dismiss;
    }

    public BasePopupView show() {
        Activity activity = activityOf(getContext());
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return this;
        }
        if (popupStatus != PopupStatus.Dismiss) {
            return this;
        }
        if (popupInfo == null) {
            popupInfo = new PopupInfo();
        }
        popupStatus = PopupStatus.Showing;
        if (dialog == null) {
            dialog = new PopupDialog(activity);
        }
        if (!isCreated) {
            isCreated = true;
            initPopupContent();
            onCreate();
            if (popupInfo.xPopupCallback != null) {
                popupInfo.xPopupCallback.onCreated(this);
            }
        }
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.beforeShow(this);
        }
        popupContentAnimator = resolveAnimator();
        if (popupContentAnimator != null) {
            popupContentAnimator.animationDuration = popupInfo.animDuration;
            popupContentAnimator.initAnimator();
        }
        dialog.show();
        handler.post(startShow);
        return this;
    }

    private void startShowAnimation() {
        if (popupStatus != PopupStatus.Showing) {
            return;
        }
        doShowAnimation();
        handler.postDelayed(afterShow, getAnimationDuration());
    }

    public void doShowAnimation() {
        if (Boolean.TRUE.equals(popupInfo.hasShadowBg)) {
            // The shade appears at once here and is cleared at once in doDismissAnimation, whereas
            // XPopup fades it in and out with its own shadow animator.
            setBackgroundColor(XPopup.getShadowBgColor());
        }
        if (popupContentAnimator != null) {
            popupContentAnimator.animateShow();
        }
    }

    public void doDismissAnimation() {
        setBackgroundColor(Color.TRANSPARENT);
        if (popupContentAnimator != null) {
            popupContentAnimator.animateDismiss();
        }
    }

    protected void doAfterShow() {
        handler.removeCallbacks(afterShow);
        if (popupStatus != PopupStatus.Showing) {
            return;
        }
        popupStatus = PopupStatus.Show;
        onShow();
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onShow(this);
        }
    }

    public void dismiss() {
        handler.removeCallbacks(startShow);
        handler.removeCallbacks(afterShow);
        if (popupStatus == PopupStatus.Dismissing || popupStatus == PopupStatus.Dismiss) {
            return;
        }
        popupStatus = PopupStatus.Dismissing;
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.beforeDismiss(this);
        }
        clearFocus();
        doDismissAnimation();
        handler.postDelayed(afterDismiss, getAnimationDuration());
    }

    /** Hides the soft keyboard first, then dismisses. */
    public void smartDismiss() {
        KeyboardUtils.hideSoftInput(this);
        dismiss();
    }

    protected void doAfterDismiss() {
        handler.removeCallbacks(afterDismiss);
        if (popupStatus == PopupStatus.Dismiss) {
            return;
        }
        finishDismiss();
        if (popupInfo != null && popupInfo.isDestroyOnDismiss) {
            destroy();
        }
    }

    /** Ends the popup at once and releases its dialog. */
    public void destroy() {
        handler.removeCallbacks(startShow);
        handler.removeCallbacks(afterShow);
        handler.removeCallbacks(afterDismiss);
        if (popupStatus != PopupStatus.Dismiss) {
            finishDismiss();
        }
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    private void finishDismiss() {
        popupStatus = PopupStatus.Dismiss;
        KeyboardUtils.removeLayoutChangeListener(this);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        onDismiss();
        if (popupInfo != null && popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onDismiss(this);
        }
    }

    private PopupAnimator resolveAnimator() {
        if (popupInfo.customAnimator != null) {
            popupInfo.customAnimator.targetView = getPopupContentView();
            return popupInfo.customAnimator;
        }
        if (popupInfo.popupAnimation != null) {
            switch (popupInfo.popupAnimation) {
                case NoAnimation:
                    return null;
                case ScaleAlphaFromCenter:
                    return new ScaleAlphaAnimator(getPopupContentView(), popupInfo.popupAnimation);
                // Every PopupAnimation value other than the two above slides here, whereas XPopup
                // gives its other scale-alpha values a ScaleAlphaAnimator and its translate-alpha
                // and scroll values their own animators.
                default:
                    return new TranslateAnimator(getPopupContentView(), popupInfo.popupAnimation);
            }
        }
        return getPopupAnimator();
    }

    private boolean isOnContent(MotionEvent event) {
        View content = getTargetSizeView();
        if (content == null) {
            return false;
        }
        int[] location = new int[2];
        content.getLocationOnScreen(location);
        return event.getRawX() >= location[0] && event.getRawX() <= location[0] + content.getWidth()
                && event.getRawY() >= location[1] && event.getRawY() <= location[1] + content.getHeight();
    }

    /** Touches outside the content dismiss the popup, or go through to the activity below. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (popupInfo == null) {
            return super.onTouchEvent(event);
        }
        if (popupInfo.isClickThrough && !isOnContent(event)) {
            Activity activity = activityOf(getContext());
            if (activity != null) {
                activity.dispatchTouchEvent(event);
            }
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchDownOutside = !isOnContent(event);
                break;
            case MotionEvent.ACTION_UP:
                if (touchDownOutside && !isOnContent(event)
                        && Boolean.TRUE.equals(popupInfo.isDismissOnTouchOutside)) {
                    dismiss();
                }
                touchDownOutside = false;
                break;
            default:
                break;
        }
        return true;
    }

    private void onBackPressedInDialog() {
        if (popupInfo.xPopupCallback != null && popupInfo.xPopupCallback.onBackPressed(this)) {
            return;
        }
        if (Boolean.TRUE.equals(popupInfo.isDismissOnBackPressed)) {
            smartDismiss();
        }
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** The full-screen, see-through window a popup shows in. */
    private final class PopupDialog extends Dialog {
        PopupDialog(Activity activity) {
            super(activity, android.R.style.Theme_Translucent_NoTitleBar);
            ViewGroup parent = (ViewGroup) BasePopupView.this.getParent();
            if (parent != null) {
                parent.removeView(BasePopupView.this);
            }
            setContentView(BasePopupView.this);
            setCancelable(true);
            setCanceledOnTouchOutside(false);
            Window window = getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }

        @Override
        public void onBackPressed() {
            onBackPressedInDialog();
        }
    }
}
