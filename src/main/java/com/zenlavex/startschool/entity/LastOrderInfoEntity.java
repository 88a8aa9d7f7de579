/*
 * Holds the parts of an order record: a member type, a valid period, a PriceInfoBean with one
 * price, and a PromoCodeInfoBean with code data. The fields are plain stored values, and no
 * arithmetic is done between price and promoPrice.
 */
package com.zenlavex.startschool.entity;

import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

/**
 * A reply bean of the older app, as its callers read it.
 */
public class LastOrderInfoEntity extends AppEntity implements java.io.Serializable {
    /**
     * This memberType and the one in PromoCodeInfoBean are independent fields, and nothing here
     * keeps them equal.
     */
    private int memberType;
    private LastOrderInfoEntity.PriceInfoBean priceInfo;
    private LastOrderInfoEntity.PromoCodeInfoBean promoCodeInfo;
    /**
     * An int that reads 0 when never set.
     */
    private int validPeriod;

    public int getMemberType() {
        return memberType;
    }

    public void setMemberType(int memberType) {
        this.memberType = memberType;
    }

    public LastOrderInfoEntity.PriceInfoBean getPriceInfo() {
        return priceInfo;
    }

    public void setPriceInfo(LastOrderInfoEntity.PriceInfoBean priceInfo) {
        this.priceInfo = priceInfo;
    }

    public LastOrderInfoEntity.PromoCodeInfoBean getPromoCodeInfo() {
        return promoCodeInfo;
    }

    public void setPromoCodeInfo(LastOrderInfoEntity.PromoCodeInfoBean promoCodeInfo) {
        this.promoCodeInfo = promoCodeInfo;
    }

    public int getValidPeriod() {
        return validPeriod;
    }

    public void setValidPeriod(int validPeriod) {
        this.validPeriod = validPeriod;
    }

    public static class PriceInfoBean extends AppEntity implements java.io.Serializable {
        /**
         * A primitive double, so an order without a price reads 0.0, the same as a price of zero.
         */
        private double price;

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

    }

    public static class PromoCodeInfoBean extends AppEntity implements java.io.Serializable {
        private int codeType;
        private int memberType;
        /**
         * Null until set, unlike codeType and promoPrice, which read 0 and 0.0 when unset.
         */
        private String promoCode;
        /**
         * Stored apart from PriceInfoBean.price, and this class never compares or subtracts the
         * two.
         */
        private double promoPrice;

        public int getCodeType() {
            return codeType;
        }

        public void setCodeType(int codeType) {
            this.codeType = codeType;
        }

        public int getMemberType() {
            return memberType;
        }

        public void setMemberType(int memberType) {
            this.memberType = memberType;
        }

        public String getPromoCode() {
            return promoCode;
        }

        public void setPromoCode(String promoCode) {
            this.promoCode = promoCode;
        }

        public double getPromoPrice() {
            return promoPrice;
        }

        public void setPromoPrice(double promoPrice) {
            this.promoPrice = promoPrice;
        }

    }
}
