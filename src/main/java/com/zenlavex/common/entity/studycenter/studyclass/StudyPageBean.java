/*
 * Holds one snapshot of study-page values as a tree of plain mutable objects. The top-level bean
 * keeps scalar flags and counts, references to single nested beans, and lists of nested beans.
 * Each static nested class repeats the same pattern: private fields with one getter and one setter
 * each. No method computes, validates or converts anything, since every accessor only reads or
 * writes its own field, so values come back exactly as they were stored. Objects are filled
 * through the setters and read back through the getters in any order, and anything never set stays
 * at the Java default of false, 0 or null.
 */
package com.zenlavex.common.entity.studycenter.studyclass;

import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

/**
 * The class declares no constructor, so the implicit public no-argument one builds an instance
 * whose fields all start at their defaults until a setter or a populating mechanism assigns them.
 */
public class StudyPageBean extends AppEntity {



    /**
     * The getter isIsPerfect and setter setIsPerfect form a bean property named isPerfect, the
     * same as the field, because the extra "is" prefix sits on top of a field name that already
     * starts with "is". Renaming either accessor changes the property name that accessor-based
     * tools see.
     */
    private boolean isPerfect;
    /**
     * taskTotal and taskCompleteNum are stored independently, and nothing here keeps the completed
     * count at or below the total. A fresh bean reports 0 of 0, so code that divides
     * taskCompleteNum by taskTotal has to handle the zero total itself.
     */
    private int taskTotal;
    private int taskCompleteNum;
    private int joinDays;
    private String nickName;
    /**
     * courseTableFlag is an int, while studyPlanFlag below is a boolean. This class attaches no
     * meaning to any particular int value, and any value in the int range is accepted.
     */
    private int courseTableFlag;
    private String teacherQrCodeImg;
    private boolean isUnreadNoticeMessage;
    /**
     * course, lastStudyTask and firstTask each hold a single nested object and are null until set.
     * A chained read such as getCourse().getName() on a bean whose course was never assigned
     * throws NullPointerException.
     */
    private CourseBean course;
    private LastStudyTaskBean lastStudyTask;
    private FirstTaskBean firstTask;
    /**
     * showRank is a separate int from the studyRank list. Setting one leaves the other untouched,
     * so a nonzero showRank does not imply the list is filled.
     */
    private int showRank;
    private boolean studyPlanFlag;
    private ClassEvaluateJsonBean classEvaluateJson;
    private LiveAnswerBean liveAnswer;
    /**
     * These boolean flags default to false, so a bean that was never given them reads as false on
     * each of isIsShowCertifi, isAddTeacher and isIsGetCertifi.
     */
    private boolean isShowCertifi;
    private boolean isAddTeacher;
    private boolean isGetCertifi;
    /**
     * Each list field stays null, not empty, until its setter runs. The setter keeps the very
     * reference it receives and the getter returns that same reference. Adding to or removing from
     * a returned list therefore changes what the bean holds, and changes made by the caller to a
     * list after passing it in also show through the bean.
     */
    private List<LatelyOffCourseBean> latelyOffCourse;
    private List<AllLiveBean> allLiveList;
    private List<StudyRankBean> studyRank;
    private List<TodayWorkListBean> todayWorkList;
    private List<TodayLiveBean> todayLiveList;


    public boolean isIsPerfect() {
        return isPerfect;
    }

    public void setIsPerfect(boolean isPerfect) {
        this.isPerfect = isPerfect;
    }

    public int getTaskTotal() {
        return taskTotal;
    }

    public void setTaskTotal(int taskTotal) {
        this.taskTotal = taskTotal;
    }

    public int getTaskCompleteNum() {
        return taskCompleteNum;
    }

    public void setTaskCompleteNum(int taskCompleteNum) {
        this.taskCompleteNum = taskCompleteNum;
    }

    public int getJoinDays() {
        return joinDays;
    }

