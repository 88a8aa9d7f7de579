/*
 * Holds whether a user's profile is complete, a subject id, and an InfoBean with the profile
 * values themselves. Both classes implement Serializable, and Java serialization needs this of
 * InfoBean whenever info is non-null.
 */
package com.zenlavex.common.entity.user;

import com.zenlavex.lib_base.entity.AppEntity;

import java.io.Serializable;

public class UserInfoCompleteStatusEntity extends AppEntity implements Serializable {

    private InfoBean info;
    /**
     * isComplete is an int flag rather than a boolean; this class does not check it against the
     * contents of info.
     */
    private int isComplete;
    private int subjectId;

    public InfoBean getInfo() {
        return info;
    }

    public int getIsComplete() {
        return isComplete;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public void setIsComplete(int isComplete) {
        this.isComplete = isComplete;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    /**
     * Must stay Serializable: the outer class holds it in a non-transient field, so writing an
     * outer instance with a non-null info would otherwise throw NotSerializableException.
     */
    public static class InfoBean implements Serializable{

        private String city;
        private String company;
        private String job;
        private String mobile;
        private String province;
        private String trueName;
        /**
         * workyear is an int that defaults to 0 when unset, while every other profile value here
         * is a String that stays null.
         */
        private int workyear;

        public String getCity() {
            return city;
        }

        public String getCompany() {
            return company;
        }

        public String getJob() {
            return job;
        }

        public String getMobile() {
            return mobile;
        }

        public String getProvince() {
            return province;
        }

        public String getTrueName() {
            return trueName;
        }

        public int getWorkyear() {
            return workyear;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public void setJob(String job) {
            this.job = job;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setTrueName(String trueName) {
            this.trueName = trueName;
        }

        public void setWorkyear(int workyear) {
            this.workyear = workyear;
        }
    }
}
