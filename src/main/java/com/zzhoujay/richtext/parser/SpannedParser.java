/*
 * Turns source text into a Spanned, resolving images through the given ImageGetter.
 */
package com.zzhoujay.richtext.parser;

import android.text.Html;
import android.text.Spanned;

public interface SpannedParser {
    Spanned parse(String source, Html.ImageGetter imageGetter);
}
