/*
 * Wraps a CODE and a RESULT holding one course. The course covers its name, description, type,
 * tutor details, two user counts, an average score as text and an Info1Bean of prices. Info1Bean
 * holds a base price, an optional discount price, an end time as text and a member course type,
 * plus three nested price beans for advanced members, members and users, each with the same three
 * fields: price, discount price and end time. Nothing here chooses among these prices, so a caller
 * picks which bean to read and must handle every level, from RESULT down to a price bean, being
 * null when never set.
 */
package com.zenlavex.startschool.entity.classbean;

import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

/**
 * A reply bean of the older app, as its callers read it.
 */
public class StudyCourseDetailBean extends AppEntity implements java.io.Serializable {
    /**
     * CODE reads 0 when never set; RESULT is null until setRESULT is called.
     */
    private int CODE;
    private StudyCourseDetailBean.RESULTBean RESULT;

    public int getCODE() {
        return CODE;
    }

    public void setCODE(int CODE) {
        this.CODE = CODE;
    }

    public StudyCourseDetailBean.RESULTBean getRESULT() {
        return RESULT;
    }

    public void setRESULT(StudyCourseDetailBean.RESULTBean RESULT) {
        this.RESULT = RESULT;
    }

    /**
     * No serialVersionUID is declared here or in the nested beans, so each gets one derived from
     * its shape; adding, removing or renaming a field changes it, and copies serialized before the
     * change then fail to read.
     */
    public static class RESULTBean extends AppEntity implements java.io.Serializable {
        /**
         * Null until set, so getRESULT().getCourse() can still yield null even when RESULT is
         * present.
         */
        private StudyCourseDetailBean.RESULTBean.CourseBean course;

        public StudyCourseDetailBean.RESULTBean.CourseBean getCourse() {
            return course;
        }

        public void setCourse(StudyCourseDetailBean.RESULTBean.CourseBean course) {
            this.course = course;
        }

        /**
         * The course's ints (courseType, id and both user counts) default to 0, while its strings
         * and info1 default to null.
         */
        public static class CourseBean extends AppEntity implements java.io.Serializable {
            /**
             * A String, not a number and not the AverageScoreBean type below; a caller that needs
             * a number must parse it and handle null or text that is not a number.
             */
            private String averageScore;
            private int courseType;
            private String description;
            /**
             * dummyStydyUserCount and stydyUserCount are two separate ints; nothing here adds them
             * or picks one, so any total shown is computed by the caller, e.g. 120 and 30 give 150
             * only if the caller sums them.
             */
            private int dummyStydyUserCount;
            private int id;
            /**
             * Null until set, so reading any price means first checking that info1 exists.
             */
            private Info1Bean info1;
            private String name;
            private int stydyUserCount;
            private String tutorAvatar;
            private String tutorDescription;
            private String tutorName;

            public String getAverageScore() {
                return averageScore;
            }

            public void setAverageScore(String averageScore) {
                this.averageScore = averageScore;
            }

            public int getCourseType() {
                return courseType;
            }

