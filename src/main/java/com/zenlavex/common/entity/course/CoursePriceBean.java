/*
 * Holds a course's list price, discounted price and a long discount end time, with plain getters
 * and setters. No method compares the prices or checks the end time.
 */
package com.zenlavex.common.entity.course;

/**
 * @课程价格Entity对象
 */

public class CoursePriceBean {

    /**
     * A long that reads 0 when unset.
     */
    public long discountEndTime;
    /**
     * Both prices are doubles, and nothing enforces that the discount is below the full price.
     */
    public double discountPrice;
    public double coursePrice;


    public long getDiscountEndTime() {
        return discountEndTime;
    }

    public void setDiscountEndTime(long discountEndTime) {
        this.discountEndTime = discountEndTime;
    }

    public double getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(double discountPrice) {
        this.discountPrice = discountPrice;
    }

    public double getCoursePrice() {
        return coursePrice;
    }

    public void setCoursePrice(double coursePrice) {
        this.coursePrice = coursePrice;
    }
}
