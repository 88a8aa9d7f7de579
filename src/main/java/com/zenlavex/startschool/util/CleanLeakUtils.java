/*
 * Clears InputMethodManager's hidden view fields by reflection when they still point at views of
 * the given context, so a closed page's views are not kept by the system service.
 */
package com.zenlavex.startschool.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

/**
 * Drops the input method manager's references to a closed page's views.
 */
public final class CleanLeakUtils {

    private CleanLeakUtils() {
    }

    public static void fixInputMethodManagerLeak(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        for (String name : new String[]{"mCurRootView", "mServedView", "mNextServedView"}) {
            try {
                Field field = InputMethodManager.class.getDeclaredField(name);
                field.setAccessible(true);
                Object view = field.get(imm);
                // The comparison is by identity, so pass the closing Activity itself; a field
                // pointing at another page's view is left as it is.
                if (view instanceof View && ((View) view).getContext() == context) {
                    field.set(imm, null);
                }
            } catch (Throwable e) {
                // field not present on this Android version
            }
        }
    }
}
