/*
 * Carries one offline-course reply: an AdviceBean with two contact lists, a BannerBean with one
 * image URL, a list of city names, a list of course plans and a list of tutors. Every class here
 * stores what its setters receive and hands it back unchanged from its getters, with no checks or
 * copies, so a list read from a getter is the same object that was set. Two different classes are
 * named TutorsBean: the top-level one carries H5Avatar, H5Desc, job, name and projects, and the
 * one nested in CoursePlansBean carries only avatar and name.
 */
package com.zenlavex.startschool.entity;

import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

/**
 * A reply bean of the older app, as its callers read it.
 */
public class OffLineCourseBeanEntity extends AppEntity implements java.io.Serializable {
    private OffLineCourseBeanEntity.AdviceBean advice;
    private BannerBean banner;
    /**
     * Null until set; an empty list and a missing list are different values here, so callers
     * reading cityList must handle both.
     */
    private List<String> cityList;
    /**
     * Each plan carries its own tutor list, separate from the top-level tutors field below.
     */
    private List<OffLineCourseBeanEntity.CoursePlansBean> coursePlans;
    /**
     * OffLineCourseBeanEntity.TutorsBean is the fuller tutor class, not the avatar-and-name class
     * inside CoursePlansBean.
     */
    private List<OffLineCourseBeanEntity.TutorsBean> tutors;

    public OffLineCourseBeanEntity.AdviceBean getAdvice() {
        return advice;
    }

    public void setAdvice(OffLineCourseBeanEntity.AdviceBean advice) {
        this.advice = advice;
    }

    public BannerBean getBanner() {
        return banner;
    }

    public void setBanner(BannerBean banner) {
        this.banner = banner;
    }

    public List<String> getCityList() {
        return cityList;
    }

    public void setCityList(List<String> cityList) {
        this.cityList = cityList;
    }

    public List<OffLineCourseBeanEntity.CoursePlansBean> getCoursePlans() {
        return coursePlans;
    }

    public void setCoursePlans(List<OffLineCourseBeanEntity.CoursePlansBean> coursePlans) {
        this.coursePlans = coursePlans;
    }

    public List<OffLineCourseBeanEntity.TutorsBean> getTutors() {
        return tutors;
    }

    public void setTutors(List<OffLineCourseBeanEntity.TutorsBean> tutors) {
        this.tutors = tutors;
    }

    /**
     * Keeps two independent string lists; neither getter falls back to the other when one is null.
     */
    public static class AdviceBean extends AppEntity implements java.io.Serializable {
        private List<String> qqContact;
        private List<String> weixinContact;

        public List<String> getQqContact() {
            return qqContact;
        }

        public void setQqContact(List<String> qqContact) {
            this.qqContact = qqContact;
        }

        public List<String> getWeixinContact() {
            return weixinContact;
        }

        public void setWeixinContact(List<String> weixinContact) {
            this.weixinContact = weixinContact;
        }

    }

    /**
     * One image URL, null until set.
     */
    public static class BannerBean extends AppEntity implements java.io.Serializable {
        private String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

    }

    /**
     * One plan; startDay, endDay and state are ints that read 0 when never set, so 0 cannot be
     * told apart from absent.
     */
    public static class CoursePlansBean extends AppEntity implements java.io.Serializable {
        private String address;
        private String city;
        private int endDay;
        /**
         * Null when unset, and getExtendInfo hands that null straight back.
         */
        private ExtendInfoBean extendInfo;
        private String priceDes;
        private int startDay;
        private int state;
        /**
         * The bare name TutorsBean here resolves to CoursePlansBean.TutorsBean, the nearer nested
         * class, so these items hold only avatar and name; moving this field out of
         * CoursePlansBean would silently switch it to the other TutorsBean.
         */
        private List<TutorsBean> tutors;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public int getEndDay() {
            return endDay;
        }

        public void setEndDay(int endDay) {
            this.endDay = endDay;
        }

        public ExtendInfoBean getExtendInfo() {
            return extendInfo;
        }

        public void setExtendInfo(ExtendInfoBean extendInfo) {
            this.extendInfo = extendInfo;
        }

        public String getPriceDes() {
            return priceDes;
        }

        public void setPriceDes(String priceDes) {
            this.priceDes = priceDes;
        }

        public int getStartDay() {
            return startDay;
        }

        public void setStartDay(int startDay) {
            this.startDay = startDay;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public List<TutorsBean> getTutors() {
            return tutors;
        }

        public void setTutors(List<TutorsBean> tutors) {
            this.tutors = tutors;
        }

        /**
         * Groups three strings per plan; each stays null until set.
         */
        public static class ExtendInfoBean extends AppEntity implements java.io.Serializable {
            private String applyUrl;
            private String benefit;
            private String qqGroup;

            public String getApplyUrl() {
                return applyUrl;
            }

            public void setApplyUrl(String applyUrl) {
                this.applyUrl = applyUrl;
            }

            public String getBenefit() {
                return benefit;
            }

            public void setBenefit(String benefit) {
                this.benefit = benefit;
            }

            public String getQqGroup() {
                return qqGroup;
            }

            public void setQqGroup(String qqGroup) {
                this.qqGroup = qqGroup;
            }

        }

        public static class TutorsBean extends AppEntity implements java.io.Serializable {
            private String avatar;
            private String name;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

        }
    }

    /**
     * Fuller tutor record for the top-level tutors list. Its job is wrapped in JobBean instead of
     * being a plain string, so reading the job text takes getJob().getPcJob() and needs getJob()
     * checked for null first.
     */
    public static class TutorsBean extends AppEntity implements java.io.Serializable {
        private String H5Avatar;
        private String H5Desc;
        private JobBean job;
        private String name;
        private String projects;

        public String getH5Avatar() {
            return H5Avatar;
        }

        public void setH5Avatar(String H5Avatar) {
            this.H5Avatar = H5Avatar;
        }

        public String getH5Desc() {
            return H5Desc;
        }

        public void setH5Desc(String H5Desc) {
            this.H5Desc = H5Desc;
        }

        public JobBean getJob() {
            return job;
        }

        public void setJob(JobBean job) {
            this.job = job;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getProjects() {
            return projects;
        }

        public void setProjects(String projects) {
            this.projects = projects;
        }

        /**
         * Holds a single string, pcJob, which is null until set.
         */
        public static class JobBean extends AppEntity implements java.io.Serializable {
            private String pcJob;

            public String getPcJob() {
                return pcJob;
            }

            public void setPcJob(String pcJob) {
                this.pcJob = pcJob;
            }

        }
    }
}
