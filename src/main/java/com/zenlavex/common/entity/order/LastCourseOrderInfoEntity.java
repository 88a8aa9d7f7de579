/*
 * Describes one course order as a tree of plain data holders. The outer entity holds order-level
 * numbers plus references to five nested beans: course details, three named amounts, a price
 * table, the user and a promo code. Every getter returns its field unchanged and every setter
 * stores its argument without checks, so nothing here computes, validates or relates one price to
 * another. Nested objects stay null until their setter runs, so check getCourseInfo(),
 * getPriceInfo() and the others before dereferencing them.
 */
package com.zenlavex.common.entity.order;

import com.zenlavex.lib_base.entity.AppEntity;

public class LastCourseOrderInfoEntity extends AppEntity {

    /**
     * Null until setCourseInfo is called. The getter hands back the same object it stores, so
     * edits made to that object change this order's data.
     */
    private CourseInfoBean courseInfo;
    /**
     * A whole-number point value kept apart from PriceInfoBean.taxPrice. Neither is derived from
     * the other here, so both must be set if both are shown.
     */
    private int courseTaxPoint;
    /**
     * Held as a binary double, so an amount such as 19.9 is stored as the nearest representable
     * value. Round it to two places, which gives 19.90, when showing or comparing it.
     */
    private double groupPrice;
    private HuabeiInfoBean huabeiInfo;
    /**
     * Declared int, so unlike the double prices it holds no fraction. Casting 9.5 to int before
     * calling setMyStudyPrice truncates it to 9.
     */
    private int myStudyPrice;
    private PriceInfoBean priceInfo;
    private PromoCodeInfoBean promoCodeInfo;
    private UserBean user;
    /**
     * A long whose unit is not fixed by this class. It is stored independently of
     * CourseInfoBean.validityTime and validityDay.
     */
    private long validPeriodEndTime;

    public CourseInfoBean getCourseInfo() {
        return courseInfo;
    }

    public int getCourseTaxPoint() {
        return courseTaxPoint;
    }

    public double getGroupPrice() {
        return groupPrice;
    }

    public HuabeiInfoBean getHuabeiInfo() {
        return huabeiInfo;
    }

    public int getMyStudyPrice() {
        return myStudyPrice;
    }

    public PriceInfoBean getPriceInfo() {
        return priceInfo;
    }

    public PromoCodeInfoBean getPromoCodeInfo() {
        return promoCodeInfo;
    }

    public UserBean getUser() {
        return user;
    }

    public long getValidPeriodEndTime() {
        return validPeriodEndTime;
    }

    public void setCourseInfo(CourseInfoBean courseInfo) {
        this.courseInfo = courseInfo;
    }

    public void setCourseTaxPoint(int courseTaxPoint) {
        this.courseTaxPoint = courseTaxPoint;
    }

    public void setGroupPrice(double groupPrice) {
        this.groupPrice = groupPrice;
    }

    public void setHuabeiInfo(HuabeiInfoBean huabeiInfo) {
        this.huabeiInfo = huabeiInfo;
    }

    public void setMyStudyPrice(int myStudyPrice) {
        this.myStudyPrice = myStudyPrice;
    }

    public void setPriceInfo(PriceInfoBean priceInfo) {
        this.priceInfo = priceInfo;
    }

