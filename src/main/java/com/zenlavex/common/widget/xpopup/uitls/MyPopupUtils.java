/*
 * Static helpers that measure how much of a window's bottom is covered, and slide a popup's
 * content up by the amount it overlaps that band or back to rest, each with a 200 ms animation.
 * The caller passes the keyboard height to moveUpToKeyboard, and moveDown needs none.
 */
package com.zenlavex.common.widget.xpopup.uitls;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;

import com.lxj.xpopup.core.BasePopupView;

/**
 * 软键盘弹出时上移弹窗内容，收起时移回
 */
public class MyPopupUtils {

    /**
     * 窗口底部被遮挡（软键盘）的高度
     */
    public static int getDecorViewInvisibleHeight(Window window) {
        if (window == null) {
            return 0;
        }
        View decorView = window.getDecorView();
        Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);
        // E.g. decor bottom 2400 and visible frame bottom 1500 give 900.
        int delta = decorView.getBottom() - rect.bottom;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            WindowInsets insets = decorView.getRootWindowInsets();
            // On API 23 and later, a gap no larger than the stable bottom inset, such as a
            // navigation bar, counts as no keyboard.
            if (insets != null && delta <= insets.getStableInsetBottom()) {
                delta = 0;
            }
        }
        return Math.max(delta, 0);
    }

    public static void moveUpToKeyboard(int keyboardHeight, BasePopupView popupView) {
        // Boolean.TRUE.equals treats a null setting as off.
        if (popupView.popupInfo == null || !Boolean.TRUE.equals(popupView.popupInfo.isMoveUpToKeyboard)) {
            return;
        }
        View content = popupView.getPopupContentView();
        if (content == null) {
            return;
        }
        int[] location = new int[2];
        content.getLocationOnScreen(location);
        // getLocationOnScreen includes the current translation, so subtracting it gives the
        // resting bottom and repeated calls don't add up. E.g. rest top 1000, height 600 and
        // translation -100 give 900 + 600 + 100 = 1600; with screen 2400 and keyboard 900, overlap
        // is 100 and the content moves to -100.
        int contentBottom = location[1] + content.getHeight() - (int) content.getTranslationY();
        int screenHeight = popupView.getRootView().getHeight();
        int overlap = contentBottom - (screenHeight - keyboardHeight);
        content.animate().translationY(overlap > 0 ? -overlap : 0).setDuration(200).start();
    }

    public static void moveDown(BasePopupView popupView) {
        View content = popupView.getPopupContentView();
        if (content != null) {
            content.animate().translationY(0).setDuration(200).start();
        }
    }
}
