/*
 * Holds one class package as a plain mutable bean. The top level has id, name, image, sort, state
 * and type, and a nested ExtendInfoBean holds the prices and the package's courses as CoursesBean
 * items. Each getter returns its field as stored and each setter stores its argument without
 * checks, so the object can be filled in any order. Unset references stay null and unset numbers
 * stay 0, so a reader going through getExtendInfo().getCourses() has to handle null at both steps.
 * The outer class and both nested beans implement Serializable, so the whole tree can go through
 * Java serialization.
 */
package com.zenlavex.common.entity.course.skill;

import com.zenlavex.lib_base.entity.AppEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 描述 : 班级套餐数据实体
 */
public class ClassPackageEntity extends AppEntity implements Serializable {

    /**
     * Null until set, and it is the only route to prices and courses; the top-level fields alone
     * carry no amounts.
     */
    private ExtendInfoBean extendInfo;
    private int id;
    private String image;
    private String name;
    /**
     * No ordering is applied by this class; the value is stored and returned as given.
     */
    private int sort;
    /**
     * Raw int code with no constants defined here; 0 is also what an unset field reads, so a 0
     * cannot be told apart from a missing value.
     */
    private int state;
    /**
     * Same rule as state: an int code where 0 doubles as the unset value.
     */
    private int type;

    /**
     * Returns the stored reference, so changes made through it alter this entity's nested bean
     * directly.
     */
    public ExtendInfoBean getExtendInfo() {
        return extendInfo;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public int getSort() {
        return sort;
    }

    public int getState() {
        return state;
    }

    public int getType() {
        return type;
    }

    /**
     * Fields inherited from AppEntity are written by Java serialization only if that class is
     * itself serializable; the fields declared here are written because this class implements
     * Serializable.
     */
    public void setExtendInfo(ExtendInfoBean extendInfo) {
        this.extendInfo = extendInfo;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Static nested class, so it can be created without an outer instance and attached later
     * through setExtendInfo.
     */
    public static class ExtendInfoBean implements Serializable {

        /**
         * Course ids kept as one String next to the courses list; nothing here keeps the two in
         * step, so changing one leaves the other as it was.
         */
        private String courseIds;
        /**
         * The amounts are binary doubles, so a value such as 0.1 is held inexactly; round or
         * format before showing or comparing them.
         */
        private double discount;
        private double memberPayPrice;
        private double payPrice;
        private double price;
        /**
         * Null until set; an empty list and a null list are distinct states that readers must both
         * handle.
         */
        private List<CoursesBean> courses;

        public String getCourseIds() {
            return courseIds;
        }

        /**
         * Returns the live list, so adding or removing items through it changes this bean's
         * contents.
         */
        public List<CoursesBean> getCourses() {
            return courses;
        }

        public double getDiscount() {
            return discount;
        }

        public double getMemberPayPrice() {
            return memberPayPrice;
        }

        public double getPayPrice() {
            return payPrice;
        }

        public double getPrice() {
            return price;
        }



        public void setCourseIds(String courseIds) {
            this.courseIds = courseIds;
        }

        /**
         * Keeps the caller's list reference rather than a copy, so later changes to that list show
         * up here.
         */
        public void setCourses(List<CoursesBean> courses) {
            this.courses = courses;
        }

        public void setDiscount(double discount) {
            this.discount = discount;
        }

        public void setMemberPayPrice(double memberPayPrice) {
            this.memberPayPrice = memberPayPrice;
        }

        public void setPayPrice(double payPrice) {
            this.payPrice = payPrice;
        }

        public void setPrice(double price) {
            this.price = price;
        }


        /**
         * No serialVersionUID is declared, so the serial version is computed from the class shape;
         * adding or removing a field stops older serialized copies from reading back.
         */
        public static class CoursesBean implements Serializable {

            private int classModelId;
            private int courseId;
            private double discountPrice;
            /**
             * Starts at 0, the same as the int default, so an explicit initial value and an unset
             * one read alike.
             */
            private int id = 0;
            private String image;
            private String name;
            private double price;
            private int type;
            private double memberPrice;
            private int validityTime;
            /**
             * Exposed as the property canWatch through isCanWatch() and setCanWatch(); false until
             * set.
             */
            private boolean isCanWatch;
            //会员到期时间
            private String memberEndTimeStr;


            private String tutorName;  //老师名
            private String tutorTitle;   //老师头衔

            /**
             * String form held apart from the int courseId; each has its own setter and neither
             * updates the other.
             */
            private String courseIdStr;

            public int getClassModelId() {
                return classModelId;
            }

            public int getCourseId() {
                return courseId;
            }

            public String getCourseIdStr() {
                return courseIdStr;
            }

            public double getDiscountPrice() {
                return discountPrice;
            }

            public int getId() {
                return id;
            }

            public String getImage() {
                return image;
            }


            public String getMemberEndTimeStr() {
                return memberEndTimeStr;
            }

            public double getMemberPrice() {
                return memberPrice;
            }

            public String getName() {
                return name;
            }


            public double getPrice() {
                return price;
            }

            public String getTutorName() {
                return tutorName;
            }

            public String getTutorTitle() {
                return tutorTitle;
            }

            public int getType() {
                return type;
            }

            public int getValidityTime() {
                return validityTime;
            }

            /**
             * The getter keeps the field's name, while the setter below drops the is prefix.
             */
            public boolean isCanWatch() {
                return isCanWatch;
            }


            public void setCanWatch(boolean canWatch) {
                isCanWatch = canWatch;
            }

            public void setClassModelId(int classModelId) {
                this.classModelId = classModelId;
            }

            public void setCourseId(int courseId) {
                this.courseId = courseId;
            }

            public void setCourseIdStr(String courseIdStr) {
                this.courseIdStr = courseIdStr;
            }

            public void setDiscountPrice(double discountPrice) {
                this.discountPrice = discountPrice;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setImage(String image) {
                this.image = image;
            }


            public void setMemberEndTimeStr(String memberEndTimeStr) {
                this.memberEndTimeStr = memberEndTimeStr;
            }

            public void setMemberPrice(double memberPrice) {
                this.memberPrice = memberPrice;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPrice(double price) {
                this.price = price;
            }


            public void setTutorName(String tutorName) {
                this.tutorName = tutorName;
            }

            public void setTutorTitle(String tutorTitle) {
                this.tutorTitle = tutorTitle;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setValidityTime(int validityTime) {
                this.validityTime = validityTime;
            }
        }
    }
}
