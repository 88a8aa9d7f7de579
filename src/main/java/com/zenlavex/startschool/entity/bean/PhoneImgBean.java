/*
 * Holds a single int image resource id, which is 0 until setImgResId is called.
 */
package com.zenlavex.startschool.entity.bean;

public class PhoneImgBean {
    private int imgResId; //图片资源文件

    public void setImgResId(int imgResId) {
        this.imgResId = imgResId;
    }

    public int getImgResId() {
        return imgResId;
    }
}
