/*
 * Holds one coupon as a flat record of an id, texts, time strings, a state code and a type code,
 * plus a nested PromoConfigBean with per-course and per-membership-term values and a local
 * selection flag. Getters and setters only read and write their own field. The exceptions are the
 * five membership-term getters in PromoConfigBean, which turn a null or empty value into "0" so
 * callers always get a numeric string back.
 */
package com.zenlavex.common.entity.user;

import android.text.TextUtils;

import com.zenlavex.lib_base.entity.AppEntity;

public class MyCouponEntity extends AppEntity {
    /** 优惠券id */
    private int id;

    /**
     * Status code of the coupon; this class stores it but never interprets its values.
     */
    private int state;

    /** 名称 */
    private String name;

    private String describe;

    /** 起始时间 */
    private String beginTime;

    /** 截止时间 */
    private String endTime;

    /** 优惠码 */
    private String promoCode;

    private int type; //优惠券类型

    private PromoConfigBean promoConfig;

    /**
     * Defaults to false and changes only through setSelected; no other field affects it.
     */
    private boolean isSelected;

    public String getBeginTime() {
        return beginTime;
    }

    public String getDescribe() {
        return describe;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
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

    public boolean isSelected() {
        return isSelected;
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

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public void setPromoConfig(PromoConfigBean promoConfig) {
        this.promoConfig = promoConfig;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Nested config that, unlike the outer class, does not extend AppEntity; courseIds is a single
     * string, and promoPrice is a double that reads as 0.0 when never set.
     */
    public static class PromoConfigBean {
        /** 课程id */
        private String courseIds;

        /** 优惠券立减金额 或 折扣 */
        private double promoPrice;

        private String advancedMemberOneYear;

        private String advancedMemberTwoYear;

        private String ordinaryMemberOneYear;

        private String ordinaryMemberTwoYear;

        private String ordinaryMemberHalfYear;

        /**
         * TextUtils.isEmpty is true for both null and "", so an unset or blank value comes back as
         * "0"; a stored value such as "199" is returned unchanged. The other four membership-term
         * getters below follow the same rule.
         */
        public String getAdvancedMemberOneYear() {
            return TextUtils.isEmpty(advancedMemberOneYear) ? "0" : advancedMemberOneYear;
        }

        public String getAdvancedMemberTwoYear() {
            return TextUtils.isEmpty(advancedMemberTwoYear) ? "0" : advancedMemberTwoYear;
        }

        /**
         * Unlike the membership-term getters, this one has no fallback and may return null.
         */
        public String getCourseIds() {
            return courseIds;
        }

        public String getOrdinaryMemberHalfYear() {
            return TextUtils.isEmpty(ordinaryMemberHalfYear) ? "0" : ordinaryMemberHalfYear;
        }

        public String getOrdinaryMemberOneYear() {
            return TextUtils.isEmpty(ordinaryMemberOneYear) ? "0" : ordinaryMemberOneYear;
        }

        public String getOrdinaryMemberTwoYear() {
            return TextUtils.isEmpty(ordinaryMemberTwoYear) ? "0" : ordinaryMemberTwoYear;
        }

        public double getPromoPrice() {
            return promoPrice;
        }

        public void setAdvancedMemberOneYear(String advancedMemberOneYear) {
            this.advancedMemberOneYear = advancedMemberOneYear;
        }

        public void setAdvancedMemberTwoYear(String advancedMemberTwoYear) {
            this.advancedMemberTwoYear = advancedMemberTwoYear;
        }

        public void setCourseIds(String courseIds) {
            this.courseIds = courseIds;
        }

        public void setOrdinaryMemberHalfYear(String ordinaryMemberHalfYear) {
            this.ordinaryMemberHalfYear = ordinaryMemberHalfYear;
        }

        public void setOrdinaryMemberOneYear(String ordinaryMemberOneYear) {
            this.ordinaryMemberOneYear = ordinaryMemberOneYear;
        }

        public void setOrdinaryMemberTwoYear(String ordinaryMemberTwoYear) {
            this.ordinaryMemberTwoYear = ordinaryMemberTwoYear;
        }

        public void setPromoPrice(double promoPrice) {
            this.promoPrice = promoPrice;
        }
    }
}