            public void setCourseType(int courseType) {
                this.courseType = courseType;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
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

            public int getStydyUserCount() {
                return stydyUserCount;
            }

            public void setStydyUserCount(int stydyUserCount) {
                this.stydyUserCount = stydyUserCount;
            }

            public String getTutorAvatar() {
                return tutorAvatar;
            }

            public void setTutorAvatar(String tutorAvatar) {
                this.tutorAvatar = tutorAvatar;
            }

            public String getTutorDescription() {
                return tutorDescription;
            }

            public void setTutorDescription(String tutorDescription) {
                this.tutorDescription = tutorDescription;
            }

            public String getTutorName() {
                return tutorName;
            }

            public void setTutorName(String tutorName) {
                this.tutorName = tutorName;
            }

            /**
             * Declares no members of its own.
             */
            public static class AverageScoreBean extends AppEntity implements java.io.Serializable {
            }

            /**
             * Its own price fields sit beside three nested beans of the same shape. Each is a
             * distinct class, so code written for one cannot take another without copying fields
             * across.
             */
            public static class Info1Bean extends AppEntity implements java.io.Serializable {
                private AdvancedMemberPriceBean advancedMemberPrice;
                /**
                 * A boxed Double that can be null, while price is a primitive double that reads
                 * 0.0 when unset. For example, price 99.0 with no discount returns 99.0 and null,
                 * and unboxing that null into a double throws NullPointerException.
                 */
                private Double discountPrice;
                private String endTime;
                /**
                 * Text, unlike the int courseType on the course itself; nothing here converts or
                 * compares the two.
                 */
                private String memberCourseType;
                private MemberPriceBean memberPrice;
                private double price;
                private UserPriceBean userPrice;

                public AdvancedMemberPriceBean getAdvancedMemberPrice() {
                    return advancedMemberPrice;
                }

                public void setAdvancedMemberPrice(AdvancedMemberPriceBean advancedMemberPrice) {
                    this.advancedMemberPrice = advancedMemberPrice;
                }

                /**
                 * Returns the boxed value as stored; check it for null before doing arithmetic
                 * with it.
                 */
                public Double getDiscountPrice() {
                    return discountPrice;
                }

                /**
                 * Accepts null, which clears any discount set earlier.
                 */
                public void setDiscountPrice(Double discountPrice) {
                    this.discountPrice = discountPrice;
                }

                public String getEndTime() {
                    return endTime;
                }

                public void setEndTime(String endTime) {
                    this.endTime = endTime;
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

                /**
                 * Never null; it reads 0.0 both when set to zero and when never set.
                 */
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
                 * Same three fields as MemberPriceBean and UserPriceBean: a nullable Double
                 * discount, an end time as text and a primitive price.
                 */
                public static class AdvancedMemberPriceBean extends AppEntity implements java.io.Serializable {
                    /**
                     * Null means no discount was set on this bean; a caller choosing between
                     * discountPrice and price must test for null, e.g. a null discount with price
                     * 50.0 leaves 50.0 as the only figure.
                     */
                    private Double discountPrice;
                    private String endTime;
                    private double price;

                    public Double getDiscountPrice() {
                        return discountPrice;
                    }

                    public void setDiscountPrice(Double discountPrice) {
                        this.discountPrice = discountPrice;
                    }

                    public String getEndTime() {
                        return endTime;
                    }

                    public void setEndTime(String endTime) {
                        this.endTime = endTime;
                    }

                    public double getPrice() {
                        return price;
                    }

                    public void setPrice(double price) {
                        this.price = price;
                    }

                }

                /**
                 * Same layout as AdvancedMemberPriceBean; a field added here is absent from the
                 * other price beans and Info1Bean unless it is added to each.
                 */
                public static class MemberPriceBean extends AppEntity implements java.io.Serializable {
                    private Double discountPrice;
                    private String endTime;
                    private double price;

                    public Double getDiscountPrice() {
                        return discountPrice;
                    }

                    public void setDiscountPrice(Double discountPrice) {
                        // Accepts null like the other discount setters, clearing any earlier
                        // value.
                        this.discountPrice = discountPrice;
                    }

                    public String getEndTime() {
                        return endTime;
                    }

                    public void setEndTime(String endTime) {
                        this.endTime = endTime;
                    }

                    public double getPrice() {
                        return price;
                    }

                    public void setPrice(double price) {
                        this.price = price;
                    }

                }

                /**
                 * Third bean of the same shape; its endTime, like the others, is stored as text
                 * with no check against Info1Bean's own endTime.
                 */
                public static class UserPriceBean extends AppEntity implements java.io.Serializable {
                    private Double discountPrice;
                    private String endTime;
                    private double price;

                    public Double getDiscountPrice() {
                        return discountPrice;
                    }

                    public void setDiscountPrice(Double discountPrice) {
                        this.discountPrice = discountPrice;
                    }

                    public String getEndTime() {
                        return endTime;
                    }

                    public void setEndTime(String endTime) {
                        this.endTime = endTime;
                    }

                    /**
                     * Returns 0.0 when unset, so a zero here alone does not show whether a user
                     * price was given.
                     */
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
}
