/*
 * Carries app-wide settings as plain data: a study-data link with its password, grade tags, an app
 * version, the member price table and a city name. The price table splits into advanced plans for
 * one and two years and ordinary plans for half a year, one year and two years. Every plan stores
 * its price, renewal price, discount price and gift time as Strings. Plan classes with the same
 * simple name under AdvancedMemberBean and OrdinaryMemberBean are different types, so imports must
 * name the outer class. Accessors only store and return, and unset fields are null.
 */
package com.zenlavex.startschool.entity;

import com.zenlavex.lib_base.entity.AppEntity;

public class GlobalEntity extends AppEntity {

    /**
     * Null when never set. getStudyData returns the held bean, so changes made to it are seen
     * through this entity.
     */
    private StudyDataBean studyData;
    /**
     * A single String; any splitting into separate tags is left to callers.
     */
    private String gradeTags;
    /**
     * Kept as a String, so comparing versions needs parsing: plain String comparison orders "10"
     * before "9".
     */
    private String appVersion;
    /**
     * Null when never set; reaching a price means checking each level of the nested beans for
     * null.
     */
    private MemberPriceBean memberPrice;
    private String ipCity;


    public MemberPriceBean getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(MemberPriceBean memberPrice) {
        this.memberPrice = memberPrice;
    }

    public String getGradeTags() {
        return gradeTags;
    }

    public void setGradeTags(String gradeTags) {
        this.gradeTags = gradeTags;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public StudyDataBean getStudyData() {
        return studyData;
    }

    public void setStudyData(StudyDataBean studyData) {
        this.studyData = studyData;
    }

    public String getIpCity() {
        return ipCity;
    }

    public void setIpCity(String ipCity) {
        this.ipCity = ipCity;
    }

    public static class StudyDataBean extends AppEntity {

        private String url;
        /**
         * Held as a plain String and returned unchanged by getPassword.
         */
        private String password;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }
    }

    /**
     * Holds one AdvancedMemberBean and one OrdinaryMemberBean, and either may be null. Reach a
     * plan through getMemberPrice(), then getAdvancedMember() or getOrdinaryMember(), checking
     * each step for null.
     */
    public static class MemberPriceBean extends AppEntity {

        private AdvancedMemberBean advancedMember;
        private OrdinaryMemberBean ordinaryMember;

        public OrdinaryMemberBean getOrdinaryMember() {
            return ordinaryMember;
        }

        public void setOrdinaryMember(OrdinaryMemberBean ordinaryMember) {
            this.ordinaryMember = ordinaryMember;
        }

        public AdvancedMemberBean getAdvancedMember() {
            return advancedMember;
        }

        public void setAdvancedMember(AdvancedMemberBean advancedMember) {
            this.advancedMember = advancedMember;
        }

        /**
         * Offers one-year and two-year plans only; unlike OrdinaryMemberBean, it has no half-year
         * plan.
         */
        public static class AdvancedMemberBean extends AppEntity {

            private OneYearBean oneYear;
            private TwoYearBean twoYear;

            public OneYearBean getOneYear() {
                return oneYear;
            }

            public void setOneYear(OneYearBean oneYear) {
                this.oneYear = oneYear;
            }

            public TwoYearBean getTwoYear() {
                return twoYear;
            }

            public void setTwoYear(TwoYearBean twoYear) {
                this.twoYear = twoYear;
            }

            public static class OneYearBean extends AppEntity {

                /**
                 * All four plan fields are Strings, unlike the double prices in BuyEntity and
                 * GlobalPriceEntity. Any arithmetic needs a parse such as Double.parseDouble,
                 * which throws on null or non-numeric text.
                 */
                private String discountPrice;
                private String renewalPrice;
                private String price;
                /**
                 * giftTime is also a String; this class fixes no unit or format for it.
                 */
                private String giftTime;

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public String getRenewalPrice() {
                    return renewalPrice;
                }

                public void setRenewalPrice(String renewalPrice) {
                    this.renewalPrice = renewalPrice;
                }

                public String getDiscountPrice() {
                    return discountPrice;
                }

                public void setDiscountPrice(String discountPrice) {
                    this.discountPrice = discountPrice;
                }

