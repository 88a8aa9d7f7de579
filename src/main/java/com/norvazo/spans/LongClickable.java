package com.norvazo.spans;

import android.view.View;

/**
 * A span that answers a long press.
 */
public interface LongClickable {
    /** @return whether the long press was handled */
    boolean onLongClick(View widget);
}
