/*
 * Holds a sign-up form payload as a tree of plain mutable objects: an activity id, one activity
 * entry, one course and a list of tickets. The course nests a further info object that carries two
 * price pairs and a start-course record. No method computes or checks anything. Each getter
 * returns the field as last set, and each setter stores its argument by reference. Unset fields
 * read as Java defaults: zero for numbers, false for the ticket flag, and null for strings, lists
 * and nested objects. Readers must therefore null-check each level before walking down.
 */
package com.zenlavex.common.entity.marketing;

import java.util.List;

/**
 * Root of the tree. It has only the implicit no-argument constructor, so an instance starts with
 * every field at its default and is filled through setters.
 */
public class OfflineSignUpFromInfoEntity {

    /**
     * Stays 0 until setActiveId is called, and a default 0 cannot be told apart from an explicitly
     * stored zero.
     */
    private int activeId;
    private ActiveItemBean activeItem;
    private CourseBean course;
    /**
     * Stored without copying, so setTickets(list) followed by list.add(t) makes getTickets() see t
     * as well. It is null until set, and an empty list is kept as is, so callers must handle null
     * and empty separately.
     */
    private List<TicketsBean> tickets;

    public int getActiveId() {
        return activeId;
    }

    public ActiveItemBean getActiveItem() {
        return activeItem;
    }

    public CourseBean getCourse() {
        return course;
    }

    /**
     * Returns the live list, not a copy, so changing it changes this entity.
     */
    public List<TicketsBean> getTickets() {
        return tickets;
    }

    public void setActiveId(int activeId) {
        this.activeId = activeId;
    }

    public void setActiveItem(ActiveItemBean activeItem) {
        this.activeItem = activeItem;
    }

    public void setCourse(CourseBean course) {
        this.course = course;
    }

    public void setTickets(List<TicketsBean> tickets) {
        this.tickets = tickets;
    }

    /**
     * One activity record with contact and order fields. None are validated, so mobile or email,
     * for example, may hold any string, including null.
     */
    public static class ActiveItemBean {

        private String company;
        private int courseId;
        /**
         * createTime and modifyTime are long while the other numeric fields here are int.
         * Narrowing them to int would truncate any value above 2147483647.
         */
        private long createTime;
        private String email;
        private int id;
        /**
         * isExport, sex, state and workyear are bare ints with no constants or range checks in
         * this class. Any meaning of a particular value is assigned outside it.
         */
        private int isExport;
        private String job;
        /**
         * mnsState is a String while state is an int. They are separate fields, and neither setter
         * affects the other.
         */
        private String mnsState;
        private String mobile;
        private long modifyTime;
        private String name;
        private String orderNo;
        private int sex;
        /**
         * sid, uid and id are three independent ints. Nothing here ties them together, so setting
         * one never updates another.
         */
        private int sid;
        private int state;
        private int uid;
        private int workyear;

        public String getCompany() {
            return company;
        }

