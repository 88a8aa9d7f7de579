/*
 * Holds the details of one study plan: plan-level text, counters and ids, plus lists of courses
 * and coupons modelled by the static nested classes CoursesBean and CouponBean, the latter holding
 * its own PromoConfigBean. The fields follow the sample shapes in the comments above them. Private
 * state is exposed only through getter/setter pairs that store and return values unchanged, with
 * no validation or derived values. Compared with MyFinishPlanEntity, it keeps remainDays as an int
 * where that class has a String remainDate, and it adds guide, shareImage, status, finishedPlaner,
 * couponAmount and planLogId.
 */
package com.zenlavex.common.entity.studycenter;

import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

public class MyPlanInfoEntity extends AppEntity {


    /**
     * courses : [{"coverUrl":"string","id":0,"introduce":"string","name":"string","playerType":0,"state":0}]
     * coupons : [{"endTime":0,"name":"string","promoConfig":{"advancedMemberOneYear":"string","advancedMemberTwoYear":"string","courseIds":"string","ordinaryMemberHalfYear":"string","ordinaryMemberOneYear":"string","ordinaryMemberTwoYear":"string","promoPrice":0},"state":0,"type":0}]
     * title : string
     * guide : string
     * shareImage : string
     * status : 0
     * finishedPlaner : 0
     * standardCourseNum : 0
     * remainDays : 0
     * certificateImg : string
     * couponAmount : 0.0
     * planLogId : 0
     */

    private String title;
    /**
     * guide and shareImage are plain Strings; this class neither loads nor checks them.
     */
    private String guide;
    private String shareImage;
    /**
     * status is a bare int with no constants or checks here; an unset value reads as 0.
     */
    private int status;
    /**
     * finishedPlaner is an int stored as given; nothing here derives it from courses or compares
     * it with standardCourseNum.
     */
    private int finishedPlaner;
    private int standardCourseNum;
    /**
     * remainDays is an int, whereas MyFinishPlanEntity keeps remainDate as a String, so code
     * moving data between the two needs its own conversion.
     */
    private int remainDays;
    private String certificateImg;
    /**
     * couponAmount is stored on its own as a double; it is not summed from the coupons list or
     * from their promoPrice values, so the two can disagree.
     */
    private double couponAmount;
    private int planLogId;
    /**
     * coverUrl : string
     * id : 0
     * introduce : string
     * name : string
     * playerType : 0
     * state : 0
     */

    private List<CoursesBean> courses;
    /**
     * endTime : 0
     * name : string
     * promoConfig : {"advancedMemberOneYear":"string","advancedMemberTwoYear":"string","courseIds":"string","ordinaryMemberHalfYear":"string","ordinaryMemberOneYear":"string","ordinaryMemberTwoYear":"string","promoPrice":0}
     * state : 0
     * type : 0
     */

    private List<CouponBean> coupons;

    public String getTitle() {
        return title;
    }

    public String getGuide() {
        return guide;
    }

    public String getShareImage() {
        return shareImage;
    }

    public int getStatus() {
        return status;
    }

    public int getFinishedPlaner() {
        return finishedPlaner;
    }

    public int getStandardCourseNum() {
        return standardCourseNum;
    }

    public int getRemainDays() {
        return remainDays;
    }

    public String getCertificateImg() {
        return certificateImg;
    }

    public double getCouponAmount() {
        return couponAmount;
    }

    public int getPlanLogId() {
        return planLogId;
    }

    /**
     * Returns the stored list reference itself, or null if it was never set; changes made through
     * it alter this entity's data.
     */
    public List<CoursesBean> getCourses() {
        return courses;
    }

    public List<CouponBean> getCoupons() {
        return coupons;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setGuide(String guide) {
        this.guide = guide;
    }

    public void setShareImage(String shareImage) {
        this.shareImage = shareImage;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setFinishedPlaner(int finishedPlaner) {
        this.finishedPlaner = finishedPlaner;
    }

    public void setStandardCourseNum(int standardCourseNum) {
        this.standardCourseNum = standardCourseNum;
    }

    public void setRemainDays(int remainDays) {
        this.remainDays = remainDays;
    }

    public void setCertificateImg(String certificateImg) {
        this.certificateImg = certificateImg;
    }

    public void setCouponAmount(double couponAmount) {
        this.couponAmount = couponAmount;
    }

    public void setPlanLogId(int planLogId) {
        this.planLogId = planLogId;
    }

    public void setCourses(List<CoursesBean> courses) {
        this.courses = courses;
    }

    /**
     * setCoupons keeps the caller's list rather than copying it, so later edits to that list show
     * through getCoupons.
     */
    public void setCoupons(List<CouponBean> coupons) {
        this.coupons = coupons;
    }

    /**
     * Static nested and separate from MyFinishPlanEntity.CoursesBean, even though the fields
     * match, so neither can be assigned to the other.
     */
    public static class CoursesBean {
        private String coverUrl;
        /**
         * id is an int; nothing here checks it against the ids listed in a coupon's courseIds
         * String.
         */
        private int id;
        private String introduce;
        private String name;
        /**
         * playerType and state are bare ints with no checks; unset values read as 0.
         */
        private int playerType;
        private int state;

        public String getCoverUrl() {
            return coverUrl;
        }

        public int getId() {
            return id;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getName() {
            return name;
        }

        public int getPlayerType() {
            return playerType;
        }

        public int getState() {
            return state;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPlayerType(int playerType) {
            this.playerType = playerType;
        }

        public void setState(int state) {
            this.state = state;
        }
    }

    /**
     * Static nested coupon entry; unlike MyFinishPlanEntity.CouponsBean, it has no playerType
     * field.
     */
    public static class CouponBean {
        /**
         * endTime is a long stored as given; nothing here converts it or compares it with the
         * current time.
         */
        private long endTime;
        private String name;
        /**
         * advancedMemberOneYear : string
         * advancedMemberTwoYear : string
         * courseIds : string
         * ordinaryMemberHalfYear : string
         * ordinaryMemberOneYear : string
         * ordinaryMemberTwoYear : string
         * promoPrice : 0
         */

        private PromoConfigBean promoConfig;
        /**
         * state and type are bare ints; an unset value reads as 0.
         */
        private int state;
        private int type;

        public long getEndTime() {
            return endTime;
        }

        public String getName() {
            return name;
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

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setName(String name) {
            this.name = name;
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
         * Nested one level deeper than the coupon; it is a separate type from
         * MyFinishPlanEntity.CouponsBean.PromoConfigBean despite the matching fields.
         */
        public static class PromoConfigBean {
            /**
             * The advancedMember and ordinaryMember values are Strings, so any arithmetic on them
             * needs parsing elsewhere.
             */
            private String advancedMemberOneYear;
            private String advancedMemberTwoYear;
            /**
             * courseIds is one String rather than a list; splitting it happens outside this class.
             */
            private String courseIds;
            private String ordinaryMemberHalfYear;
            private String ordinaryMemberOneYear;
            private String ordinaryMemberTwoYear;
            /**
             * promoPrice is a double, so fractional amounts are kept.
             */
            private double promoPrice;

            public String getAdvancedMemberOneYear() {
                return advancedMemberOneYear;
            }

            public String getAdvancedMemberTwoYear() {
                return advancedMemberTwoYear;
            }

            public String getCourseIds() {
                return courseIds;
            }

            public String getOrdinaryMemberHalfYear() {
                return ordinaryMemberHalfYear;
            }

            public String getOrdinaryMemberOneYear() {
                return ordinaryMemberOneYear;
            }

            public String getOrdinaryMemberTwoYear() {
                return ordinaryMemberTwoYear;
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
}
