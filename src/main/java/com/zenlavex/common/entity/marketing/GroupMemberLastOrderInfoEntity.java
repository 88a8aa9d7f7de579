/*
 * Holds one order's details as a mutable bean: double amounts such as memberPrice, int codes, an
 * order number, a subject id and a long end time, plus two nested objects. One nested object
 * carries group settings and the other a user profile. Each member is a plain field with a getter
 * and setter, with no checks, conversion or derived values, so a read returns exactly what was
 * last set. The nested types are static, so each can be built and filled on its own and then
 * attached through setFxResult or setUser. Fields never set keep Java defaults: 0 for numbers and
 * null for strings and nested objects.
 */
package com.zenlavex.common.entity.marketing;

import com.zenlavex.lib_base.entity.AppEntity;

/**
 * 最新订单信息
 */
public class GroupMemberLastOrderInfoEntity extends AppEntity {

    /**
     * Stays null until setFxResult is called, so a chain such as
     * getFxResult().getMemberGroupConfig() throws NullPointerException on an unfilled bean unless
     * each step is checked.
     */
    private FxResultBean fxResult;
    /**
     * memberPrice, memberTaxPrice, myStudyPrice and seniorMemberTaxPrice are doubles, while the
     * price fields of the nested config beans are Strings, so comparing them needs a parse first.
     * A double also holds most decimal fractions inexactly: for example, 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double memberPrice;
    private double memberTaxPrice;
    /**
     * memberTime and memberType are int codes with no range check; an unset value reads 0, which
     * cannot be told apart from an explicit 0.
     */
    private int memberTime;
    private int memberType;
    private double myStudyPrice;
    /**
     * Null until set; no format or length is enforced.
     */
    private String orderNo;
    private double seniorMemberTaxPrice;
    /**
     * FxResultBean has its own subjectId field; the two are independent, and nothing here keeps
     * them equal.
     */
    private int subjectId;
    /**
     * Resolves to the nested UserBean declared in this class, not to the two-field UserBean inside
     * GroupMemberListEntity's records.
     */
    private UserBean user;
    /**
     * A long, unlike the int fields, so values above 2147483647 fit; an unset value reads 0.
     */
    private long validPeriodEndTime;

    /**
     * Returns the stored reference itself, so changes made through the returned object show up in
     * this bean too.
     */
    public FxResultBean getFxResult() {
        return fxResult;
    }

    public double getMemberPrice() {
        return memberPrice;
    }

    public double getMemberTaxPrice() {
        return memberTaxPrice;
    }

    public int getMemberTime() {
        return memberTime;
    }

    public int getMemberType() {
        return memberType;
    }

