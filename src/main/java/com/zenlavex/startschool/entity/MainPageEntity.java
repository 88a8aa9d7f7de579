/*
 * Gathers the pieces of one main page: a list of CourseClassifyListBean categories, a list of
 * FocusAdListBean entries, a membership flag, and a list of ModuleListBean groups whose ListBean
 * items each carry an Info1Bean of pricing. Pricing is held three times per item: on Info1Bean
 * itself, in its MemberPriceBean and in its UserPriceBean, all with the same three fields. Nothing
 * here chooses between them. Every class only stores and returns values, lists are kept by
 * reference, and object fields stay null until set.
 */
package com.zenlavex.startschool.entity;

import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

/**
 * A reply bean of the older app, as its callers read it.
 */
public class MainPageEntity extends AppEntity implements java.io.Serializable {
    /**
     * Each of the three list fields is null until its setter runs, and an empty list is a
     * different case from null.
     */
    private List<MainPageEntity.CourseClassifyListBean> courseClassifyList;
    private List<MainPageEntity.FocusAdListBean> focusAdList;
    /**
     * False by default. The getter isIsMember keeps the JavaBeans property name as isMember.
     */
    private boolean isMember;
    private List<MainPageEntity.ModuleListBean> moduleList;

    public List<MainPageEntity.CourseClassifyListBean> getCourseClassifyList() {
        return courseClassifyList;
    }

    public void setCourseClassifyList(List<MainPageEntity.CourseClassifyListBean> courseClassifyList) {
        this.courseClassifyList = courseClassifyList;
    }

    public List<MainPageEntity.FocusAdListBean> getFocusAdList() {
        return focusAdList;
    }

    public void setFocusAdList(List<MainPageEntity.FocusAdListBean> focusAdList) {
        this.focusAdList = focusAdList;
    }

    public boolean isIsMember() {
        return isMember;
    }

    public void setIsMember(boolean isMember) {
        this.isMember = isMember;
    }

    public List<MainPageEntity.ModuleListBean> getModuleList() {
        return moduleList;
    }

    public void setModuleList(List<MainPageEntity.ModuleListBean> moduleList) {
        this.moduleList = moduleList;
    }

    /**
     * Holds three strings, image among them, and has no list of its own.
     */
    public static class CourseClassifyListBean extends AppEntity implements java.io.Serializable {
        /**
         * firstClassify here and firstClassify in ModuleListBean are both plain strings, and this
         * class does not tie a category to a module group.
         */
        private String firstClassify;
        private String image;
        private String name;

        public String getFirstClassify() {
            return firstClassify;
        }

        public void setFirstClassify(String firstClassify) {
            this.firstClassify = firstClassify;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

    }

    public static class FocusAdListBean extends AppEntity implements java.io.Serializable {
        private String image;
        /**
         * An int here but a String in FreeCourseEntity's Info1Bean, so values cannot be copied
         * between them without conversion.
         */
        private int liveCourseType;
        /**
         * sid and sidType are ints that default to 0, and this class gives their values no
         * meaning.
         */
        private int sid;
        private int sidType;
        /**
         * A string that stays null until set, independent of sid and sidType.
         */
        private String url;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public int getLiveCourseType() {
            return liveCourseType;
        }

        public void setLiveCourseType(int liveCourseType) {
            this.liveCourseType = liveCourseType;
        }

        public int getSid() {
            return sid;
        }

        public void setSid(int sid) {
            this.sid = sid;
        }

        public int getSidType() {
            return sidType;
        }

        public void setSidType(int sidType) {
            this.sidType = sidType;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

    }

    public static class ModuleListBean extends AppEntity implements java.io.Serializable {
        private String firstClassify;
        /**
         * Null until set and stored by reference. Each ListBean in it is one item of this group.
         */
        private List<MainPageEntity.ModuleListBean.ListBean> list;
        private String title;

        public String getFirstClassify() {
            return firstClassify;
        }

        public void setFirstClassify(String firstClassify) {
            this.firstClassify = firstClassify;
        }

        public List<MainPageEntity.ModuleListBean.ListBean> getList() {
            return list;
        }

        public void setList(List<MainPageEntity.ModuleListBean.ListBean> list) {
            this.list = list;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public static class ListBean extends AppEntity implements java.io.Serializable {
            /**
             * The three int fields courseSubType, courseType and playType all read 0 when unset,
             * so 0 cannot mark a missing value.
             */
            private int courseSubType;
            private int courseType;
            private String coverUrl;
            private int id;
            /**
             * Resolves to the nested ListBean.Info1Bean below, which holds the price data for this
             * item.
             */
            private Info1Bean info1;
            private String name;
            private int playType;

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

            public static class Info1Bean extends AppEntity implements java.io.Serializable {
                /**
                 * A boxed Double, so an absent discount is null, while price is a primitive that
                 * reads 0.0. Unboxing a null discountPrice throws NullPointerException.
                 */
                private Double discountPrice;
                /**
                 * Kept as a String, unlike the long endTime in KnowledgeEntity, so no date parsing
                 * happens here.
                 */
                private String endTime;
                private String memberCourseType;
                /**
                 * Null until set, and userPrice is the same. The three price sets on one item can
                 * hold different numbers, for example price 99.0 here, 79.0 in memberPrice and
                 * 89.0 in userPrice, and this class has no rule on which one applies.
                 */
                private MemberPriceBean memberPrice;
                private String playerType;
                private double price;
                private UserPriceBean userPrice;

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
                 * Has the same fields as UserPriceBean and as the enclosing Info1Bean's price
                 * trio, yet it is a separate type, so a MemberPriceBean cannot be assigned where a
                 * UserPriceBean is expected.
                 */
                public static class MemberPriceBean extends AppEntity implements java.io.Serializable {
                    /**
                     * Null when no member discount is given, so check it before unboxing into a
                     * double.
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

                    /**
                     * Reads 0.0 when unset, so when discountPrice is also null this bean carries
                     * no number at all.
                     */
                    public double getPrice() {
                        return price;
                    }

                    public void setPrice(double price) {
                        this.price = price;
                    }

                }

                /**
                 * A static nested class with no link back to its enclosing Info1Bean, so it can be
                 * built, filled and serialized on its own.
                 */
                public static class UserPriceBean extends AppEntity implements java.io.Serializable {
                    /**
                     * As in MemberPriceBean, null here stands for no discount, while price
                     * defaults to 0.0.
                     */
                    private Double discountPrice;
                    /**
                     * Held as text, and this class does not compare it with memberPrice's endTime.
                     */
                    private String endTime;
                    /**
                     * A primitive, so a user price that was never sent reads 0.0, the same as a
                     * price of zero.
                     */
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
            }
        }
    }
}