                public String getGiftTime() {
                    return giftTime;
                }

                public void setGiftTime(String giftTime) {
                    this.giftTime = giftTime;
                }
            }

            /**
             * Same four fields as OneYearBean above but a separate class, so a two-year plan
             * cannot be stored where a one-year plan is expected.
             */
            public static class TwoYearBean extends AppEntity {

                private String discountPrice;
                private String renewalPrice;
                private String price;
                private String giftTime;

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public String getRenewalPrice() {
                    return renewalPrice;
                }

                public void setRenewalPrice(String renewalPrice) {
                    this.renewalPrice = renewalPrice;
                }

                public String getDiscountPrice() {
                    return discountPrice;
                }

                public void setDiscountPrice(String discountPrice) {
                    this.discountPrice = discountPrice;
                }

                public String getGiftTime() {
                    return giftTime;
                }

                public void setGiftTime(String giftTime) {
                    this.giftTime = giftTime;
                }
            }
        }

        /**
         * Adds a half-year plan to the one-year and two-year plans; each of the three may be null.
         */
        public static class OrdinaryMemberBean extends AppEntity {

            private HalfYearBean halfYear;
            private OneYearBean oneYear;
            private TwoYearBean twoYear;

            public HalfYearBean getHalfYear() {
                return halfYear;
            }

            public void setHalfYear(HalfYearBean halfYear) {
                this.halfYear = halfYear;
            }

            public OneYearBean getOneYear() {
                return oneYear;
            }

            public void setOneYear(OneYearBean oneYear) {
                this.oneYear = oneYear;
            }

            public TwoYearBean getTwoYear() {
                return twoYear;
            }

            public void setTwoYear(TwoYearBean twoYear) {
                this.twoYear = twoYear;
            }

            /**
             * Same field set as the other plan classes; the getters return the strings unchanged,
             * including null.
             */
            public static class HalfYearBean extends AppEntity {

                private String discountPrice;
                private String renewalPrice;
                private String price;
                private String giftTime;

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public String getRenewalPrice() {
                    return renewalPrice;
                }

                public void setRenewalPrice(String renewalPrice) {
                    this.renewalPrice = renewalPrice;
                }

                public String getDiscountPrice() {
                    return discountPrice;
                }

                public void setDiscountPrice(String discountPrice) {
                    this.discountPrice = discountPrice;
                }

                public String getGiftTime() {
                    return giftTime;
                }

                public void setGiftTime(String giftTime) {
                    this.giftTime = giftTime;
                }
            }

            /**
             * Distinct from AdvancedMemberBean.OneYearBean despite the same name and fields; refer
             * to it as OrdinaryMemberBean.OneYearBean when both are in use.
             */
            public static class OneYearBean extends AppEntity {

                private String discountPrice;
                private String renewalPrice;
                private String price;
                private String giftTime;

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public String getRenewalPrice() {
                    return renewalPrice;
                }

                public void setRenewalPrice(String renewalPrice) {
                    this.renewalPrice = renewalPrice;
                }

                public String getDiscountPrice() {
                    return discountPrice;
                }

                public void setDiscountPrice(String discountPrice) {
                    this.discountPrice = discountPrice;
                }

                public String getGiftTime() {
                    return giftTime;
                }

                public void setGiftTime(String giftTime) {
                    this.giftTime = giftTime;
                }
            }

            /**
             * Likewise distinct from AdvancedMemberBean.TwoYearBean, so values must be copied
             * field by field to move between them.
             */
            public static class TwoYearBean extends AppEntity {

                private String discountPrice;
                private String renewalPrice;
                private String price;
                private String giftTime;

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public String getRenewalPrice() {
                    return renewalPrice;
                }

                public void setRenewalPrice(String renewalPrice) {
                    this.renewalPrice = renewalPrice;
                }

                public String getDiscountPrice() {
                    return discountPrice;
                }

                public void setDiscountPrice(String discountPrice) {
                    this.discountPrice = discountPrice;
                }

                public String getGiftTime() {
                    return giftTime;
                }

                public void setGiftTime(String giftTime) {
                    this.giftTime = giftTime;
                }
            }
        }
    }
}
