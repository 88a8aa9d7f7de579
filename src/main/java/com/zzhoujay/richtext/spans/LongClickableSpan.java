/*
 * Clickable text span that also takes on the LongClickable contract.
 */
package com.zzhoujay.richtext.spans;

import android.text.style.ClickableSpan;

public abstract class LongClickableSpan extends ClickableSpan implements LongClickable{
}
