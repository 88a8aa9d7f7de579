/*
 * Shows the soft keyboard for a view after making it focusable and focusing it. Hides the keyboard
 * using the focused view's window token, or the decor view's when nothing is focused. Guesses
 * whether the keyboard is visible from how far the visible frame falls short of the root view's
 * height.
 */
package com.zenlavex.lib_base.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘显示与隐藏
 */
public final class KeyboardUtils {

    private KeyboardUtils() {
    }

    public static void showSoftInput(Activity activity, View view) {
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        // The input method only serves the focused view, so focus is taken before showSoftInput is
        // called.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        // With nothing focused, the decor view still supplies a window token for hiding.
        hideSoftInput(activity, view != null ? view : activity.getWindow().getDecorView());
    }

    public static void hideSoftInput(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 窗口可见区域比整屏少出 200 像素以上时视为软键盘在显示
     */
    public static boolean isSoftInputVisible(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        Rect rect = new Rect();
        decor.getWindowVisibleDisplayFrame(rect);
        // For example, a root height of 2400 and a visible bottom of 1500 leave 900 pixels, which
        // counts as visible.
        return decor.getRootView().getHeight() - rect.bottom > 200;
    }
}
