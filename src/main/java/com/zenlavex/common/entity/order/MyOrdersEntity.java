/*
 * Holds a list of order rows. Each row is a ListBean with identifiers, status codes, times, prices
 * and course details, and may point to an Info1Bean that in turn holds a user price and a member
 * price. All classes are plain holders: getters return fields unchanged and setters store
 * arguments without checks or copying. Times are longs on the row but Strings inside Info1Bean and
 * the price beans. Prices appear both as Strings and as the double totalFee, so convert before
 * comparing them.
 */
package com.zenlavex.common.entity.order;

import com.zenlavex.lib_base.entity.AppEntity;

import java.io.Serializable;
import java.util.List;

public class MyOrdersEntity extends AppEntity {


    /**
     * Null until setList runs. setList keeps the caller's list object and getList returns that
     * same object, so adding or removing rows through either reference changes what this entity
     * holds.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Java serialization of a row also writes its info1 and the two price beans under it. Each of
     * those types implements Serializable; a non-serializable one there would make writeObject
     * throw NotSerializableException. No serialVersionUID is declared, so the JVM derives one from
     * the class shape. Adding or removing a field changes that value, and bytes written before the
     * change then fail to read with InvalidClassException.
     */
    public static class ListBean extends AppEntity implements Serializable {

        private String city;
        /**
         * classMethods, classModelId, courseSubType, courseType, orderGroupStatus, orderStatus,
         * playType and ptype are bare int codes. This class attaches no meaning to any value, and
         * an unset one reads as 0.
         */
        private int classMethods;
        private int classModelId;
        private String courseName;
        /**
         * A separate field from Info1Bean.courseNameTag, and setting one leaves the other
         * unchanged. Code that shows a tag must choose which level to read.
         */
        private String courseNameTag;
        private int courseSubType;
        /**
         * A String, unlike the long time fields, and returned exactly as stored with no parsing.
         */
        private String courseTime;
        private int courseType;
        private String coverUrl;
        /**
         * createtime, payTime, signUpTime and validPeriodEndTime are longs whose unit is not fixed
         * here, and each reads 0 until set.
         */
        private long createtime;
        private int id;
        private Info1Bean info1;
        private int memberType;
        private String name;
        private int orderGroupStatus;
        private int orderStatus;
        private String orderno;
        private long payTime;
        private String payUrl;
        private int playType;
        /**
         * Kept as a String while totalFee is a double, so comparing them needs a parse.
         * Double.parseDouble("12.50") gives 12.5; a null price makes it throw
         * NullPointerException, and a non-numeric one throws NumberFormatException.
         */
        private String price;
        private String productTitle;
        private int ptype;
        private long signUpTime;
        private double totalFee;
        private String tutors;
        private int UID;
        private int validPeriod;
        private long validPeriodEndTime;
        /**
         * The only field with a non-default starting value: a new row reports true from
         * isIsShowCountDown until setShowCountDown(false) is called. It is not transient, so its
         * current value goes with the row through Java serialization.
         */
        private boolean isShowCountDown = true;

        public String getCity() {
            return city;
        }

        public int getClassMethods() {
            return classMethods;
        }

