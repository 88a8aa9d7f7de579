/*
 * Holds a course detail reply: the course itself, a directory of chapters with their videos, the
 * first unfinished item, a free-play type and eight status flags. Each level is a nested bean
 * whose getters return fields as stored and whose setters replace them; nothing here checks or
 * derives values. Callers reach the nested data by walking getCourse, getDirectory and getVideos,
 * and any of those can return null when never set. Every class implements Serializable, so the
 * whole tree can be serialized together.
 */
package com.zenlavex.startschool.entity;

import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

/**
 * A reply bean of the older app, as its callers read it.
 */
public class CourseDetailEntity extends AppEntity implements java.io.Serializable {
    /**
     * Null until it is set. Callers must check it before reading course fields.
     */
    private CourseDetailEntity.CourseBean course;
    /**
     * The list is stored and returned as is, so changes made through getDirectory show up in this
     * object.
     */
    private List<CourseDetailEntity.DirectoryBean> directory;
    /**
     * Null when nothing was set. Only an id and a name are kept for it.
     */
    private CourseDetailEntity.FirstNotFinishBean firstNotFinish;
    /**
     * An int that reads 0 when never set; nothing here limits its range.
     */
    private int freePlayType;
    /**
     * This flag and the seven after it are primitive booleans, so each reads false until set, and
     * a missing flag looks the same as a false one.
     */
    private boolean isBuy;
    private boolean isMember;
    private boolean isOpenPermission;
    private boolean isOwn;
    private boolean isReserve;
    private boolean isSignUp;
    private boolean isStar;
    private boolean isStudyOver;

    public CourseDetailEntity.CourseBean getCourse() {
        return course;
    }

    public void setCourse(CourseDetailEntity.CourseBean course) {
        this.course = course;
    }

    public List<CourseDetailEntity.DirectoryBean> getDirectory() {
        return directory;
    }

    public void setDirectory(List<CourseDetailEntity.DirectoryBean> directory) {
        this.directory = directory;
    }

    public CourseDetailEntity.FirstNotFinishBean getFirstNotFinish() {
        return firstNotFinish;
    }

    public void setFirstNotFinish(CourseDetailEntity.FirstNotFinishBean firstNotFinish) {
        this.firstNotFinish = firstNotFinish;
    }

    public int getFreePlayType() {
        return freePlayType;
    }

    public void setFreePlayType(int freePlayType) {
        this.freePlayType = freePlayType;
    }

    /**
     * Each flag getter is named isIsX because the field name already starts with is.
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

    public boolean isIsOpenPermission() {
        return isOpenPermission;
    }

    public void setIsOpenPermission(boolean isOpenPermission) {
        this.isOpenPermission = isOpenPermission;
    }

    public boolean isIsOwn() {
        return isOwn;
    }

    public void setIsOwn(boolean isOwn) {
        this.isOwn = isOwn;
    }

    public boolean isIsReserve() {
        return isReserve;
    }

    public void setIsReserve(boolean isReserve) {
        this.isReserve = isReserve;
    }

    public boolean isIsSignUp() {
        return isSignUp;
    }

    public void setIsSignUp(boolean isSignUp) {
        this.isSignUp = isSignUp;
    }

    public boolean isIsStar() {
        return isStar;
    }

    public void setIsStar(boolean isStar) {
        this.isStar = isStar;
    }

    public boolean isIsStudyOver() {
        return isStudyOver;
    }

    public void setIsStudyOver(boolean isStudyOver) {
        this.isStudyOver = isStudyOver;
    }

    public static class CourseBean extends AppEntity implements java.io.Serializable {
        /**
         * Kept as a String, not a number, just as in CourseCommentEntity; nothing here parses it.
         */
        private String averageScore;
        /**
         * Null when never set, so getBeginVideoAd().getUrl() needs a null check first; the same
         * holds for endVideoAd.
         */
        private BeginVideoAdBean beginVideoAd;
        private int courseSubType;
        private int courseType;
        private String courseUrl;
        private String coverUrl;
        private String description;
        /**
         * A separate int from stydyUserCount. Nothing here adds the two or chooses between them.
         */
        private int dummyStydyUserCount;
        /**
         * Stored as a long, so values beyond the int range fit. endTimeStr is a separate text
         * form, and nothing here keeps the two in step.
         */
        private long endTime;
        private String endTimeStr;
        private EndVideoAdBean endVideoAd;
        /**
         * A primitive int that reads 0 when never set, the same as the other int fields of this
         * bean.
         */
        private int id;
        /**
         * This is CourseBean's own nested Info1Bean. It is a different type from the one in
         * CollectionEntity and keeps discountPrice and memberCourseType as Strings.
         */
        private Info1Bean info1;
        private String introduce;
        private String name;
        /**
         * A plain String, stored and returned as given.
         */
        private String password;
        private String startTimeStr;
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

