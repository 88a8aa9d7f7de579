/*
 * Holds a user's profile as a plain data object: the outer entity wraps a single ProfileBean,
 * which keeps identity, contact, location, work, birth and activity details in private fields
 * behind plain getters and setters. No method validates, converts or links fields, so each value
 * is exactly what was last set. Unset fields keep Java defaults of 0, false or null. Nothing is
 * shared between instances and there is no required call order; a reader fetches the profile,
 * checks it for null, then reads the fields it needs.
 */
package com.zenlavex.common.entity.user;

import com.zenlavex.lib_base.entity.AppEntity;

public class UserInfoEntity extends AppEntity {

    /**
     * Null until setProfile runs or the object is filled by reflection, so code reading
     * getProfile() must handle a missing profile.
     */
    private ProfileBean profile;

    public ProfileBean getProfile() {
        return profile;
    }

    /**
     * Replaces the whole profile reference; passing null clears it.
     */
    public void setProfile(ProfileBean profile) {
        this.profile = profile;
    }

    /**
     * Static nested, so it can be created and filled without an outer UserInfoEntity instance; all
     * its accessors are one-line reads and writes with no side effects.
     */
    public static class ProfileBean {
        private String avartar;
        /**
         * A birth date is split over three ints with no check that they form a real date; each
         * stays 0 until set, so a profile without birth data reads as day 0, month 0, year 0.
         */
        private int birthDay;
        private int birthMonth;
        private int birthYear;
        private String blog;
        private String city;
        /**
         * clientType, jobState, sex, state, platType and the isBindMaimai and isExistPhoneEmail
         * flags are plain ints; this class defines no constants for them, so what each number
         * means is decided by the code that sets or reads it.
         */
        private int clientType;
        private String company;
        private long createTime;
        private String description;
        private String email;
        private int fansCount;
        /**
         * id and uid are separate ints; setting one never changes the other, and nothing in this
         * class says which one callers should use.
         */
        private int id;
        private int isBindMaimai;
        private int isExistPhoneEmail;
        private String job;
        private int jobState;
        /**
         * Declared int while createTime, lastLoginTime and modifyTime are long, so this field can
         * hold values only up to 2147483647.
         */
        private int lastActiveTime;

        private long lastLoginTime;
        private String mobile;
        private String nickName;
        private String province;
        private String qq;
        private int sex;
        private int state;
        private String trueName;
        /**
         * wechart and wechat are two independent fields with their own accessors; a value stored
         * in one is not visible through the other.
         */
        private String wechart;
        private String wechat;
        private int workyear;
        private boolean isAuthor;
        private long modifyTime;
        private int XP;//成长值
        private int prestigeValue;//声望值
        private int uid;
        private String userLogin;
        private String unionId;
        private int vAuth;  // v认证
        private int platType; // 平台类型
        private int subWebActiveFlag;

        public String getAvartar() {
            return avartar;
        }

        public void setAvartar(String avartar) {
            this.avartar = avartar;
        }

        public int getBirthDay() {
            return birthDay;
        }

        public void setBirthDay(int birthDay) {
            this.birthDay = birthDay;
        }

        public int getBirthMonth() {
            return birthMonth;
        }

        public void setBirthMonth(int birthMonth) {
            this.birthMonth = birthMonth;
        }

        public int getBirthYear() {
            return birthYear;
        }

        public void setBirthYear(int birthYear) {
            this.birthYear = birthYear;
        }

        public String getBlog() {
            return blog;
        }

        public void setBlog(String blog) {
            this.blog = blog;
        }


        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }


        public int getClientType() {
            return clientType;
        }

        public void setClientType(int clientType) {
            this.clientType = clientType;
        }


        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }


        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }


        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }


        public int getFansCount() {
            return fansCount;
        }

        public void setFansCount(int fansCount) {
            this.fansCount = fansCount;
        }


        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIsBindMaimai() {
            return isBindMaimai;
        }

        public void setIsBindMaimai(int IsBindMaimai) {
            this.isBindMaimai = IsBindMaimai;
        }

        public int getIsExistPhoneEmail() {
            return isExistPhoneEmail;
        }

        public void setIsExistPhoneEmail(int isExistPhoneEmail) {
            this.isExistPhoneEmail = isExistPhoneEmail;
        }

        public String getJob() {
            return job;
        }

        public void setJob(String job) {
            this.job = job;
        }

        public int getJobState() {
            return jobState;
        }

        public void setJobState(int jobState) {
            this.jobState = jobState;
        }

        public int getLastActiveTime() {
            return lastActiveTime;
        }

        public void setLastActiveTime(int lastActiveTime) {
            this.lastActiveTime = lastActiveTime;
        }

        public long getLastLoginTime() {
            return lastLoginTime;
        }

        public void setLastLoginTime(long lastLoginTime) {
            this.lastLoginTime = lastLoginTime;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getQq() {
            return qq;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getTrueName() {
            return trueName;
        }

        public void setTrueName(String trueName) {
            this.trueName = trueName;
        }

        public String getWechart() {
            return wechart;
        }

        public void setWechart(String wechart) {
            this.wechart = wechart;
        }

        public String getWechat() {
            return wechat;
        }

        public void setWechat(String wechat) {
            this.wechat = wechat;
        }

        public int getWorkyear() {
            return workyear;
        }

        public void setWorkyear(int workyear) {
            this.workyear = workyear;
        }

        /**
         * The getter is named isIsAuthor, so bean introspection pairs it with setIsAuthor as a
         * boolean property called isAuthor rather than author.
         */
        public boolean isIsAuthor() {
            return isAuthor;
        }

        public void setIsAuthor(boolean isAuthor) {
            this.isAuthor = isAuthor;
        }

        public long getModifyTime() {
            return modifyTime;
        }

        public void setModifyTime(long modifyTime) {
            this.modifyTime = modifyTime;
        }

        /**
         * Because the name after get starts with two capitals, bean introspection keeps the
         * derived property name as XP instead of lower-casing it.
         */
        public int getXP() {
            return XP;
        }

        public void setXP(int XP) {
            this.XP = XP;
        }

        public int getPrestigeValue() {
            return prestigeValue;
        }

        public void setPrestigeValue(int prestigeValue) {
            this.prestigeValue = prestigeValue;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getUserLogin() {
            return userLogin;
        }

        public void setUserLogin(String userLogin) {
            this.userLogin = userLogin;
        }

        public String getUnionId() {
            return unionId;
        }

        public void setUnionId(String unionId) {
            this.unionId = unionId;
        }

        /**
         * By the same rule the derived bean property name is VAuth, which differs from the field
         * name vAuth.
         */
        public int getVAuth() {
            return vAuth;
        }

        public void setVAuth(int vAuth) {
            this.vAuth = vAuth;
        }

        public int getPlatType() {
            return platType;
        }

        public void setPlatType(int platType) {
            this.platType = platType;
        }

        public int getSubWebActiveFlag() {
            return subWebActiveFlag;
        }

        public void setSubWebActiveFlag(int subWebActiveFlag) {
            this.subWebActiveFlag = subWebActiveFlag;
        }
    }
}
