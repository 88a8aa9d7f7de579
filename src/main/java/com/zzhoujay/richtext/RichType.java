/*
 * Integer constants naming the two source formats, HTML and Markdown.
 */
package com.zzhoujay.richtext;

public @interface RichType {
    int HTML = 0;
    int MARKDOWN = 1;
}
