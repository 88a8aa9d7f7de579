/*
 * Holds one course entry with an id, a name and three type strings, plus a haveSelected flag that
 * callers can flip with setHaveSelected. It has no no-arg constructor, so each instance is built
 * through the six-argument constructor.
 */
package com.zenlavex.startschool.entity.bean;

public class AllCourseBean {
    private String id;
    private String name;
    private String courseType;
    private String freeType;
    private String playType;

    private boolean haveSelected;

    /**
     * The arguments run id, name, freeType, courseType, playType, haveSelected, with freeType
     * before courseType, unlike the field order. Swapping those two still compiles, because both
     * are Strings.
     */
    public AllCourseBean(String id, String name, String freeType, String courseType,
                         String playType, boolean haveSelected) {
        this.id = id;
        this.name = name;
        this.freeType = freeType;
        this.courseType = courseType;
        this.playType = playType;
        this.haveSelected = haveSelected;
    }

    public void setPlayType(String playType) {
        this.playType = playType;
    }

    public void setFreeType(String freeType) {
        this.freeType = freeType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getPlayType() {
        return playType;
    }

    public String getFreeType() {
        return freeType;
    }

    public String getCourseType() {
        return courseType;
    }

    public String getId() {
        return id;
    }

    public void setHaveSelected(boolean haveSelected) {
        this.haveSelected = haveSelected;
    }

    public boolean isHaveSelected() {
        return haveSelected;
    }


}
