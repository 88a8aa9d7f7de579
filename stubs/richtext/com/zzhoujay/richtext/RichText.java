// Stand-in for RichText (com.zzhoujay.richtext.RichText), written from the calls of the app and of
// the older app: RichText.fromHtml(html)...into(textView) renders the HTML into the TextView.
package com.zzhoujay.richtext;

public class RichText {

    /** Told once the text is set. */
    public interface LoadListener {
        void loadComplete();
    }

    private RichText() {
    }

    public static RichTextConfig fromHtml(String source) {
        return new RichTextConfig(source);
    }
}
