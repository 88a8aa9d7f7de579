/*
 * Nests a GiftInfoBean that holds a list of CourseListBean entries, each with an Info1Bean
 * carrying one playerType string. Reading a course means walking giftInfo, then courseList, then
 * each entry, and any of these links may be null because nothing sets a default.
 */
package com.zenlavex.startschool.entity;

import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

/**
 * A reply bean of the older app, as its callers read it.
 */
public class GiftInfoEntity extends AppEntity implements java.io.Serializable {
    /**
     * Null until setGiftInfo runs, so calling getGiftInfo().getCourseList() on an unset object
     * throws NullPointerException.
     */
    private GiftInfoBean giftInfo;

    public GiftInfoBean getGiftInfo() {
        return giftInfo;
    }

    public void setGiftInfo(GiftInfoBean giftInfo) {
        this.giftInfo = giftInfo;
    }

    public static class GiftInfoBean extends AppEntity implements java.io.Serializable {
        /**
         * setCourseList stores the list by reference, and getCourseList hands back that same list
         * unchanged.
         */
        private List<GiftInfoEntity.GiftInfoBean.CourseListBean> courseList;

        public List<GiftInfoEntity.GiftInfoBean.CourseListBean> getCourseList() {
            return courseList;
        }

        public void setCourseList(List<GiftInfoEntity.GiftInfoBean.CourseListBean> courseList) {
            this.courseList = courseList;
        }

        public static class CourseListBean extends AppEntity implements java.io.Serializable {
            private String coverUrl;
            /**
             * A primitive int, so it reads 0 when never set rather than null.
             */
            private int id;
            /**
             * Refers to CourseListBean.Info1Bean, the innermost class of that name, and stays null
             * unless set.
             */
            private Info1Bean info1;
            private String name;
            private String tutorName;

            public String getCoverUrl() {
                return coverUrl;
            }

            public void setCoverUrl(String coverUrl) {
                this.coverUrl = coverUrl;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public Info1Bean getInfo1() {
                return info1;
            }

            public void setInfo1(Info1Bean info1) {
                this.info1 = info1;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getTutorName() {
                return tutorName;
            }

            public void setTutorName(String tutorName) {
                this.tutorName = tutorName;
            }

            /**
             * Because it is statically nested three levels deep, it can be created and serialized
             * with no GiftInfoEntity around it.
             */
            public static class Info1Bean extends AppEntity implements java.io.Serializable {
                private String playerType;

                public String getPlayerType() {
                    return playerType;
                }

                public void setPlayerType(String playerType) {
                    this.playerType = playerType;
                }

            }
        }
    }
}
