/*
 * Represents a search reply as a list of result items. Each item carries course ids and types, a
 * cover URL, a schedule, two separate study counts and a nested Info1Bean of pricing and type
 * fields. Info1Bean holds its own flat discountPrice and price, plus three more price objects
 * (advanced-member, member and user) that share one two-field layout but are distinct types. No
 * class computes or checks anything: every getter returns exactly what its setter last stored, and
 * any field the reply lacks reads as null for objects and boxed Doubles, or 0 for primitives.
 */
package com.zenlavex.startschool.entity;

import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

/**
 * A reply bean of the older app, as its callers read it.
 */
public class SearchResultEntity extends AppEntity implements java.io.Serializable {
    private List<SearchResultEntity.ListBean> list;

    public List<SearchResultEntity.ListBean> getList() {
        return list;
    }

    public void setList(List<SearchResultEntity.ListBean> list) {
        this.list = list;
    }

    /**
     * courseSubType, courseType, id and playType are ints that read 0 when absent, so a real 0 and
     * a missing value look the same.
     */
    public static class ListBean extends AppEntity implements java.io.Serializable {
        private int courseSubType;
        private int courseType;
        private String coverUrl;
        /**
         * dummyStydyUserCount and stydyUserCount are stored side by side; this class neither sums
         * them nor picks one over the other, so any total has to be added up outside it.
         */
        private int dummyStydyUserCount;
        private int id;
        /**
         * Null when the item has no info1 object; check it before reading any price.
         */
        private Info1Bean info1;
        private String name;
        /**
         * An int here, while Info1Bean.playerType is a String; they are different fields and
         * nothing converts between them.
         */
        private int playType;
        private String schedule;
        private int stydyUserCount;

        public int getCourseSubType() {
            return courseSubType;
        }

        public void setCourseSubType(int courseSubType) {
            this.courseSubType = courseSubType;
        }

        public int getCourseType() {
            return courseType;
        }

        public void setCourseType(int courseType) {
            this.courseType = courseType;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public int getDummyStydyUserCount() {
            return dummyStydyUserCount;
        }

        public void setDummyStydyUserCount(int dummyStydyUserCount) {
            this.dummyStydyUserCount = dummyStydyUserCount;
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

        public int getPlayType() {
            return playType;
        }

        public void setPlayType(int playType) {
            this.playType = playType;
        }

        public String getSchedule() {
            return schedule;
        }

        public void setSchedule(String schedule) {
            this.schedule = schedule;
        }

        public int getStydyUserCount() {
            return stydyUserCount;
        }

        public void setStydyUserCount(int stydyUserCount) {
            this.stydyUserCount = stydyUserCount;
        }

        public static class Info1Bean extends AppEntity implements java.io.Serializable {
            /**
             * advancedMemberPrice, memberPrice and userPrice are independent; any of them can be
             * null while the others are set.
             */
            private AdvancedMemberPriceBean advancedMemberPrice;
            private String courseNameTag;
            /**
             * Boxed so a missing discount stays null instead of 0.0, while price below is a
             * primitive and reads 0.0 when absent. With price 59.0 and no discount,
             * getDiscountPrice() is null, and assigning it to a double throws
             * NullPointerException.
             */
            private Double discountPrice;
            /**
             * A long with no unit fixed by this class; it reads 0 when absent.
             */
            private long endTime;
            private String liveCourseType;
            private String memberCourseType;
            private MemberPriceBean memberPrice;
            /**
             * Kept as a String, so comparing it with an int needs a parse by the caller, and a
             * null value must be handled before parsing.
             */
            private String playerType;
            private double price;
            private UserPriceBean userPrice;

            public AdvancedMemberPriceBean getAdvancedMemberPrice() {
                return advancedMemberPrice;
            }

            public void setAdvancedMemberPrice(AdvancedMemberPriceBean advancedMemberPrice) {
                this.advancedMemberPrice = advancedMemberPrice;
            }

            public String getCourseNameTag() {
                return courseNameTag;
            }

            public void setCourseNameTag(String courseNameTag) {
                this.courseNameTag = courseNameTag;
            }

            public Double getDiscountPrice() {
                return discountPrice;
            }

            public void setDiscountPrice(Double discountPrice) {
                this.discountPrice = discountPrice;
            }

            public long getEndTime() {
                return endTime;
            }

            public void setEndTime(long endTime) {
                this.endTime = endTime;
            }

            public String getLiveCourseType() {
                return liveCourseType;
            }

            public void setLiveCourseType(String liveCourseType) {
                this.liveCourseType = liveCourseType;
            }

            public String getMemberCourseType() {
                return memberCourseType;
            }

            public void setMemberCourseType(String memberCourseType) {
                this.memberCourseType = memberCourseType;
            }

            public MemberPriceBean getMemberPrice() {
                return memberPrice;
            }

            public void setMemberPrice(MemberPriceBean memberPrice) {
                this.memberPrice = memberPrice;
            }

            public String getPlayerType() {
                return playerType;
            }

            public void setPlayerType(String playerType) {
                this.playerType = playerType;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public UserPriceBean getUserPrice() {
                return userPrice;
            }

            public void setUserPrice(UserPriceBean userPrice) {
                this.userPrice = userPrice;
            }

            /**
             * Same two fields as MemberPriceBean and UserPriceBean but a separate type, so a
             * helper written against one will not accept the others without an overload or a
             * shared interface.
             */
            public static class AdvancedMemberPriceBean extends AppEntity implements java.io.Serializable {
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
             * Separate from PayPlayCourseEntity's MemberPriceBean even though the fields match, so
             * one cannot be passed where the other is expected.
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
             * discountPrice may be null and price defaults to 0.0, the same rule as the other two
             * price classes here.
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
