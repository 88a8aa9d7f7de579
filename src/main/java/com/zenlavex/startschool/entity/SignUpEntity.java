/*
 * Groups three parts of one response: a banner with an image URL, an advice block with two contact
 * lists and an assistant URL, and a list of course plans, each with a city, a start day and an int
 * state. The nested static classes hold those parts and the outer object only contains them; each
 * of them extends AppEntity, as the outer class does. Setters store the given objects and lists as
 * they are, and getters hand the same references back, so a caller's changes to a returned list
 * show up in the entity.
 */
package com.zenlavex.startschool.entity;

import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

public class SignUpEntity extends AppEntity {
    private BannerBean banner;
    private AdviceBean advice;
    /**
     * coursePlans stays null until it is set, so check for null before iterating over it.
     */
    private List<CoursePlansBean> coursePlans;

    public BannerBean getBanner() {
        return banner;
    }

    public void setBanner(BannerBean banner) {
        this.banner = banner;
    }

    public AdviceBean getAdvice() {
        return advice;
    }

    public void setAdvice(AdviceBean advice) {
        this.advice = advice;
    }

    public List<CoursePlansBean> getCoursePlans() {
        return coursePlans;
    }

    public void setCoursePlans(List<CoursePlansBean> coursePlans) {
        this.coursePlans = coursePlans;
    }

    public static class BannerBean extends AppEntity {
        private String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }

    public static class AdviceBean extends AppEntity {
        /**
         * The two contact lists are stored as given and may be null or empty independently of each
         * other.
         */
        private List<String> weixinContact;
        private List<String> qqContact;
        private String assistantURL;

        public List<String> getWeixinContact() {
            return weixinContact;
        }

        public void setWeixinContact(List<String> weixinContact) {
            this.weixinContact = weixinContact;
        }

        public void setQqContact(List<String> qqContact) {
            this.qqContact = qqContact;
        }

        public List<String> getQqContact() {
            return qqContact;
        }

        public String getAssistantURL() {
            return assistantURL;
        }

        public void setAssistantURL(String assistantURL) {
            this.assistantURL = assistantURL;
        }
    }

    public static class CoursePlansBean extends AppEntity{
        private String city;
        /**
         * startDay is kept as a String and state as an int; neither is parsed or checked here.
         */
        private String startDay;
        private int state;

        public void setState(int state) {
            this.state = state;
        }

        public int getState() {
            return state;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getStartDay() {
            return startDay;
        }

        public void setStartDay(String startDay) {
            this.startDay = startDay;
        }
    }
}