        public int getClassModelId() {
            return classModelId;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getCourseNameTag() {
            return courseNameTag;
        }

        public int getCourseSubType() {
            return courseSubType;
        }

        public String getCourseTime() {
            return courseTime;
        }

        public int getCourseType() {
            return courseType;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public long getCreatetime() {
            return createtime;
        }

        public int getId() {
            return id;
        }

        public Info1Bean getInfo1() {
            return info1;
        }

        public int getMemberType() {
            return memberType;
        }

        public String getName() {
            return name;
        }

        public int getOrderGroupStatus() {
            return orderGroupStatus;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public String getOrderno() {
            return orderno;
        }

        public long getPayTime() {
            return payTime;
        }

        public String getPayUrl() {
            return payUrl;
        }

        public int getPlayType() {
            return playType;
        }

        public String getPrice() {
            return price;
        }

        public String getProductTitle() {
            return productTitle;
        }

        public int getPtype() {
            return ptype;
        }

        public long getSignUpTime() {
            return signUpTime;
        }

        public double getTotalFee() {
            return totalFee;
        }

        public String getTutors() {
            return tutors;
        }

        public int getUID() {
            return UID;
        }

        public int getValidPeriod() {
            return validPeriod;
        }

        public long getValidPeriodEndTime() {
            return validPeriodEndTime;
        }

        public boolean isIsShowCountDown() {
            return isShowCountDown;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setClassMethods(int classMethods) {
            this.classMethods = classMethods;
        }

        public void setClassModelId(int classModelId) {
            this.classModelId = classModelId;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public void setCourseNameTag(String courseNameTag) {
            this.courseNameTag = courseNameTag;
        }

        public void setCourseSubType(int courseSubType) {
            this.courseSubType = courseSubType;
        }

        public void setCourseTime(String courseTime) {
            this.courseTime = courseTime;
        }

        public void setCourseType(int courseType) {
            this.courseType = courseType;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public void setCreatetime(long createtime) {
            this.createtime = createtime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setInfo1(Info1Bean info1) {
            this.info1 = info1;
        }

        public void setMemberType(int memberType) {
            this.memberType = memberType;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOrderGroupStatus(int orderGroupStatus) {
            this.orderGroupStatus = orderGroupStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public void setOrderno(String orderno) {
            this.orderno = orderno;
        }

        public void setPayTime(long payTime) {
            this.payTime = payTime;
        }

        public void setPayUrl(String payUrl) {
            this.payUrl = payUrl;
        }

        public void setPlayType(int playType) {
            this.playType = playType;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setProductTitle(String productTitle) {
            this.productTitle = productTitle;
        }

        public void setPtype(int ptype) {
            this.ptype = ptype;
        }

        public void setShowCountDown(boolean showCountDown) {
            isShowCountDown = showCountDown;
        }

        public void setSignUpTime(long signUpTime) {
            this.signUpTime = signUpTime;
        }

        public void setTotalFee(double totalFee) {
            this.totalFee = totalFee;
        }

        public void setTutors(String tutors) {
            this.tutors = tutors;
        }

        public void setUID(int UID) {
            this.UID = UID;
        }

        public void setValidPeriod(int validPeriod) {
            this.validPeriod = validPeriod;
        }

        public void setValidPeriodEndTime(long validPeriodEndTime) {
            this.validPeriodEndTime = validPeriodEndTime;
        }

        /**
         * Holds extra text fields plus two price beans. memberPrice and userPrice are null until
         * set, so check them for null before reading them.
         */
        public static class Info1Bean extends AppEntity implements Serializable {

            private String classNotes;
            private String courseNameTag;
            private String liveCourseType;
            private MemberPriceBean memberPrice;
            private String playerType;
            private String showTime;
            private UserPriceBean userPrice;

            public String getClassNotes() {
                return classNotes;
            }

            public String getCourseNameTag() {
                return courseNameTag;
            }

            public String getLiveCourseType() {
                return liveCourseType;
            }

            public MemberPriceBean getMemberPrice() {
                return memberPrice;
            }

            public String getPlayerType() {
                return playerType;
            }

            public String getShowTime() {
                return showTime;
            }

            public UserPriceBean getUserPrice() {
                return userPrice;
            }

            public void setClassNotes(String classNotes) {
                this.classNotes = classNotes;
            }

            public void setCourseNameTag(String courseNameTag) {
                this.courseNameTag = courseNameTag;
            }

            public void setLiveCourseType(String liveCourseType) {
                this.liveCourseType = liveCourseType;
            }

            public void setMemberPrice(MemberPriceBean memberPrice) {
                this.memberPrice = memberPrice;
            }

            public void setPlayerType(String playerType) {
                this.playerType = playerType;
            }

            public void setShowTime(String showTime) {
                this.showTime = showTime;
            }

            public void setUserPrice(UserPriceBean userPrice) {
                this.userPrice = userPrice;
            }




            /**
             * Holds three Strings, so discountPrice and price are not numbers here and endTime is
             * not a parsed time. Each getter returns whatever string, or null, was stored.
             */
            public static class UserPriceBean extends AppEntity implements Serializable{

                private String discountPrice;
                private String endTime;
                private String price;

                public String getDiscountPrice() {
                    return discountPrice;
                }

                public String getEndTime() {
                    return endTime;
                }

                public String getPrice() {
                    return price;
                }

                public void setDiscountPrice(String discountPrice) {
                    this.discountPrice = discountPrice;
                }

                public void setEndTime(String endTime) {
                    this.endTime = endTime;
                }

                public void setPrice(String price) {
                    this.price = price;
                }
            }

            /**
             * Has the same three String fields as UserPriceBean but is a separate type. A
             * UserPriceBean cannot be passed to setMemberPrice, so values must be copied field by
             * field.
             */
            public static class MemberPriceBean extends AppEntity implements Serializable{

                private String discountPrice;
                private String endTime;
                private String price;

                public void setDiscountPrice(String discountPrice) {
                    this.discountPrice = discountPrice;
                }

                public void setEndTime(String endTime) {
                    this.endTime = endTime;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public String getDiscountPrice() {
                    return discountPrice;
                }

                public String getEndTime() {
                    return endTime;
                }

                public String getPrice() {
                    return price;
                }
            }
        }

    }
}