        public BeginVideoAdBean getBeginVideoAd() {
            return beginVideoAd;
        }

        public void setBeginVideoAd(BeginVideoAdBean beginVideoAd) {
            this.beginVideoAd = beginVideoAd;
        }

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

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public String getEndTimeStr() {
            return endTimeStr;
        }

        public void setEndTimeStr(String endTimeStr) {
            this.endTimeStr = endTimeStr;
        }

        public EndVideoAdBean getEndVideoAd() {
            return endVideoAd;
        }

        public void setEndVideoAd(EndVideoAdBean endVideoAd) {
            this.endVideoAd = endVideoAd;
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

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getStartTimeStr() {
            return startTimeStr;
        }

        public void setStartTimeStr(String startTimeStr) {
            this.startTimeStr = startTimeStr;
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

        public static class AverageScoreBean extends AppEntity implements java.io.Serializable {
        }

        /**
         * BeginVideoAdBean and EndVideoAdBean each hold a single url field, but they are separate
         * types, so one cannot be assigned where the other is expected.
         */
        public static class BeginVideoAdBean extends AppEntity implements java.io.Serializable {
            private String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

        }

        public static class EndVideoAdBean extends AppEntity implements java.io.Serializable {
            private String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

        }

        public static class Info1Bean extends AppEntity implements java.io.Serializable {
            /**
             * Null when never set. This field and the other two price beans share the same three
             * fields.
             */
            private AdvancedMemberPriceBean advancedMemberPrice;
            private String beginTimeStr;
            private String classNotes;
            private String courseNameTag;
            /**
             * Text here, unlike the double price. Nothing here parses it.
             */
            private String discountPrice;
            /**
             * A long that reads 0 when never set. It is separate from CourseBean's own endTime,
             * and nothing here keeps the two equal.
             */
            private long endTime;
            /**
             * A String in this bean but an int in CollectionEntity's Info1Bean.
             */
            private String memberCourseType;
            private MemberPriceBean memberPrice;
            /**
             * A primitive double, so it reads 0.0 when never set.
             */
            private double price;
            private String url;
            private UserPriceBean userPrice;

            public AdvancedMemberPriceBean getAdvancedMemberPrice() {
                return advancedMemberPrice;
            }

            public void setAdvancedMemberPrice(AdvancedMemberPriceBean advancedMemberPrice) {
                this.advancedMemberPrice = advancedMemberPrice;
            }

            public String getBeginTimeStr() {
                return beginTimeStr;
            }

            public void setBeginTimeStr(String beginTimeStr) {
                this.beginTimeStr = beginTimeStr;
            }

            public String getClassNotes() {
                return classNotes;
            }

            public void setClassNotes(String classNotes) {
                this.classNotes = classNotes;
            }

            public String getCourseNameTag() {
                return courseNameTag;
            }

            public void setCourseNameTag(String courseNameTag) {
                this.courseNameTag = courseNameTag;
            }

            public String getDiscountPrice() {
                return discountPrice;
            }

            public void setDiscountPrice(String discountPrice) {
                this.discountPrice = discountPrice;
            }

            public long getEndTime() {
                return endTime;
            }

            public void setEndTime(long endTime) {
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

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public UserPriceBean getUserPrice() {
                return userPrice;
            }

            public void setUserPrice(UserPriceBean userPrice) {
                this.userPrice = userPrice;
            }

            /**
             * Has the same three fields as MemberPriceBean and UserPriceBean: discount as text,
             * end time as a long and price as a double. They are separate types, so one cannot
             * stand in for another.
             */
            public static class AdvancedMemberPriceBean extends AppEntity implements java.io.Serializable {
                private String discountPrice;
                private long endTime;
                /**
                 * Reads 0.0 when never set, and 0 for endTime, so a zero price and an absent one
                 * look the same.
                 */
                private double price;

                public String getDiscountPrice() {
                    return discountPrice;
                }

                public void setDiscountPrice(String discountPrice) {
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

            /**
             * Has the same layout as AdvancedMemberPriceBean. Each of its values is independent,
             * and nothing here compares them with the other price beans.
             */
            public static class MemberPriceBean extends AppEntity implements java.io.Serializable {
                private String discountPrice;
                private long endTime;
                private double price;

                public String getDiscountPrice() {
                    return discountPrice;
                }

                public void setDiscountPrice(String discountPrice) {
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

            /**
             * Has the same layout again. Reading any of its values first needs a null check on
             * getUserPrice().
             */
            public static class UserPriceBean extends AppEntity implements java.io.Serializable {
                private String discountPrice;
                private long endTime;
                private double price;

                public String getDiscountPrice() {
                    return discountPrice;
                }

                public void setDiscountPrice(String discountPrice) {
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
        }
    }

    public static class DirectoryBean extends AppEntity implements java.io.Serializable {
        private String name;
        /**
         * The chapter's videos. The list is stored and returned as is, and it is null until set.
         */
        private List<CourseDetailEntity.DirectoryBean.VideosBean> videos;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<CourseDetailEntity.DirectoryBean.VideosBean> getVideos() {
            return videos;
        }

        public void setVideos(List<CourseDetailEntity.DirectoryBean.VideosBean> videos) {
            this.videos = videos;
        }

        public static class VideosBean extends AppEntity implements java.io.Serializable {
            /**
             * Per-video links, kept apart from CourseBean's begin and end video beans; nothing
             * here connects the two.
             */
            private String beginVideoUrl;
            private String endVideoUrl;
            /**
             * An int that reads 0 when never set, so 0 and an absent value look the same.
             */
            private int freePlayTime;
            private int id;
            private String name;
            /**
             * no and postion are separate ints, and nothing here sorts the list by either one.
             */
            private int no;
            /**
             * A name stored on each video. Nothing here keeps it equal to the enclosing
             * DirectoryBean's name.
             */
            private String parentName;
            private int postion;
            /**
             * Held as text; nothing here parses it.
             */
            private String schedule;

            public String getBeginVideoUrl() {
                return beginVideoUrl;
            }

            public void setBeginVideoUrl(String beginVideoUrl) {
                this.beginVideoUrl = beginVideoUrl;
            }

            public String getEndVideoUrl() {
                return endVideoUrl;
            }

            public void setEndVideoUrl(String endVideoUrl) {
                this.endVideoUrl = endVideoUrl;
            }

            public int getFreePlayTime() {
                return freePlayTime;
            }

            public void setFreePlayTime(int freePlayTime) {
                this.freePlayTime = freePlayTime;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getNo() {
                return no;
            }

            public void setNo(int no) {
                this.no = no;
            }

            public String getParentName() {
                return parentName;
            }

            public void setParentName(String parentName) {
                this.parentName = parentName;
            }

            public int getPostion() {
                return postion;
            }

            public void setPostion(int postion) {
                this.postion = postion;
            }

            public String getSchedule() {
                return schedule;
            }

            public void setSchedule(String schedule) {
                this.schedule = schedule;
            }

        }
    }

    /**
     * Keeps only an id and a name. The id reads 0 and the name null when never set.
     */
    public static class FirstNotFinishBean extends AppEntity implements java.io.Serializable {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

    }
}
