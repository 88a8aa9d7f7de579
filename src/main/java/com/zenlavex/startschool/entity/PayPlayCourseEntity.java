/*
 * Models a list of paid course records, each with its own nested Info1Bean that carries a name
 * tag, a course-type string and two price objects. Every class only stores and returns values,
 * with no checks, copies or computation, and this file picks neither price over the other. The two
 * price classes have the same two fields but are separate types, so code written for
 * MemberPriceBean cannot take a UserPriceBean.
 */
package com.zenlavex.startschool.entity;

import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

/**
 * A reply bean of the older app, as its callers read it.
 */
public class PayPlayCourseEntity extends AppEntity implements java.io.Serializable {
    private List<PayPlayCourseEntity.RecordsBean> records;

    public List<PayPlayCourseEntity.RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<PayPlayCourseEntity.RecordsBean> records) {
        this.records = records;
    }

    /**
     * The ints courseSubType, id and playerType read 0 when absent, which cannot be told apart
     * from a real 0.
     */
    public static class RecordsBean extends AppEntity implements java.io.Serializable {
        private int courseSubType;
        private String coverUrl;
        private int id;
        /**
         * Null when the reply has no info1 object, so reading a price needs getInfo1() checked
         * first.
         */
        private Info1Bean info1;
        private String name;
        private int playerType;
        /**
         * schedule is kept as a string and never parsed here.
         */
        private String schedule;
        private String tutorName;
        private String tutorTitle;

        public int getCourseSubType() {
            return courseSubType;
        }

        public void setCourseSubType(int courseSubType) {
            this.courseSubType = courseSubType;
        }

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

        public int getPlayerType() {
            return playerType;
        }

        public void setPlayerType(int playerType) {
            this.playerType = playerType;
        }

        public String getSchedule() {
            return schedule;
        }

        public void setSchedule(String schedule) {
            this.schedule = schedule;
        }

        public String getTutorName() {
            return tutorName;
        }

        public void setTutorName(String tutorName) {
            this.tutorName = tutorName;
        }

        public String getTutorTitle() {
            return tutorTitle;
        }

        public void setTutorTitle(String tutorTitle) {
            this.tutorTitle = tutorTitle;
        }

        /**
         * Nested per record rather than shared, so two records refer to the same Info1Bean only if
         * a caller sets the same object on both.
         */
        public static class Info1Bean extends AppEntity implements java.io.Serializable {
            private String courseNameTag;
            private String liveCourseType;
            /**
             * Either price object may be null on its own; both getters return whatever was last
             * set.
             */
            private MemberPriceBean memberPrice;
            private UserPriceBean userPrice;

            public String getCourseNameTag() {
                return courseNameTag;
            }

            public void setCourseNameTag(String courseNameTag) {
                this.courseNameTag = courseNameTag;
            }

            public String getLiveCourseType() {
                return liveCourseType;
            }

            public void setLiveCourseType(String liveCourseType) {
                this.liveCourseType = liveCourseType;
            }

            public MemberPriceBean getMemberPrice() {
                return memberPrice;
            }

            public void setMemberPrice(MemberPriceBean memberPrice) {
                this.memberPrice = memberPrice;
            }

            public UserPriceBean getUserPrice() {
                return userPrice;
            }

            public void setUserPrice(UserPriceBean userPrice) {
                this.userPrice = userPrice;
            }

            /**
             * discountPrice is a boxed Double, so an absent discount stays null, while price is a
             * primitive double that reads 0.0 when absent. With price 99.0 and no discount,
             * getDiscountPrice() returns null, and unboxing it into a double throws
             * NullPointerException, so check it for null first.
             */
            public static class MemberPriceBean extends AppEntity implements java.io.Serializable {
                private Double discountPrice;
                private double price;

                public Double getDiscountPrice() {
                    return discountPrice;
                }

                public void setDiscountPrice(Double discountPrice) {
                    this.discountPrice = discountPrice;
                }

                public double getPrice() {
                    return price;
                }

                public void setPrice(double price) {
                    this.price = price;
                }

            }

            /**
             * Same layout and null rules as MemberPriceBean: a null discountPrice means none was
             * set, and price defaults to 0.0.
             */
            public static class UserPriceBean extends AppEntity implements java.io.Serializable {
                private Double discountPrice;
                private double price;

                public Double getDiscountPrice() {
                    return discountPrice;
                }

                public void setDiscountPrice(Double discountPrice) {
                    this.discountPrice = discountPrice;
                }

                public double getPrice() {
                    return price;
                }

                public void setPrice(double price) {
                    this.price = price;
                }

            }
        }
    }
}
