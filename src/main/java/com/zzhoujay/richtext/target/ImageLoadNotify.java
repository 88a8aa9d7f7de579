/*
 * Single-method callback that receives the rich text as a CharSequence.
 */
package com.zzhoujay.richtext.target;

public interface ImageLoadNotify {
    /**
     * 监测图片全部加载完毕
     */
    void done(CharSequence richText);
}
