/*
 * Holds the data for a finished study plan: plan-level text and counts, plus lists of coupons and
 * courses modelled by static nested classes. Field names and types follow the sample shape in the
 * comment above the fields, with nested objects mapped to CouponsBean, its PromoConfigBean, and
 * CoursesBean. State is private and reachable only through getter/setter pairs, which store and
 * return values exactly as given, with no copies, checks or defaults. Only the outer class extends
 * AppEntity; the nested beans are plain classes.
 */
package com.zenlavex.common.entity.studycenter;

import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

public class MyFinishPlanEntity extends AppEntity {


    /**
     * certificateImg : string
     * coupons : [{"endTime":0,"name":"string","playerType":0,"promoConfig":{"advancedMemberOneYear":"string","advancedMemberTwoYear":"string","courseIds":"string","ordinaryMemberHalfYear":"string","ordinaryMemberOneYear":"string","ordinaryMemberTwoYear":"string","promoPrice":0},"state":0,"type":0}]
     * courses : [{"coverUrl":"string","id":0,"introduce":"string","name":"string","playerType":0,"state":0}]
     * finishedDate : string
     * remainDate : string
     * standardCourseNum : 10
     * title : string
     */

    private String certificateImg;
    /**
     * finishedDate and remainDate are kept as Strings, so no date parsing or comparison happens
     * here; their format is whatever the caller supplies.
     */
    private String finishedDate;
    private String remainDate;
    /**
     * standardCourseNum is stored on its own and is never compared with courses.size() in this
     * class.
     */
    private int standardCourseNum;
    private String title;
    /**
     * coupons and courses are null until set; the setters keep the caller's list reference, so
     * later changes to that list show through the getters.
     */
    private List<CouponsBean> coupons;
    private List<CoursesBean> courses;

    public String getCertificateImg() {
        return certificateImg;
    }

    public String getFinishedDate() {
        return finishedDate;
    }

    public String getRemainDate() {
        return remainDate;
    }

    public int getStandardCourseNum() {
        return standardCourseNum;
    }

    public String getTitle() {
        return title;
    }

    public List<CouponsBean> getCoupons() {
        return coupons;
    }

    public List<CoursesBean> getCourses() {
        return courses;
    }

    public void setCertificateImg(String certificateImg) {
        this.certificateImg = certificateImg;
    }

    public void setFinishedDate(String finishedDate) {
        this.finishedDate = finishedDate;
    }

    public void setRemainDate(String remainDate) {
        this.remainDate = remainDate;
    }

    public void setStandardCourseNum(int standardCourseNum) {
        this.standardCourseNum = standardCourseNum;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCoupons(List<CouponsBean> coupons) {
        this.coupons = coupons;
    }

    public void setCourses(List<CoursesBean> courses) {
        this.courses = courses;
    }

    /**
     * Static nested, so it can be created without an instance of MyFinishPlanEntity and keeps no
     * reference to one. Unlike MyPlanInfoEntity.CouponBean, it also carries playerType, so the two
     * coupon types are not interchangeable.
     */
    public static class CouponsBean {
        /**
         * endTime : 0
         * name : string
         * playerType : 0
         * promoConfig : {"advancedMemberOneYear":"string","advancedMemberTwoYear":"string","courseIds":"string","ordinaryMemberHalfYear":"string","ordinaryMemberOneYear":"string","ordinaryMemberTwoYear":"string","promoPrice":0}
         * state : 0
         * type : 0
         */

        private long endTime;
        private String name;
        private int playerType;
        /**
         * promoConfig is a single nested object, not a list, and stays null when unset; callers
         * reading its prices must check for null first.
         */
        private PromoConfigBean promoConfig;
        /**
         * state and type are bare ints with no constants or checks here; unset values read as 0.
         */
        private int state;
        private int type;

        public long getEndTime() {
            return endTime;
        }

        public String getName() {
            return name;
        }

        public int getPlayerType() {
            return playerType;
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

        public void setPlayerType(int playerType) {
            this.playerType = playerType;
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
         * Also static nested, here inside CouponsBean; it is a separate type from
         * MyPlanInfoEntity.CouponBean.PromoConfigBean even though the fields match.
         */
        public static class PromoConfigBean {
            /**
             * advancedMemberOneYear : string
             * advancedMemberTwoYear : string
             * courseIds : string
             * ordinaryMemberHalfYear : string
             * ordinaryMemberOneYear : string
             * ordinaryMemberTwoYear : string
             * promoPrice : 0
             */

            private String advancedMemberOneYear;
            /**
             * The advancedMember and ordinaryMember fields are Strings, not numbers, so any
             * arithmetic on them needs parsing elsewhere.
             */
            private String advancedMemberTwoYear;
            /**
             * courseIds is one String rather than a list of ids; any splitting happens outside
             * this class.
             */
            private String courseIds;
            private String ordinaryMemberHalfYear;
            private String ordinaryMemberOneYear;
            private String ordinaryMemberTwoYear;
            /**
             * promoPrice is a double even though the sample shows 0, so fractional prices are
             * kept.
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

    /**
     * Static nested course entry. MyPlanInfoEntity declares its own CoursesBean with the same
     * fields, but the two are distinct types, so moving data between them means copying field by
     * field.
     */
    public static class CoursesBean {
        /**
         * coverUrl : string
         * id : 0
         * introduce : string
         * name : string
         * playerType : 0
         * state : 0
         */

        private String coverUrl;
        /**
         * id is an int, and nothing here checks it against the ids named in a coupon's courseIds
         * String.
         */
        private int id;
        private String introduce;
        private String name;
        private int playerType;
        /**
         * playerType and state are bare ints; unset values read as 0.
         */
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
}