        public int getCourseId() {
            return courseId;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getEmail() {
            return email;
        }

        public int getId() {
            return id;
        }

        public int getIsExport() {
            return isExport;
        }

        public String getJob() {
            return job;
        }

        public String getMnsState() {
            return mnsState;
        }

        public String getMobile() {
            return mobile;
        }

        public long getModifyTime() {
            return modifyTime;
        }

        public String getName() {
            return name;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public int getSex() {
            return sex;
        }

        public int getSid() {
            return sid;
        }

        public int getState() {
            return state;
        }

        public int getUid() {
            return uid;
        }

        public int getWorkyear() {
            return workyear;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsExport(int isExport) {
            this.isExport = isExport;
        }

        public void setJob(String job) {
            this.job = job;
        }

        public void setMnsState(String mnsState) {
            this.mnsState = mnsState;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setModifyTime(long modifyTime) {
            this.modifyTime = modifyTime;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setSid(int sid) {
            this.sid = sid;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setWorkyear(int workyear) {
            this.workyear = workyear;
        }
    }

    /**
     * Course details. Info1Bean below is a static nested type, so it can be created without a
     * CourseBean instance, and setInfo1 just stores the reference.
     */
    public static class CourseBean {

        private int beginVideoAdId;
        private int courseType;
        private String coverUrl;
        /**
         * dummyStydyUserCount and stydyUserCount are independent fields. Neither setter touches
         * the other, and nothing here sums them.
         */
        private int dummyStydyUserCount;
        private int endVideoAdId;
        private int firstClassify;
        /**
         * gradeTotalScore and gradeTotalUser are kept as raw totals, and no average is computed
         * here. A caller dividing them must guard against a gradeTotalUser of 0, which throws in
         * int division. With 45 and 10, double division gives 4.5 but int division gives 4.
         */
        private int gradeTotalScore;
        private int gradeTotalUser;
        private int id;
        /**
         * Null until setInfo1 is called.
         */
        private Info1Bean info1;
        private String introduce;
        private int level;
        private int materialState;
        private String name;
        private int playType;
        private int praiseDegree;
        private int secondClassify;
        private int stydyUserCount;
        /**
         * totalDuration and validityTime are plain ints, and this class states no unit for either.
         */
        private int totalDuration;
        private String tutorAvatar;
        private String tutorDescription;
        private String tutorName;
        private String tutorTitle;
        private int validityTime;

        public int getBeginVideoAdId() {
            return beginVideoAdId;
        }

        public int getCourseType() {
            return courseType;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public int getDummyStydyUserCount() {
            return dummyStydyUserCount;
        }

        public int getEndVideoAdId() {
            return endVideoAdId;
        }

        public int getFirstClassify() {
            return firstClassify;
        }

        public int getGradeTotalScore() {
            return gradeTotalScore;
        }

        public int getGradeTotalUser() {
            return gradeTotalUser;
        }

        public int getId() {
            return id;
        }

        public Info1Bean getInfo1() {
            return info1;
        }

        public String getIntroduce() {
            return introduce;
        }

        public int getLevel() {
            return level;
        }

        public int getMaterialState() {
            return materialState;
        }

        public String getName() {
            return name;
        }

        public int getPlayType() {
            return playType;
        }

        public int getPraiseDegree() {
            return praiseDegree;
        }

        public int getSecondClassify() {
            return secondClassify;
        }

        public int getStydyUserCount() {
            return stydyUserCount;
        }

        public int getTotalDuration() {
            return totalDuration;
        }

        public String getTutorAvatar() {
            return tutorAvatar;
        }

        public String getTutorDescription() {
            return tutorDescription;
        }

        public String getTutorName() {
            return tutorName;
        }

        public String getTutorTitle() {
            return tutorTitle;
        }

        public int getValidityTime() {
            return validityTime;
        }

        public void setBeginVideoAdId(int beginVideoAdId) {
            this.beginVideoAdId = beginVideoAdId;
        }

        public void setCourseType(int courseType) {
            this.courseType = courseType;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public void setDummyStydyUserCount(int dummyStydyUserCount) {
            this.dummyStydyUserCount = dummyStydyUserCount;
        }

        public void setEndVideoAdId(int endVideoAdId) {
            this.endVideoAdId = endVideoAdId;
        }

        public void setFirstClassify(int firstClassify) {
            this.firstClassify = firstClassify;
        }

        public void setGradeTotalScore(int gradeTotalScore) {
            this.gradeTotalScore = gradeTotalScore;
        }

        public void setGradeTotalUser(int gradeTotalUser) {
            this.gradeTotalUser = gradeTotalUser;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setInfo1(Info1Bean info1) {
            this.info1 = info1;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setMaterialState(int materialState) {
            this.materialState = materialState;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPlayType(int playType) {
            this.playType = playType;
        }

        public void setPraiseDegree(int praiseDegree) {
            this.praiseDegree = praiseDegree;
        }

        public void setSecondClassify(int secondClassify) {
            this.secondClassify = secondClassify;
        }

        public void setStydyUserCount(int stydyUserCount) {
            this.stydyUserCount = stydyUserCount;
        }

        public void setTotalDuration(int totalDuration) {
            this.totalDuration = totalDuration;
        }

        public void setTutorAvatar(String tutorAvatar) {
            this.tutorAvatar = tutorAvatar;
        }

        public void setTutorDescription(String tutorDescription) {
            this.tutorDescription = tutorDescription;
        }

        public void setTutorName(String tutorName) {
            this.tutorName = tutorName;
        }

        public void setTutorTitle(String tutorTitle) {
            this.tutorTitle = tutorTitle;
        }

        public void setValidityTime(int validityTime) {
            this.validityTime = validityTime;
        }

        /**
         * Pricing and scheduling for the course. UserPriceBean and MemberPriceBean have identical
         * fields but are distinct classes, so one cannot be assigned where the other is expected;
         * copy field by field instead. This type is also distinct from the Info1Bean nested in
         * SaveOfflineInfoResultEntity.CourseConfigBean despite the shared simple name, so qualify
         * it by its enclosing class.
         */
        public static class Info1Bean {

            private MemberPriceBean memberPrice;
            /**
             * offlineCourseType is a String here. StartCourseInfoBean holds a separate String
             * startCourseType, and nothing keeps the two in step.
             */
            private String offlineCourseType;
            private UserPriceBean userPrice;
            /**
             * The field name is upper-case, so its accessor pair is getQQ and setQQ.
             */
            private String QQ;
            private StartCourseInfoBean startCourseInfo;

            public MemberPriceBean getMemberPrice() {
                return memberPrice;
            }

            public String getOfflineCourseType() {
                return offlineCourseType;
            }

            public String getQQ() {
                return QQ;
            }

            public StartCourseInfoBean getStartCourseInfo() {
                return startCourseInfo;
            }

            public UserPriceBean getUserPrice() {
                return userPrice;
            }

            public void setMemberPrice(MemberPriceBean memberPrice) {
                this.memberPrice = memberPrice;
            }

            public void setOfflineCourseType(String offlineCourseType) {
                this.offlineCourseType = offlineCourseType;
            }

            public void setQQ(String QQ) {
                this.QQ = QQ;
            }

            public void setStartCourseInfo(StartCourseInfoBean startCourseInfo) {
                this.startCourseInfo = startCourseInfo;
            }

            public void setUserPrice(UserPriceBean userPrice) {
                this.userPrice = userPrice;
            }

            /**
             * Prices are kept as Strings with no parsing or rounding, so "19.90" comes back as
             * "19.90". A caller doing arithmetic must parse them and handle null or non-numeric
             * text itself.
             */
            public static class UserPriceBean {

                private String discountPrice;
                private String price;

                public String getDiscountPrice() {
                    return discountPrice;
                }

                public String getPrice() {
                    return price;
                }

                public void setDiscountPrice(String discountPrice) {
                    this.discountPrice = discountPrice;
                }

                public void setPrice(String price) {
                    this.price = price;
                }
            }

            public static class MemberPriceBean {

                private String discountPrice;
                private String price;

                public String getDiscountPrice() {
                    return discountPrice;
                }

                public String getPrice() {
                    return price;
                }

                public void setDiscountPrice(String discountPrice) {
                    this.discountPrice = discountPrice;
                }

                public void setPrice(String price) {
                    this.price = price;
                }
            }

            /**
             * startTime and endTime are long, and nothing checks that endTime is not before
             * startTime. peopleNum is a String, not an int, so any count must be parsed by the
             * caller.
             */
            public static class StartCourseInfoBean {
                private String address;
                private long endTime;
                private String peopleNum;
                private String startCourseType;
                private long startTime;

                public String getAddress() {
                    return address;
                }

                public long getEndTime() {
                    return endTime;
                }

                public String getPeopleNum() {
                    return peopleNum;
                }

                public String getStartCourseType() {
                    return startCourseType;
                }

                public long getStartTime() {
                    return startTime;
                }

                public void setAddress(String address) {
                    this.address = address;
                }

                public void setEndTime(long endTime) {
                    this.endTime = endTime;
                }

                public void setPeopleNum(String peopleNum) {
                    this.peopleNum = peopleNum;
                }

                public void setStartCourseType(String startCourseType) {
                    this.startCourseType = startCourseType;
                }

                public void setStartTime(long startTime) {
                    this.startTime = startTime;
                }
            }
        }
    }

    /**
     * One ticket option. Besides its data fields it carries a mutable selection flag that starts
     * false.
     */
    public static class TicketsBean {

        private String city;
        private String courseName;
        /**
         * courseTime and definedTime are Strings while startDay and endDay are ints. Nothing here
         * links or validates them; for example, startDay 5 with endDay 2 is stored unchanged.
         */
        private String courseTime;
        private int courseType;
        private String definedTime;
        private int endDay;
        /**
         * Both an int id and a String ticketId exist. They are independent, and neither is derived
         * from the other.
         */
        private int id;
        /**
         * The field is named isSelected, but its accessors isSelected() and setSelected(boolean)
         * expose a JavaBeans property called selected. Code that looks the property up by name
         * should use selected.
         */
        private boolean isSelected;
        private int startDay;
        private String ticketId;
        private String ticketText;

        public String getCity() {
            return city;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getCourseTime() {
            return courseTime;
        }

        public int getCourseType() {
            return courseType;
        }

        public String getDefinedTime() {
            return definedTime;
        }

        public int getEndDay() {
            return endDay;
        }

        public int getId() {
            return id;
        }

        public int getStartDay() {
            return startDay;
        }

        public String getTicketId() {
            return ticketId;
        }

        public String getTicketText() {
            return ticketText;
        }

        /**
         * Returns false on a fresh ticket. After setSelected(true) it returns true until the flag
         * is set again.
         */
        public boolean isSelected() {
            return isSelected;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public void setCourseTime(String courseTime) {
            this.courseTime = courseTime;
        }

        public void setCourseType(int courseType) {
            this.courseType = courseType;
        }

        public void setDefinedTime(String definedTime) {
            this.definedTime = definedTime;
        }

        public void setEndDay(int endDay) {
            this.endDay = endDay;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * The parameter name differs from the field, so the assignment needs no this prefix.
         */
        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public void setStartDay(int startDay) {
            this.startDay = startDay;
        }

        public void setTicketId(String ticketId) {
            this.ticketId = ticketId;
        }

        public void setTicketText(String ticketText) {
            this.ticketText = ticketText;
        }
    }
}