    public void setPromoCodeInfo(PromoCodeInfoBean promoCodeInfo) {
        this.promoCodeInfo = promoCodeInfo;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public void setValidPeriodEndTime(long validPeriodEndTime) {
        this.validPeriodEndTime = validPeriodEndTime;
    }

    /**
     * validityDay (int) and validityTime (long) are separate fields, and setting one leaves the
     * other unchanged.
     */
    public static class CourseInfoBean {

        private String coverUrl;
        private String name;
        private String tutorName;
        private int validityDay;
        private long validityTime;

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getName() {
            return name;
        }

        public String getTutorName() {
            return tutorName;
        }

        public int getValidityDay() {
            return validityDay;
        }

        public long getValidityTime() {
            return validityTime;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTutorName(String tutorName) {
            this.tutorName = tutorName;
        }

        public void setValidityDay(int validityDay) {
            this.validityDay = validityDay;
        }

        public void setValidityTime(long validityTime) {
            this.validityTime = validityTime;
        }
    }

    /**
     * Holds three doubles named three, six and twelve, each 0.0 until set. It has the same shape
     * as LastMemberOrderInfoEntity.HuabeiInfoBean but is a different type, so an instance of one
     * cannot be passed to the other's setHuabeiInfo and the three values must be copied instead.
     */
    public static class HuabeiInfoBean  {

        private double six;
        private double three;
        private double twelve;

        public double getSix() {
            return six;
        }

        public double getThree() {
            return three;
        }

        public double getTwelve() {
            return twelve;
        }

        public void setSix(double six) {
            this.six = six;
        }

        public void setThree(double three) {
            this.three = three;
        }

        public void setTwelve(double twelve) {
            this.twelve = twelve;
        }
    }

    /**
     * Holds seven independent amounts with no order enforced among them. For example,
     * discountPrice is not checked to be at most price, and memberDiscountPrice is not computed
     * from memberPrice. An amount that was never set reads as 0.0, which cannot be told apart from
     * a real zero.
     */
    public static class PriceInfoBean  {

        private double advancedMemberDiscountPrice;
        private double advancedMemberPrice;
        private double discountPrice;
        private double memberDiscountPrice;
        private double memberPrice;
        private double price;
        private double taxPrice;

        public double getAdvancedMemberDiscountPrice() {
            return advancedMemberDiscountPrice;
        }

        public double getAdvancedMemberPrice() {
            return advancedMemberPrice;
        }

        public double getDiscountPrice() {
            return discountPrice;
        }

        public double getMemberDiscountPrice() {
            return memberDiscountPrice;
        }

        public double getMemberPrice() {
            return memberPrice;
        }

        public double getPrice() {
            return price;
        }

        public double getTaxPrice() {
            return taxPrice;
        }

        public void setAdvancedMemberDiscountPrice(double advancedMemberDiscountPrice) {
            this.advancedMemberDiscountPrice = advancedMemberDiscountPrice;
        }

        public void setAdvancedMemberPrice(double advancedMemberPrice) {
            this.advancedMemberPrice = advancedMemberPrice;
        }

        public void setDiscountPrice(double discountPrice) {
            this.discountPrice = discountPrice;
        }

        public void setMemberDiscountPrice(double memberDiscountPrice) {
            this.memberDiscountPrice = memberDiscountPrice;
        }

        public void setMemberPrice(double memberPrice) {
            this.memberPrice = memberPrice;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setTaxPrice(double taxPrice) {
            this.taxPrice = taxPrice;
        }
    }

    /**
     * Holds two strings, both null until set. It has the same shape as
     * LastMemberOrderInfoEntity.UserBean but cannot be used in its place.
     */
    public static class UserBean  {

        private String nickName;
        private String userLogin;

        public String getNickName() {
            return nickName;
        }

        public String getUserLogin() {
            return userLogin;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setUserLogin(String userLogin) {
            this.userLogin = userLogin;
        }
    }

    /**
     * Unlike its sibling beans it extends AppEntity, so it carries whatever AppEntity adds.
     * codeType and memberType are bare ints with no meaning attached here, and promoPrice is not
     * subtracted from any price in this class.
     */
    public static class PromoCodeInfoBean extends AppEntity{

        private int codeType;
        private int memberType;
        private String promoCode;
        private double promoPrice;

        public int getCodeType() {
            return codeType;
        }

        public int getMemberType() {
            return memberType;
        }

        public String getPromoCode() {
            return promoCode;
        }

        public double getPromoPrice() {
            return promoPrice;
        }

        public void setCodeType(int codeType) {
            this.codeType = codeType;
        }

        public void setMemberType(int memberType) {
            this.memberType = memberType;
        }

        public void setPromoCode(String promoCode) {
            this.promoCode = promoCode;
        }

        public void setPromoPrice(double promoPrice) {
            this.promoPrice = promoPrice;
        }
    }
}
