// Stand-in for RichText (com.zzhoujay.richtext.RichText), written from the app's calls:
// RichText.fromHtml(html)...into(textView) renders the HTML into the TextView.
package com.zzhoujay.richtext;

public class RichText {
    private RichText() {
    }

    public static RichTextConfig fromHtml(String source) {
        return new RichTextConfig(source);
    }
}
