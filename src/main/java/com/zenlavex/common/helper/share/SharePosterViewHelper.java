/*
 * Gives the poster dialog's selected image URL, which is always null.
 */
package com.zenlavex.common.helper.share;

/**
 * 海报弹窗的选中图片。单张海报（传单海报）的弹窗已经带着海报地址，
 * 页面内没有可选的图片，所以没有选中的地址。
 */
public class SharePosterViewHelper {

    /**
     * The listener is not read; every call returns null.
     */
    public static String getPosterUrl(ShareHelper.OnSharePosterViewListener listener) {
        return null;
    }
}
