// Stand-in for RichText's LongClickable (com.zzhoujay.richtext.spans), which LongClickableSpan
// implements: a span that answers a long press.
package com.zzhoujay.richtext.spans;

import android.view.View;

public interface LongClickable {
    /** @return whether the long press was handled */
    boolean onLongClick(View widget);
}