    public double getMyStudyPrice() {
        return myStudyPrice;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public double getSeniorMemberTaxPrice() {
        return seniorMemberTaxPrice;
    }

    public int getSubjectId() {
        return subjectId;
    }

    /**
     * Returns the shared reference, not a copy; setting a field on it alters the profile this bean
     * holds.
     */
    public UserBean getUser() {
        return user;
    }

    public long getValidPeriodEndTime() {
        return validPeriodEndTime;
    }

    public void setFxResult(FxResultBean fxResult) {
        this.fxResult = fxResult;
    }

    public void setMemberPrice(double memberPrice) {
        this.memberPrice = memberPrice;
    }

    public void setMemberTaxPrice(double memberTaxPrice) {
        this.memberTaxPrice = memberTaxPrice;
    }

    public void setMemberTime(int memberTime) {
        this.memberTime = memberTime;
    }

    public void setMemberType(int memberType) {
        this.memberType = memberType;
    }

    public void setMyStudyPrice(double myStudyPrice) {
        this.myStudyPrice = myStudyPrice;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setSeniorMemberTaxPrice(double seniorMemberTaxPrice) {
        this.seniorMemberTaxPrice = seniorMemberTaxPrice;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public void setValidPeriodEndTime(long validPeriodEndTime) {
        this.validPeriodEndTime = validPeriodEndTime;
    }

    /**
     * Group settings made of int codes, a long end time and two config beans of identical shape.
     * It is a separate type from GroupBean in GroupMemberListEntity, even though most of their
     * fields match.
     */
    public static class FxResultBean {

        private AdvancedMemberGroupConfigBean advancedMemberGroupConfig;
        /**
         * A long, and a separate field from the outer validPeriodEndTime; neither is derived from
         * the other.
         */
        private long endTime;
        /**
         * An int, not a boolean, so callers compare it against numeric codes; any int value is
         * accepted.
         */
        private int isOpen;
        private MemberGroupConfigBean memberGroupConfig;
        private int state;
        private int subjectId;
        private int type;

        public AdvancedMemberGroupConfigBean getAdvancedMemberGroupConfig() {
            return advancedMemberGroupConfig;
        }

        public long getEndTime() {
            return endTime;
        }

        public int getIsOpen() {
            return isOpen;
        }

        public MemberGroupConfigBean getMemberGroupConfig() {
            return memberGroupConfig;
        }

        public int getState() {
            return state;
        }

        public int getSubjectId() {
            return subjectId;
        }

        public int getType() {
            return type;
        }

        public void setAdvancedMemberGroupConfig(AdvancedMemberGroupConfigBean advancedMemberGroupConfig) {
            this.advancedMemberGroupConfig = advancedMemberGroupConfig;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setIsOpen(int isOpen) {
            this.isOpen = isOpen;
        }

        public void setMemberGroupConfig(MemberGroupConfigBean memberGroupConfig) {
            this.memberGroupConfig = memberGroupConfig;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setSubjectId(int subjectId) {
            this.subjectId = subjectId;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Has the same three String fields as MemberGroupConfigBean but is a distinct type, so an
         * instance of one cannot be assigned where the other is expected.
         */
        public static class AdvancedMemberGroupConfigBean {

            /**
             * count is a String here, while the config beans in GroupMemberListEntity and
             * GroupMemberMyInfoEntity hold count as an int. Moving a value across needs
             * Integer.parseInt, which throws NumberFormatException on null or non-numeric text.
             */
            private String count;
            private String day;
            /**
             * Stored as text; Double.parseDouble throws NullPointerException on null and
             * NumberFormatException on non-numeric text, so convert with care.
             */
            private String price;

            public String getCount() {
                return count;
            }

            public String getDay() {
                return day;
            }

            public String getPrice() {
                return price;
            }

            public void setCount(String count) {
                this.count = count;
            }

            public void setDay(String day) {
                this.day = day;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }

        /**
         * Mirrors AdvancedMemberGroupConfigBean field for field; FxResultBean holds one of each in
         * separate fields, and either may be null on its own.
         */
        public static class MemberGroupConfigBean {

            private String count;
            private String day;
            private String price;

            public String getCount() {
                return count;
            }

            public String getDay() {
                return day;
            }

            public String getPrice() {
                return price;
            }

            public void setCount(String count) {
                this.count = count;
            }

            public void setDay(String day) {
                this.day = day;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }
    }

    /**
     * A profile with nineteen fields, all set independently; nothing checks that strings are
     * non-empty or that int codes fall in any range.
     */
    public static class UserBean {

        private String avartar;
        /**
         * The birth date is split into three ints rather than one date value. Nothing checks that
         * they form a real date, so for example month 13 or day 0 is stored as given.
         */
        private int birthDay;
        private int birthMonth;
        private int birthYear;
        private String city;
        private String company;
        private String description;
        private String email;
        private String job;
        private int jobState;
        private String mobile;
        private String nickName;
        private String province;
        /**
         * An int code with no range check; an unset value reads 0.
         */
        private int sex;
        private String trueName;
        /**
         * Separate from the uid fields on the member beans in the other entities; nothing links
         * them.
         */
        private int uid;
        private String userLogin;
        private String wechart;
        private int workyear;

        public String getAvartar() {
            return avartar;
        }

        public int getBirthDay() {
            return birthDay;
        }

        public int getBirthMonth() {
            return birthMonth;
        }

        public int getBirthYear() {
            return birthYear;
        }

        public String getCity() {
            return city;
        }

        public String getCompany() {
            return company;
        }

        public String getDescription() {
            return description;
        }

        public String getEmail() {
            return email;
        }

        public String getJob() {
            return job;
        }

        public int getJobState() {
            return jobState;
        }

        public String getMobile() {
            return mobile;
        }

        public String getNickName() {
            return nickName;
        }

        public String getProvince() {
            return province;
        }

        public int getSex() {
            return sex;
        }

        public String getTrueName() {
            return trueName;
        }

        public int getUid() {
            return uid;
        }

        public String getUserLogin() {
            return userLogin;
        }

        public String getWechart() {
            return wechart;
        }

        public int getWorkyear() {
            return workyear;
        }

        public void setAvartar(String avartar) {
            this.avartar = avartar;
        }

        public void setBirthDay(int birthDay) {
            this.birthDay = birthDay;
        }

        public void setBirthMonth(int birthMonth) {
            this.birthMonth = birthMonth;
        }

        public void setBirthYear(int birthYear) {
            this.birthYear = birthYear;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setJob(String job) {
            this.job = job;
        }

        public void setJobState(int jobState) {
            this.jobState = jobState;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setTrueName(String trueName) {
            this.trueName = trueName;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setUserLogin(String userLogin) {
            this.userLogin = userLogin;
        }

        public void setWechart(String wechart) {
            this.wechart = wechart;
        }

        public void setWorkyear(int workyear) {
            this.workyear = workyear;
        }
    }
}
