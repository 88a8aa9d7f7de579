// Stand-in for RichText's OnUrlClickListener (com.zzhoujay.richtext.callback): a tap on a link in
// the rendered text.
package com.zzhoujay.richtext.callback;

public interface OnUrlClickListener {
    /** @return true if the tap is handled here; false lets the link open as a plain link does */
    boolean urlClicked(String url);
}
