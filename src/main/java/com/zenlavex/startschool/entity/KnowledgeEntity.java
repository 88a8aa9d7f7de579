/*
 * Describes one course together with purchase flags. The top level carries isBuy, isMember and
 * isStar beside a CourseBean. CourseBean holds pricing in its Info1Bean and a list of
 * ModuleListBean groups, whose ListBean entries are the individual items. Data moves only through
 * getters and setters, and nothing computes, checks or links the values. There are two different
 * classes named Info1Bean: one under CourseBean with price data and one under ListBean with only
 * playerType. Which one a bare name means depends on where it is written.
 */
package com.zenlavex.startschool.entity;

import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

/**
 * A reply bean of the older app, as its callers read it.
 */
public class KnowledgeEntity extends AppEntity implements java.io.Serializable {
    private KnowledgeEntity.CourseBean course;
    /**
     * The boolean flags default to false, so an object that was never filled reads as not bought,
     * not a member and not starred.
     */
    private boolean isBuy;
    private boolean isMember;
    private boolean isStar;

    public KnowledgeEntity.CourseBean getCourse() {
        return course;
    }

    public void setCourse(KnowledgeEntity.CourseBean course) {
        this.course = course;
    }

    /**
     * Named isIsBuy rather than isBuy so that JavaBeans introspection derives the property name
     * isBuy, which matches the field and setIsBuy.
     */
    public boolean isIsBuy() {
        return isBuy;
    }

    public void setIsBuy(boolean isBuy) {
        this.isBuy = isBuy;
    }

    public boolean isIsMember() {
        return isMember;
    }

    public void setIsMember(boolean isMember) {
        this.isMember = isMember;
    }

    public boolean isIsStar() {
        return isStar;
    }

    public void setIsStar(boolean isStar) {
        this.isStar = isStar;
    }

    public static class CourseBean extends AppEntity implements java.io.Serializable {
        private String courseUrl;
        private String coverUrl;
        private int dummyStydyUserCount;
        /**
         * Written fully qualified, this field points to the price holder with discountPrice,
         * endTime and price, not to the ListBean one.
         */
        private KnowledgeEntity.CourseBean.Info1Bean info1;
        private String introduce;
        /**
         * Null until set. Each ModuleListBean in it has a title and its own list, which gives a
         * two-level list of items.
         */
        private List<KnowledgeEntity.CourseBean.ModuleListBean> moduleList;
        private String name;
        /**
         * Kept apart from dummyStydyUserCount, and this class never adds or compares the two.
         */
        private int stydyUserCount;

        public String getCourseUrl() {
            return courseUrl;
        }

        public void setCourseUrl(String courseUrl) {
            this.courseUrl = courseUrl;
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

        public KnowledgeEntity.CourseBean.Info1Bean getInfo1() {
            return info1;
        }

        public void setInfo1(KnowledgeEntity.CourseBean.Info1Bean info1) {
            this.info1 = info1;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public List<KnowledgeEntity.CourseBean.ModuleListBean> getModuleList() {
            return moduleList;
        }

        public void setModuleList(List<KnowledgeEntity.CourseBean.ModuleListBean> moduleList) {
            this.moduleList = moduleList;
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

        public static class Info1Bean extends AppEntity implements java.io.Serializable {
            /**
             * A boxed Double, so a missing discount reads as null while price reads 0.0. Unboxing
             * this into a double when it is null throws NullPointerException, so check it first.
             * With price 99.0 and discountPrice null, only price holds a number.
             */
            private Double discountPrice;
            /**
             * A long here, while endTime in MainPageEntity's price beans is a String, so values
             * cannot pass between the two without conversion.
             */
            private long endTime;
            private double price;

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

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

        }

        public static class ModuleListBean extends AppEntity implements java.io.Serializable {
            /**
             * Null until set, and stored by reference, so the caller keeps the same list that the
             * setter received.
             */
            private List<KnowledgeEntity.CourseBean.ModuleListBean.ListBean> list;
            private String title;

            public List<KnowledgeEntity.CourseBean.ModuleListBean.ListBean> getList() {
                return list;
            }

            public void setList(List<KnowledgeEntity.CourseBean.ModuleListBean.ListBean> list) {
                this.list = list;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public static class ListBean extends AppEntity implements java.io.Serializable {
                private String coverUrl;
                /**
                 * A primitive int that reads 0 when unset.
                 */
                private int id;
                /**
                 * The bare name resolves to ListBean.Info1Bean, declared below, because the
                 * innermost enclosing declaration shadows CourseBean.Info1Bean. Pointing this
                 * field at the outer class would need the full name.
                 */
                private Info1Bean info1;
                private String name;
                private String schedule;
                private String title;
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

                public String getSchedule() {
                    return schedule;
                }

                public void setSchedule(String schedule) {
                    this.schedule = schedule;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getTutorName() {
                    return tutorName;
                }

                public void setTutorName(String tutorName) {
                    this.tutorName = tutorName;
                }

                /**
                 * Carries only playerType, so nothing in a list item exposes price data. That data
                 * sits on the course's Info1Bean.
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
}
