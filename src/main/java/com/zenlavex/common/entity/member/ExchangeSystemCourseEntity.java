/*
 * Holds one course record of nine flat fields plus a nested ImageInfo bean, each with a getter and
 * setter that store and return values unchanged. The image data is a separate object, so imageInfo
 * can be null even when courseImage is set. Readers must therefore check it before reading its
 * width or height.
 */
package com.zenlavex.common.entity.member;

import com.zenlavex.lib_base.entity.AppEntity;

/**
 * 会员兑换系统课实体类
 */

public class ExchangeSystemCourseEntity extends AppEntity {

    private String courseName;
    private int state;
    private String courseImage;
    private String courseUrl;
    /**
     * Because the field name starts with "is", the boolean accessor becomes isIsOfflineCourse and
     * the setter setIsOfflineCourse, giving the bean property name isOfflineCourse; renaming the
     * field or either method on its own breaks that pairing.
     */
    private boolean isOfflineCourse;
    private String shortDesc;
    private int pcode1;
    /**
     * A single String, not a list; this class does no splitting into separate cities.
     */
    private String citys;
    private String pageUrl;
    private ImageInfo imageInfo;

    public String getCitys() {
        return citys;
    }

    public String getCourseImage() {
        return courseImage;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseUrl() {
        return courseUrl;
    }

    public ImageInfo getImageInfo() {
        return imageInfo;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public int getPcode1() {
        return pcode1;
    }

    public String getShortDesc() {
        return shortDesc;
    }

    public int getState() {
        return state;
    }

    public boolean isIsOfflineCourse() {
        return isOfflineCourse;
    }

    public void setCitys(String citys) {
        this.citys = citys;
    }

    public void setCourseImage(String courseImage) {
        this.courseImage = courseImage;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCourseUrl(String courseUrl) {
        this.courseUrl = courseUrl;
    }

    public void setImageInfo(ImageInfo imageInfo) {
        this.imageInfo = imageInfo;
    }

    public void setIsOfflineCourse(boolean isOfflineCourse) {
        this.isOfflineCourse = isOfflineCourse;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public void setPcode1(int pcode1) {
        this.pcode1 = pcode1;
    }

    public void setShortDesc(String shortDesc) {
        this.shortDesc = shortDesc;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Five plain image fields; width, height and size are ints that default to 0 when never set,
     * so a caller that divides by width or height must guard against 0.
     */
    public static class ImageInfo {

        /**
         * format and colorModel sit beside the numbers as unchecked strings; any value, including
         * null, is kept.
         */
        private int width;
        private String format;
        private String colorModel;
        private int height;
        private int size;

        public String getColorModel() {
            return colorModel;
        }

        public String getFormat() {
            return format;
        }

        public int getHeight() {
            return height;
        }

        public int getSize() {
            return size;
        }

        public int getWidth() {
            return width;
        }

        public void setColorModel(String colorModel) {
            this.colorModel = colorModel;
        }

        public void setFormat(String format) {
            this.format = format;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }
}
