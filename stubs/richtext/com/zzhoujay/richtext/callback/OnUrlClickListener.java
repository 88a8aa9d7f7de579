// Stand-in for RichText's OnUrlClickListener (com.zzhoujay.richtext.callback): a tap on a link in
// the rendered text; the app's name for OnURLClickListener (the older app's), which urlClick takes.
package com.zzhoujay.richtext.callback;

public interface OnUrlClickListener extends OnURLClickListener {
    /** @return true if the tap is handled here; false lets the link open as a plain link does */
    boolean urlClicked(String url);
}
