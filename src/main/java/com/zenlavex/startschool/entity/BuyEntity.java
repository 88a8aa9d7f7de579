/*
 * Holds purchase details as plain data on top of AppEntity: a member type, a code type and a
 * limited-time promotional price, each with a getter and setter that store and return the value
 * without checks.
 */
package com.zenlavex.startschool.entity;

import com.zenlavex.lib_base.entity.AppEntity;

/**
 * 购买详情
 */
public class BuyEntity extends AppEntity {

    private int memberType; // 会员类型
    private int codeType;
    private double promoPrice;// 限时优惠金额

    public double getPromoPrice() {
        return promoPrice;
    }

    public int getMemberType() {
        return memberType;
    }

    public int getCodeType() {
        return codeType;
    }

    public void setMemberType(int memberType) {
        this.memberType = memberType;
    }

    public void setCodeType(int codeType) {
        this.codeType = codeType;
    }

    public void setPromoPrice(double promoPrice) {
        this.promoPrice = promoPrice;
    }
}
