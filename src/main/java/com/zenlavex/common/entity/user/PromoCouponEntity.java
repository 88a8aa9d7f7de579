/*
 * Holds one promotional coupon offer: time strings, a name and description, counts such as number
 * and maxGetNum, and codes for how it is obtained, its owner, state and type. It also has a nested
 * PromoConfigBean with per-course and per-membership-term amounts. Every method only gets or sets
 * a single field, so no rule such as a count limit or begin-before-end order is checked here.
 */
package com.zenlavex.common.entity.user;

import com.zenlavex.lib_base.entity.AppEntity;

public class PromoCouponEntity extends AppEntity {

    private String beginTime;
    private String describe;
    private String endTime;
    /**
     * getWay is an int code whose getter is named getGetWay; this class does not map its values to
     * meanings.
     */
    private int getWay;
    /**
     * maxGetNum and number are stored separately; nothing here compares them or keeps either
     * non-negative.
     */
    private int maxGetNum;
    private String name;
    private int number;
    /**
     * parentId is a String, so compare it with equals rather than ==.
     */
    private String parentId;
    private String promoCode;
    private int owner;
    private int state;
    private int type;
    /**
     * Stays null until setPromoConfig is called, so check getPromoConfig() before dereferencing
     * it.
     */
    private PromoConfigBean promoConfig;

    public String getBeginTime() {
        return beginTime;
    }

    public String getDescribe() {
        return describe;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getGetWay() {
        return getWay;
    }

    public int getMaxGetNum() {
        return maxGetNum;
    }

    public String getName() {
        return name;
    }

    public int getNumber() {
        return number;
    }

    public int getOwner() {
        return owner;
    }

    public String getParentId() {
        return parentId;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public PromoConfigBean getPromoConfig() {
        return promoConfig;
    }

    public int getState() {
        return state;
    }

    public int getType() {
        return type;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setGetWay(int getWay) {
        this.getWay = getWay;
    }

    public void setMaxGetNum(int maxGetNum) {
        this.maxGetNum = maxGetNum;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setOwner(int owner) {
        this.owner = owner;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public void setPromoConfig(PromoConfigBean promoConfig) {
        this.promoConfig = promoConfig;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Same field names as MyCouponEntity.PromoConfigBean, but with the types swapped: the
     * membership-term values are doubles that read as 0.0 when unset, and promoPrice is a String
     * that stays null with no "0" fallback. Code that copies between the two classes has to
     * convert each field.
     */
    public static class PromoConfigBean {

        private String courseIds;
        private double advancedMemberOneYear;
        private double advancedMemberTwoYear;
        private double ordinaryMemberOneYear;
        private double ordinaryMemberTwoYear;
        private double ordinaryMemberHalfYear;
        /**
         * Returned exactly as stored; a caller that needs a number must parse it and handle null.
         */
        private String promoPrice;

        public double getAdvancedMemberOneYear() {
            return advancedMemberOneYear;
        }

        public double getAdvancedMemberTwoYear() {
            return advancedMemberTwoYear;
        }

        public String getCourseIds() {
            return courseIds;
        }

        public double getOrdinaryMemberHalfYear() {
            return ordinaryMemberHalfYear;
        }

        public double getOrdinaryMemberOneYear() {
            return ordinaryMemberOneYear;
        }

        public double getOrdinaryMemberTwoYear() {
            return ordinaryMemberTwoYear;
        }

        public String getPromoPrice() {
            return promoPrice;
        }

        public void setAdvancedMemberOneYear(double advancedMemberOneYear) {
            this.advancedMemberOneYear = advancedMemberOneYear;
        }

        public void setAdvancedMemberTwoYear(double advancedMemberTwoYear) {
            this.advancedMemberTwoYear = advancedMemberTwoYear;
        }

        public void setCourseIds(String courseIds) {
            this.courseIds = courseIds;
        }

        public void setOrdinaryMemberHalfYear(double ordinaryMemberHalfYear) {
            this.ordinaryMemberHalfYear = ordinaryMemberHalfYear;
        }

        public void setOrdinaryMemberOneYear(double ordinaryMemberOneYear) {
            this.ordinaryMemberOneYear = ordinaryMemberOneYear;
        }

        public void setOrdinaryMemberTwoYear(double ordinaryMemberTwoYear) {
            this.ordinaryMemberTwoYear = ordinaryMemberTwoYear;
        }

        public void setPromoPrice(String promoPrice) {
            this.promoPrice = promoPrice;
        }
    }
}
