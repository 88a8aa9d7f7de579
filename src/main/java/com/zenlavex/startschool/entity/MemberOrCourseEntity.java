/*
 * Holds an orderno, a course name, four double price values, a long commonPrice and two long time
 * values as plain fields behind getters and setters. It has no logic of its own, and none of the
 * fields depends on another.
 */
package com.zenlavex.startschool.entity;

import com.zenlavex.lib_base.entity.AppEntity;

public class MemberOrCourseEntity extends AppEntity {
    private String orderno;
    /**
     * The prices are doubles, so sums or comparisons of them carry binary rounding, and they need
     * formatting before they are shown.
     */
    private double price;
    private double discountPrice;
    /**
     * endTime and promotionTime are plain longs; nothing here fixes their unit or epoch, so the
     * code that reads and writes them must agree on one.
     */
    private long endTime;
    private String courseName;
    private double commonFee;

    private double promotionPrice;
    private long promotionTime;

    /**
     * commonPrice is a long while commonFee is a double, so this field holds whole numbers only: a
     * value such as 9.9 can reach it only through a cast, which gives 9.
     */
    private long commonPrice;

    public String getOrderno() {
        return orderno;
    }

    public double getPrice() {
        return price;
    }

    public double getDiscountPrice() {
        return discountPrice;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getCourseName() {
        return courseName;
    }

    public double getCommonFee() {
        return commonFee;
    }

    public long getPromotionTime() {
        return promotionTime;
    }

    public double getPromotionPrice() {
        return promotionPrice;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public void setPromotionPrice(double promotionPrice) {
        this.promotionPrice = promotionPrice;
    }

    public void setPromotionTime(long promotionTime) {
        this.promotionTime = promotionTime;
    }

    public void setCommonFee(double commonFee) {
        this.commonFee = commonFee;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setDiscountPrice(double discountPrice) {
        this.discountPrice = discountPrice;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public long getCommonPrice() {
        return commonPrice;
    }

    public void setCommonPrice(long commonPrice) {
        this.commonPrice = commonPrice;
    }
}
