/*
 * Holds the display and link data of one entry: a local image resource id or a remote image
 * string, a hint text, an icon, a jump type with its link, a course type and a sign-up link.
 * Unlike most classes here, it does not extend AppEntity.
 */
package com.zenlavex.startschool.entity;

public class SelectOffCourseEntity {
    /**
     * backImgRes is an int resource id and backImg a string; both can be set at once, and nothing
     * here decides which one is used.
     */
    private int backImgRes; //背景图片资源文件
    private String des; //描述信息，提示字样
    private String icon; //背景gif或者背景图片
    /**
     * jumpType and courseType are bare ints; what each value means is settled by the code that
     * reads them, not here.
     */
    private int jumpType; //跳转链接类型
    private String jumpUrl; //跳转链接
    private int courseType; //课程类型
    private String backImg; //背景图片
    private String signUpUrl; //抢座链接


    public void setBackImgRes(int backImgRes) {
        this.backImgRes = backImgRes;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public int getBackImgRes() {
        return backImgRes;
    }

    public String getDes() {
        return des;
    }

    public String getIcon() {
        return icon;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public int getCourseType() {
        return courseType;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public String getBackImg() {
        return backImg;
    }

    public void setBackImg(String backImg) {
        this.backImg = backImg;
    }

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public String getSignUpUrl() {
        return signUpUrl;
    }

    public void setSignUpUrl(String signUpUrl) {
        this.signUpUrl = signUpUrl;
    }
}