    public void setJoinDays(int joinDays) {
        this.joinDays = joinDays;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getCourseTableFlag() {
        return courseTableFlag;
    }

    public void setCourseTableFlag(int courseTableFlag) {
        this.courseTableFlag = courseTableFlag;
    }

    public String getTeacherQrCodeImg() {
        return teacherQrCodeImg;
    }

    public void setTeacherQrCodeImg(String teacherQrCodeImg) {
        this.teacherQrCodeImg = teacherQrCodeImg;
    }

    public boolean isIsUnreadNoticeMessage() {
        return isUnreadNoticeMessage;
    }

    public void setIsUnreadNoticeMessage(boolean isUnreadNoticeMessage) {
        this.isUnreadNoticeMessage = isUnreadNoticeMessage;
    }

    public CourseBean getCourse() {
        return course;
    }

    public void setCourse(CourseBean course) {
        this.course = course;
    }

    public LastStudyTaskBean getLastStudyTask() {
        return lastStudyTask;
    }

    public void setLastStudyTask(LastStudyTaskBean lastStudyTask) {
        this.lastStudyTask = lastStudyTask;
    }

    public FirstTaskBean getFirstTask() {
        return firstTask;
    }

    public void setFirstTask(FirstTaskBean firstTask) {
        this.firstTask = firstTask;
    }

    public int getShowRank() {
        return showRank;
    }

    public void setShowRank(int showRank) {
        this.showRank = showRank;
    }

    public boolean isStudyPlanFlag() {
        return studyPlanFlag;
    }

    public void setStudyPlanFlag(boolean studyPlanFlag) {
        this.studyPlanFlag = studyPlanFlag;
    }

    public ClassEvaluateJsonBean getClassEvaluateJson() {
        return classEvaluateJson;
    }

    public void setClassEvaluateJson(ClassEvaluateJsonBean classEvaluateJson) {
        this.classEvaluateJson = classEvaluateJson;
    }

    public LiveAnswerBean getLiveAnswer() {
        return liveAnswer;
    }

    public void setLiveAnswer(LiveAnswerBean liveAnswer) {
        this.liveAnswer = liveAnswer;
    }

    public boolean isIsShowCertifi() {
        return isShowCertifi;
    }

    public void setIsShowCertifi(boolean isShowCertifi) {
        this.isShowCertifi = isShowCertifi;
    }

    /**
     * Under bean naming this pair forms a property called addTeacher, whereas the other
     * is-prefixed booleans here keep the prefix in their property names, such as isShowCertifi.
     */
    public boolean isAddTeacher() {
        return isAddTeacher;
    }

    /**
     * The assignment needs no "this." because the parameter addTeacher has a different name from
     * the field isAddTeacher, so it does not shadow the field.
     */
    public void setAddTeacher(boolean addTeacher) {
        isAddTeacher = addTeacher;
    }

    public boolean isIsGetCertifi() {
        return isGetCertifi;
    }

    public void setIsGetCertifi(boolean isGetCertifi) {
        this.isGetCertifi = isGetCertifi;
    }

    public List<LatelyOffCourseBean> getLatelyOffCourse() {
        return latelyOffCourse;
    }

    public void setLatelyOffCourse(List<LatelyOffCourseBean> latelyOffCourse) {
        this.latelyOffCourse = latelyOffCourse;
    }

    public List<AllLiveBean> getAllLiveList() {
        return allLiveList;
    }

    public void setAllLiveList(List<AllLiveBean> allLiveList) {
        this.allLiveList = allLiveList;
    }

    public List<StudyRankBean> getStudyRank() {
        return studyRank;
    }

    public void setStudyRank(List<StudyRankBean> studyRank) {
        this.studyRank = studyRank;
    }

    public List<TodayWorkListBean> getTodayWorkList() {
        return todayWorkList;
    }

    public void setTodayWorkList(List<TodayWorkListBean> todayWorkList) {
        this.todayWorkList = todayWorkList;
    }

    public List<TodayLiveBean> getTodayLiveList() {
        return todayLiveList;
    }

    public void setTodayLiveList(List<TodayLiveBean> todayLiveList) {
        this.todayLiveList = todayLiveList;
    }

    /**
     * As a static nested class it can be created with new StudyPageBean.CourseBean() without any
     * StudyPageBean instance, and it holds no link back to one.
     */
    public static class CourseBean {

        private int id;
        private Info1Bean info1;
        private int beginVideoAdId;
        private String introduce;
        private String name;
        private int endVideoAdId;
        private int classMethods;
        private String coverUrl;
        private String tutorTitle;
        private int courseType;
        /**
         * freeEndTimeInfo is the only long in CourseBean, so it can hold values above the int
         * maximum of 2147483647 that the int fields beside it could not.
         */
        private long freeEndTimeInfo;
        private String tutorAvatar;
        private int gradeTotalUser;
        private int totalDuration;
        private String tutorDescription;
        private String tutorName;
        /**
         * dummyStydyUserCount and stydyUserCount are two independent ints. No method here adds
         * them or picks between them, so any combination is up to the caller.
         */
        private int dummyStydyUserCount;
        private int playType;
        private int gradeTotalScore;
        private int stydyUserCount;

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

        public int getBeginVideoAdId() {
            return beginVideoAdId;
        }

        public void setBeginVideoAdId(int beginVideoAdId) {
            this.beginVideoAdId = beginVideoAdId;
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

        public int getEndVideoAdId() {
            return endVideoAdId;
        }

        public void setEndVideoAdId(int endVideoAdId) {
            this.endVideoAdId = endVideoAdId;
        }

        public int getClassMethods() {
            return classMethods;
        }

        public void setClassMethods(int classMethods) {
            this.classMethods = classMethods;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public String getTutorTitle() {
            return tutorTitle;
        }

        public void setTutorTitle(String tutorTitle) {
            this.tutorTitle = tutorTitle;
        }

        public int getCourseType() {
            return courseType;
        }

        public void setCourseType(int courseType) {
            this.courseType = courseType;
        }

        public long getFreeEndTimeInfo() {
            return freeEndTimeInfo;
        }

        public void setFreeEndTimeInfo(long freeEndTimeInfo) {
            this.freeEndTimeInfo = freeEndTimeInfo;
        }

        public String getTutorAvatar() {
            return tutorAvatar;
        }

        public void setTutorAvatar(String tutorAvatar) {
            this.tutorAvatar = tutorAvatar;
        }

        public int getGradeTotalUser() {
            return gradeTotalUser;
        }

        public void setGradeTotalUser(int gradeTotalUser) {
            this.gradeTotalUser = gradeTotalUser;
        }

        public int getTotalDuration() {
            return totalDuration;
        }

        public void setTotalDuration(int totalDuration) {
            this.totalDuration = totalDuration;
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

        public int getDummyStydyUserCount() {
            return dummyStydyUserCount;
        }

        public void setDummyStydyUserCount(int dummyStydyUserCount) {
            this.dummyStydyUserCount = dummyStydyUserCount;
        }

        public int getPlayType() {
            return playType;
        }

        public void setPlayType(int playType) {
            this.playType = playType;
        }

        public int getGradeTotalScore() {
            return gradeTotalScore;
        }

        public void setGradeTotalScore(int gradeTotalScore) {
            this.gradeTotalScore = gradeTotalScore;
        }

        public int getStydyUserCount() {
            return stydyUserCount;
        }

        public void setStydyUserCount(int stydyUserCount) {
            this.stydyUserCount = stydyUserCount;
        }

        /**
         * Info1Bean keeps its prices and its end time as Strings, so arithmetic or ordering needs
         * parsing first. Compared as text with compareTo, "10" sorts before "9" because '1' is
         * less than '9', even though the numbers sort the other way.
         */
        public static class Info1Bean {

            private String endTime;
            private String memberCourseType;
            private String discountPrice;
            private String price;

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

            public String getDiscountPrice() {
                return discountPrice;
            }

            public void setDiscountPrice(String discountPrice) {
                this.discountPrice = discountPrice;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }
    }

    /**
     * Holds one task entry with three ints and a name. A null lastStudyTask on the outer bean,
     * rather than a LastStudyTaskBean with zero fields, is what an unset value looks like.
     */
    public static class LastStudyTaskBean {

        private int type;
        private int workType;
        private int taskId;
        private String name;

        /**
         * The field is read through isIsComplete and written through setComplete. The setter
         * assigns without "this." because its parameter complete does not shadow the field
         * isComplete.
         */
        private boolean isComplete;

        public boolean isIsComplete() {
            return isComplete;
        }

        public void setComplete(boolean complete) {
            isComplete = complete;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getWorkType() {
            return workType;
        }

        public void setWorkType(int workType) {
            this.workType = workType;
        }

        public int getTaskId() {
            return taskId;
        }

        public void setTaskId(int taskId) {
            this.taskId = taskId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * FirstTaskBean keeps type, workType and taskType as three separate ints. They are not linked
     * or checked against each other, and proposalTime is a long like the other time values stored
     * as numbers.
     */
    public static class FirstTaskBean {

        private int type;
        private int workType;
        private int taskId;
        private long proposalTime;
        private String name;
        private int taskType;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getWorkType() {
            return workType;
        }

        public void setWorkType(int workType) {
            this.workType = workType;
        }

        public int getTaskId() {
            return taskId;
        }

        public void setTaskId(int taskId) {
            this.taskId = taskId;
        }

        public long getProposalTime() {
            return proposalTime;
        }

        public void setProposalTime(long proposalTime) {
            this.proposalTime = proposalTime;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getTaskType() {
            return taskType;
        }

        public void setTaskType(int taskType) {
            this.taskType = taskType;
        }
    }

    /**
     * The evaluation data is a boolean and a String only. Any URL in evaluateH5Url is stored as
     * given, with no parsing or checking.
     */
    public static class ClassEvaluateJsonBean {

        private boolean isSubmitEvaluate;
        private String evaluateH5Url;

        /**
         * isSubmitEvaluate with setSubmitEvaluate forms a bean property named submitEvaluate,
         * while the field itself is named isSubmitEvaluate.
         */
        public boolean isSubmitEvaluate() {
            return isSubmitEvaluate;
        }

        public void setSubmitEvaluate(boolean isSubmitEvaluate) {
            this.isSubmitEvaluate = isSubmitEvaluate;
        }

        public String getEvaluateH5Url() {
            return evaluateH5Url;
        }

        public void setEvaluateH5Url(String evaluateH5Url) {
            this.evaluateH5Url = evaluateH5Url;
        }
    }

    /**
     * LiveAnswerBean stores entryTime, startTime and endTime as Strings, whereas AllLiveBean and
     * TodayLiveBean store fields of the same names as long. Moving a value between these types
     * needs an explicit conversion, which this file does not provide. channelId is a String while
     * id and courseId are ints.
     */
    public static class LiveAnswerBean {

        private int channelState;
        private String channelName;
        private String channelDesc;
        private String channelId;
        private int id;
        private int courseId;
        private String entryTime;
        private int channelDescState;
        private String startTime;
        private String endTime;

        public int getChannelState() {
            return channelState;
        }

        public void setChannelState(int channelState) {
            this.channelState = channelState;
        }

        public String getChannelName() {
            return channelName;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public String getChannelDesc() {
            return channelDesc;
        }

        public void setChannelDesc(String channelDesc) {
            this.channelDesc = channelDesc;
        }

        public String getChannelId() {
            return channelId;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getCourseId() {
            return courseId;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public String getEntryTime() {
            return entryTime;
        }

        public void setEntryTime(String entryTime) {
            this.entryTime = entryTime;
        }

        public int getChannelDescState() {
            return channelDescState;
        }

        public void setChannelDescState(int channelDescState) {
            this.channelDescState = channelDescState;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }
    }

    /**
     * Each time here is held twice: startTime and endTime as long, and startDateStr and endDateStr
     * as String. The pairs are independent, so on a fresh bean setStartTime(x) leaves startDateStr
     * null, and the two can disagree if only one is updated.
     */
    public static class LatelyOffCourseBean {

        private String name;
        private int type;
        private long startTime;
        private String startDateStr;
        private long endTime;
        private String endDateStr;
        private String address;
        private int taskId;
        private int courseId;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public String getStartDateStr() {
            return startDateStr;
        }

        public void setStartDateStr(String startDateStr) {
            this.startDateStr = startDateStr;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public String getEndDateStr() {
            return endDateStr;
        }

        public void setEndDateStr(String endDateStr) {
            this.endDateStr = endDateStr;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getTaskId() {
            return taskId;
        }

        public void setTaskId(int taskId) {
            this.taskId = taskId;
        }

        public int getCourseId() {
            return courseId;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }
    }

    /**
     * AllLiveBean has the same fields and types as TodayLiveBean, but the two are distinct
     * classes. A List of one cannot be passed to the other's setter, and no conversion between
     * them exists in this file.
     */
    public static class AllLiveBean {

        private int courseId;
        private long entryTime;
        private int taskId;
        private String startDateStr;
        private String name;
        private String endDateStr;
        private long startTime;
        private long endTime;
        private int type;

        public int getCourseId() {
            return courseId;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public long getEntryTime() {
            return entryTime;
        }

        public void setEntryTime(long entryTime) {
            this.entryTime = entryTime;
        }

        public int getTaskId() {
            return taskId;
        }

        public void setTaskId(int taskId) {
            this.taskId = taskId;
        }

        public String getStartDateStr() {
            return startDateStr;
        }

        public void setStartDateStr(String startDateStr) {
            this.startDateStr = startDateStr;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getEndDateStr() {
            return endDateStr;
        }

        public void setEndDateStr(String endDateStr) {
            this.endDateStr = endDateStr;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * TodayWorkListBean uses id rather than taskId, unlike the live beans. Its submitted state is
     * read with isIsSubmit and written with setIsSubmit, which form a property named isSubmit, and
     * submitEndTime is a long.
     */
    public static class TodayWorkListBean {

        private String name;
        private boolean isSubmit;
        private long submitEndTime;
        private int type;
        private int id;
        private int courseId;
        private int taskType;
        private int workType;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isIsSubmit() {
            return isSubmit;
        }

        public void setIsSubmit(boolean isSubmit) {
            this.isSubmit = isSubmit;
        }

        public long getSubmitEndTime() {
            return submitEndTime;
        }

        public void setSubmitEndTime(long submitEndTime) {
            this.submitEndTime = submitEndTime;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getCourseId() {
            return courseId;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public int getTaskType() {
            return taskType;
        }

        public void setTaskType(int taskType) {
            this.taskType = taskType;
        }

        public int getWorkType() {
            return workType;
        }

        public void setWorkType(int workType) {
            this.workType = workType;
        }
    }

    /**
     * rankNum and taskNum are set independently per entry, and nothing sorts the studyRank list by
     * either one. Entries come back in the order the list was given, so a list holding ranks 3, 1,
     * 2 is returned in that order.
     */
    public static class StudyRankBean {

        private String avartar;
        private int taskNum;
        private String name;
        private int rankNum;
        private int uid;

        public String getAvartar() {
            return avartar;
        }

        public void setAvartar(String avartar) {
            this.avartar = avartar;
        }

        public int getTaskNum() {
            return taskNum;
        }

        public void setTaskNum(int taskNum) {
            this.taskNum = taskNum;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getRankNum() {
            return rankNum;
        }

        public void setRankNum(int rankNum) {
            this.rankNum = rankNum;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }

    /**
     * TodayLiveBean mirrors AllLiveBean field for field, with longs for entryTime, startTime and
     * endTime and Strings for the date texts. The types still cannot be swapped for each other.
     */
    public static class TodayLiveBean {

        private int courseId;
        private long entryTime;
        private int taskId;
        private String startDateStr;
        private String name;
        private String endDateStr;
        private long startTime;
        private long endTime;
        private int type;

        public int getCourseId() {
            return courseId;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public long getEntryTime() {
            return entryTime;
        }

        public void setEntryTime(long entryTime) {
            this.entryTime = entryTime;
        }

        public int getTaskId() {
            return taskId;
        }

        public void setTaskId(int taskId) {
            this.taskId = taskId;
        }

        public String getStartDateStr() {
            return startDateStr;
        }

        public void setStartDateStr(String startDateStr) {
            this.startDateStr = startDateStr;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getEndDateStr() {
            return endDateStr;
        }

        public void setEndDateStr(String endDateStr) {
            this.endDateStr = endDateStr;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
