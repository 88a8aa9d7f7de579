package com.zzhoujay.richtext.callback;

import com.zzhoujay.richtext.ImageHolder;

/**
 * Lets the caller change an image's holder, such as its width, before it is loaded.
 */
public interface ImageFixCallback {
    /**
     * 回调方法中能更新img的width属性值
     * @param imageHolder image属性包装
     * @param sizeReady 是否只在sizeReady的时候才发起
     */
    void onFix(ImageHolder imageHolder, boolean sizeReady);
}
