/*
 * Describes one membership order with flat fields plus two nested beans for three named amounts
 * and the user. Getters return fields unchanged and setters store arguments without checks, so
 * each tier's point and price values sit side by side but are never derived from each other here.
 * The nested HuabeiInfoBean and UserBean stay null until set. They are separate types from the
 * same-named classes in LastCourseOrderInfoEntity.
 */
package com.zenlavex.common.entity.order;

import com.zenlavex.lib_base.entity.AppEntity;

public class LastMemberOrderInfoEntity extends AppEntity {

    private HuabeiInfoBean huabeiInfo;
    /**
     * This is the first of three int/double pairs: member, members upgrade and senior member.
     * Setting one half of a pair does not update the other half.
     */
    private int memberTaxPoint;
    private double memberTaxPrice;
    private int memberType;
    private int membersUpgradeTaxPoint;
    private double membersUpgradeTaxPrice;
    /**
     * Declared int, so a fractional amount cast to it is truncated; for example, 9.99 becomes 9.
     */
    private int myStudyPrice;
    /**
     * The only String field on the outer class; it stays null until setOrderNo runs.
     */
    private String orderNo;
    private int seniorMemberTaxPoint;
    private double seniorMemberTaxPrice;
    private UserBean user;
    /**
     * validPeriod (int) and validPeriodEndTime (long) are stored independently, and neither setter
     * adjusts the other.
     */
    private int validPeriod;
    private long validPeriodEndTime;

    public HuabeiInfoBean getHuabeiInfo() {
        return huabeiInfo;
    }

    public int getMemberTaxPoint() {
        return memberTaxPoint;
    }

    public double getMemberTaxPrice() {
        return memberTaxPrice;
    }

    public int getMemberType() {
        return memberType;
    }

    public int getMembersUpgradeTaxPoint() {
        return membersUpgradeTaxPoint;
    }

    public double getMembersUpgradeTaxPrice() {
        return membersUpgradeTaxPrice;
    }

    public int getMyStudyPrice() {
        return myStudyPrice;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getSeniorMemberTaxPoint() {
        return seniorMemberTaxPoint;
    }

    public double getSeniorMemberTaxPrice() {
        return seniorMemberTaxPrice;
    }

    public UserBean getUser() {
        return user;
    }

    public int getValidPeriod() {
        return validPeriod;
    }

    public long getValidPeriodEndTime() {
        return validPeriodEndTime;
    }

    public void setHuabeiInfo(HuabeiInfoBean huabeiInfo) {
        this.huabeiInfo = huabeiInfo;
    }

    public void setMemberTaxPoint(int memberTaxPoint) {
        this.memberTaxPoint = memberTaxPoint;
    }

    public void setMemberTaxPrice(double memberTaxPrice) {
        this.memberTaxPrice = memberTaxPrice;
    }

    public void setMemberType(int memberType) {
        this.memberType = memberType;
    }

    public void setMembersUpgradeTaxPoint(int membersUpgradeTaxPoint) {
        this.membersUpgradeTaxPoint = membersUpgradeTaxPoint;
    }

    public void setMembersUpgradeTaxPrice(double membersUpgradeTaxPrice) {
        this.membersUpgradeTaxPrice = membersUpgradeTaxPrice;
    }

    public void setMyStudyPrice(int myStudyPrice) {
        this.myStudyPrice = myStudyPrice;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setSeniorMemberTaxPoint(int seniorMemberTaxPoint) {
        this.seniorMemberTaxPoint = seniorMemberTaxPoint;
    }

    public void setSeniorMemberTaxPrice(double seniorMemberTaxPrice) {
        this.seniorMemberTaxPrice = seniorMemberTaxPrice;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public void setValidPeriod(int validPeriod) {
        this.validPeriod = validPeriod;
    }

    public void setValidPeriodEndTime(long validPeriodEndTime) {
        this.validPeriodEndTime = validPeriodEndTime;
    }

    /**
     * Holds three doubles that default to 0.0. Despite having the same fields, it is a distinct
     * type from LastCourseOrderInfoEntity.HuabeiInfoBean, so values must be copied one by one
     * between the two.
     */
    public static class HuabeiInfoBean {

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
     * Holds two strings, null until set. It cannot be assigned where the course-order UserBean
     * type is expected.
     */
    public static class UserBean {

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
}
