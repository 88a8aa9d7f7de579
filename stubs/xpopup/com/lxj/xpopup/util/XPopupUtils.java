// Stand-in for XPopup's XPopupUtils (com.lxj.xpopup.util), with the helpers the app calls.
package com.lxj.xpopup.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class XPopupUtils {
    private XPopupUtils() {
    }

    public static int getWindowWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Once measured, caps the width and height of the content's own view (its first child, or the
     * content itself when it has none) at maxWidth and maxHeight (0 or less: no cap).
     */
    public static void applyPopupSize(final ViewGroup content, final int maxWidth, final int maxHeight) {
        if (content == null) {
            return;
        }
        content.post(() -> {
            View target = content.getChildCount() > 0 ? content.getChildAt(0) : content;
            ViewGroup.LayoutParams params = target.getLayoutParams();
            if (params == null) {
                return;
            }
            boolean changed = false;
            if (maxWidth > 0 && target.getMeasuredWidth() > maxWidth) {
                params.width = maxWidth;
                changed = true;
            }
            if (maxHeight > 0 && target.getMeasuredHeight() > maxHeight) {
                params.height = maxHeight;
                changed = true;
            }
            if (changed) {
                target.setLayoutParams(params);
            }
        });
    }
}
