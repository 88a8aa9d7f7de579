/*
 * Models one page of records: counters for the current, previous and next page, a total, and a
 * list of RecordsBean items. Each record carries display data and an Info1Bean with text tags and
 * two price blocks, MemberPriceBean and UserPriceBean, which share the same three string fields.
 * Every class here only stores values. No method checks, converts or links the paging numbers to
 * the size of the list.
 */
package com.zenlavex.common.entity.user;

import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

public class MyFavoritesEntity extends AppEntity {

    /**
     * nextPage, page, previousPage and pageNumber are plain ints that default to 0 when unset;
     * none is derived from another, so nothing guarantees that nextPage equals page + 1.
     */
    private int nextPage;
    private int page;
    private int pageNumber;
    private int previousPage;
    /**
     * totalRecords is stored separately and is never checked against records.size().
     */
    private int totalRecords;
    /**
     * Stays null until setRecords is called; getRecords returns this same list reference, so
     * changes a caller makes to it are seen by this object.
     */
    private List<RecordsBean> records;

    public int getNextPage() {
        return nextPage;
    }

    public int getPage() {
        return page;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public int getPreviousPage() {
        return previousPage;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public int getTotalRecords() {
        return totalRecords;
    }

    public void setNextPage(int nextPage) {
        this.nextPage = nextPage;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPreviousPage(int previousPage) {
        this.previousPage = previousPage;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public void setTotalRecords(int totalRecords) {
        this.totalRecords = totalRecords;
    }

    /**
     * One item in the page; its scalar fields sit beside info1, which holds the text tags and the
     * two price blocks.
     */
    public static class RecordsBean extends AppEntity {

        private int courseType;
        private String coverUrl;
        private int id;
        private Info1Bean info1;
        private String name;
        private int playType;
        private String schedule;
        /**
         * Because the boolean is named isSignUp, its accessors are isIsSignUp and setIsSignUp
         * rather than isSignUp.
         */
        private boolean isSignUp;

        public int getCourseType() {
            return courseType;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public int getId() {
            return id;
        }

        public Info1Bean getInfo1() {
            return info1;
        }

        public String getName() {
            return name;
        }

        public int getPlayType() {
            return playType;
        }

        public String getSchedule() {
            return schedule;
        }

        public boolean isIsSignUp() {
            return isSignUp;
        }

        public void setCourseType(int courseType) {
            this.courseType = courseType;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setInfo1(Info1Bean info1) {
            this.info1 = info1;
        }

        public void setIsSignUp(boolean signUp) {
            isSignUp = signUp;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPlayType(int playType) {
            this.playType = playType;
        }

        public void setSchedule(String schedule) {
            this.schedule = schedule;
        }

        /**
         * Extra details for a record; liveCourseType and playerType are strings, while the outer
         * record keeps courseType and playType as ints, so values at the two levels need
         * conversion before they can be compared.
         */
        public static class Info1Bean extends AppEntity {

            private String classNotes;
            private String courseNameTag;
            private String liveCourseType;
            private String showTime;
            /**
             * memberPrice and userPrice are objects of two distinct classes with identical fields;
             * each stays null until its setter is called.
             */
            private MemberPriceBean memberPrice;
            private UserPriceBean userPrice;
            private String playerType;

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

            public static class MemberPriceBean extends AppEntity {
                /**
                 * price, discountPrice and endTime are strings, so comparing or adding them needs
                 * parsing by the caller; nothing here turns a null into "0" the way
                 * MyCouponEntity.PromoConfigBean does.
                 */
                private String price;
                private String discountPrice;
                private String endTime;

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
             * Has the same three string fields and accessors as MemberPriceBean but is a separate
             * type, so a value of one cannot be passed where the other is expected.
             */
            public static class UserPriceBean extends AppEntity {

                private String price;
                private String discountPrice;
                private String endTime;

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
        }
    }
}
