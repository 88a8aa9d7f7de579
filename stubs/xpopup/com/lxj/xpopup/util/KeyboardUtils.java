// Stand-in for XPopup's KeyboardUtils (com.lxj.xpopup.util): hides the soft keyboard and tells a
// popup when the keyboard's height in its window changes.
package com.lxj.xpopup.util;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import java.util.HashMap;
import java.util.Map;

public class KeyboardUtils {
    /** A difference smaller than this between window and visible frame is not a keyboard. */
    private static final int MIN_KEYBOARD_DP = 100;
    private static final Map<View, Registration> registrations = new HashMap<>();

    private KeyboardUtils() {
    }

    public interface OnSoftInputChangedListener {
        /** @param height the keyboard's height in pixels, 0 when it is hidden */
        void onSoftInputChanged(int height);
    }

    public static void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Calls the listener whenever the keyboard's height in the window changes, until removed. */
    public static void registerSoftInputChangedListener(Window window, View owner,
                                                        OnSoftInputChangedListener listener) {
        if (window == null || owner == null || listener == null) {
            return;
        }
        removeLayoutChangeListener(owner);
        final View decor = window.getDecorView();
        Registration registration = new Registration(decor);
        registration.layoutListener = () -> {
            int height = keyboardHeight(decor);
            if (height != registration.lastHeight) {
                registration.lastHeight = height;
                listener.onSoftInputChanged(height);
            }
        };
        decor.getViewTreeObserver().addOnGlobalLayoutListener(registration.layoutListener);
        registrations.put(owner, registration);
    }

    /** Stops the calls registered for this owner. */
    public static void removeLayoutChangeListener(View owner) {
        Registration registration = registrations.remove(owner);
        if (registration != null) {
            registration.decor.getViewTreeObserver()
                    .removeOnGlobalLayoutListener(registration.layoutListener);
        }
    }

    private static int keyboardHeight(View decor) {
        Rect visible = new Rect();
        decor.getWindowVisibleDisplayFrame(visible);
        int hidden = decor.getBottom() - visible.bottom;
        float density = decor.getResources().getDisplayMetrics().density;
        return hidden > MIN_KEYBOARD_DP * density ? hidden : 0;
    }

    private static final class Registration {
        final View decor;
        ViewTreeObserver.OnGlobalLayoutListener layoutListener;
        int lastHeight;

        Registration(View decor) {
            this.decor = decor;
        }
    }
}
