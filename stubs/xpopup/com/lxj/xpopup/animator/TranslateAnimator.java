// Stand-in for XPopup's TranslateAnimator (com.lxj.xpopup.animator): the content slides in from the
// side its PopupAnimation names and back out the same way.
package com.lxj.xpopup.animator;

import android.util.DisplayMetrics;
import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;

public class TranslateAnimator extends PopupAnimator {

    public TranslateAnimator(View target, PopupAnimation popupAnimation) {
        super(target, popupAnimation);
    }

    @Override
    public void initAnimator() {
        targetView.setTranslationX(hiddenX());
        targetView.setTranslationY(hiddenY());
    }

    @Override
    public void animateShow() {
        targetView.animate().translationX(0f).translationY(0f).setDuration(animationDuration).start();
    }

    @Override
    public void animateDismiss() {
        targetView.animate().translationX(hiddenX()).translationY(hiddenY())
                .setDuration(animationDuration).start();
    }

    /** Far enough to be off screen: the view's own size once laid out, the screen's before. */
    private float hiddenX() {
        DisplayMetrics dm = targetView.getResources().getDisplayMetrics();
        float distance = targetView.getRight() > 0 ? targetView.getRight() : dm.widthPixels;
        if (popupAnimation == PopupAnimation.TranslateFromLeft) {
            return -distance;
        } else if (popupAnimation == PopupAnimation.TranslateFromRight) {
            return dm.widthPixels;
        }
        return 0f;
    }

    private float hiddenY() {
        DisplayMetrics dm = targetView.getResources().getDisplayMetrics();
        float distance = targetView.getBottom() > 0 ? targetView.getBottom() : dm.heightPixels;
        if (popupAnimation == PopupAnimation.TranslateFromTop) {
            return -distance;
        } else if (popupAnimation == PopupAnimation.TranslateFromBottom) {
            return targetView.getHeight() > 0 ? targetView.getHeight() : dm.heightPixels;
        }
        return 0f;
    }
}
