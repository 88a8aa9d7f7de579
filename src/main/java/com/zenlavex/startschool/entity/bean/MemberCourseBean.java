/*
 * Carries an int id, a subId, an int imgDrawable and a des string, all set together in the
 * constructor and changeable later through the setters.
 */
package com.zenlavex.startschool.entity.bean;

public class MemberCourseBean {
    private int id;
    private int subId;
    private int imgDrawable;
    private String des;

    /**
     * This is the only constructor, so each instance gets all four values here.
     */
    public MemberCourseBean(int id, int subId, int imgDrawable, String des) {
        this.id = id;
        this.subId = subId;
        this.imgDrawable = imgDrawable;
        this.des = des;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgDrawable(int imgDrawable) {
        this.imgDrawable = imgDrawable;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public int getId() {
        return id;
    }

    public int getImgDrawable() {
        return imgDrawable;
    }

    public String getDes() {
        return des;
    }

    public int getSubId() {
        return subId;
    }

    public void setSubId(int subId) {
        this.subId = subId;
    }
}
