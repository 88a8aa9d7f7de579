/*
 * Holds a regular price and a limited-time promotional price as doubles, plus the promotion's
 * remaining time and end time as longs, each with a plain getter and setter.
 */
package com.zenlavex.startschool.entity;

import com.zenlavex.lib_base.entity.AppEntity;

/**
 * 价格
 */
public class GlobalPriceEntity extends AppEntity {

    private double commonPrice;   // 常规金额
    private double promotionPrice;// 限时优惠金额
    /**
     * Nothing here keeps promotionTime consistent with endTime; setting one leaves the other
     * unchanged.
     */
    private long promotionTime;   // 优惠剩余时间
    private long endTime;         // 优惠截止时间

    public double getCommonPrice() {
        return commonPrice;
    }

    public long getEndTime() {
        return endTime;
    }

    public double getPromotionPrice() {
        return promotionPrice;
    }

    public void setCommonPrice(double commonPrice) {
        this.commonPrice = commonPrice;
    }

    public void setPromotionPrice(double promotionPrice) {
        this.promotionPrice = promotionPrice;
    }

    public void setPromotionTime(long promotionTime) {
        this.promotionTime = promotionTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getPromotionTime() {
        return promotionTime;
    }

}
