/*
 * Callback that receives one selected image as a path String.
 */
package com.zenlavex.startschool.listener;

public interface ImageSelectCallBack {
    void callBackImg(String imgPath);
}
