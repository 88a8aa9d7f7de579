/*
 * Plain data holder for one item in a multi-type custom plan list, where uiType picks the item's
 * layout. The three-argument constructor leaves imgUrl null, so callers must call setImgUrl when
 * an image is wanted.
 */
package com.zenlavex.studycenter.enity;

public class CustomPlanMultiItemEntity {


    private int uiType;

    private int id;

    private String content;

    private String imgUrl;


    public CustomPlanMultiItemEntity() {
    }


    public String getContent() {
        return content;
    }


    public int getId() {
        return id;
    }


    public String getImgUrl() {
        return imgUrl;
    }


    public int getUiType() {
        return uiType;
    }


    public void setContent(String content) {
        this.content = content;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setUiType(int uiType) {
        this.uiType = uiType;
    }

    /**
     * Sets uiType, id and content only; imgUrl stays null until it is set separately.
     */
    public CustomPlanMultiItemEntity(int uiType, int id, String content) {
        this.uiType = uiType;
        this.id = id;
        this.content = content;
    }
}
