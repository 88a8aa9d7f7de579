/*
 * Holds the detail data for one offline course: membership and favourite flags with the course
 * info, a count of sign-ups, the start information with its active tickets, the current user's
 * sign-up record, share data and group list. Every field is public and has a getter and setter
 * that read or write it directly with no validation, and the two nested static classes follow the
 * same pattern. Lists and nested beans are held by reference, so changes made through a returned
 * object show up in this entity. Unassigned numbers are 0, flags false and references null.
 */
package com.zenlavex.common.entity.course.offline;

import com.zenlavex.common.entity.common.CommonShareBean;
import com.zenlavex.common.entity.course.CourseBean;
import com.zenlavex.common.entity.course.CourseFxResultBean;
import com.zenlavex.common.entity.course.TuanGroupListBean;
import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

/**
 * Extends AppEntity. Unlike the live entities it has no customerService, chat-room or classNotes
 * fields, and it adds signUpNum, startCourseInfo, courseFxResult and sigunUpDetail.
 */
public class OfflineDetailEntity extends AppEntity {


    public CourseBean course;
    public boolean advancedMember;
    public boolean member;
    public boolean star;
    /**
     * signUpNum is a stored int, separate from the boolean signUp and from sigunUpDetail. Nothing
     * here keeps them in step, so signUp can be false while signUpNum is 5.
     */
    public int signUpNum;
    public StartCourseInfoBean startCourseInfo;
    public CourseFxResultBean courseFxResult;
    public List<TuanGroupListBean> tuanGroupList;

    /**
     * sigunUpDetail is null until set, so readers should check it before reading fields such as
     * name or orderNo.
     */
    public SigunUpDetailBean sigunUpDetail;
    public CommonShareBean courseShare;

    public String courseUrl;

    public boolean canWatch;

    public boolean signUp;

    public CourseBean getCourse() {
        return course;
    }

    public void setCourse(CourseBean course) {
        this.course = course;
    }

    public boolean isAdvancedMember() {
        return advancedMember;
    }

    public void setAdvancedMember(boolean advancedMember) {
        this.advancedMember = advancedMember;
    }

    public boolean isMember() {
        return member;
    }

    public void setMember(boolean member) {
        this.member = member;
    }

    public boolean isStar() {
        return star;
    }

    public void setStar(boolean star) {
        this.star = star;
    }

    public int getSignUpNum() {
        return signUpNum;
    }

    public void setSignUpNum(int signUpNum) {
        this.signUpNum = signUpNum;
    }

    public StartCourseInfoBean getStartCourseInfo() {
        return startCourseInfo;
    }

    public void setStartCourseInfo(StartCourseInfoBean startCourseInfo) {
        this.startCourseInfo = startCourseInfo;
    }

    public CourseFxResultBean getCourseFxResult() {
        return courseFxResult;
    }

    public void setCourseFxResult(CourseFxResultBean courseFxResult) {
        this.courseFxResult = courseFxResult;
    }

    public List<TuanGroupListBean> getTuanGroupList() {
        return tuanGroupList;
    }

    public void setTuanGroupList(List<TuanGroupListBean> tuanGroupList) {
        this.tuanGroupList = tuanGroupList;
    }

    public CommonShareBean getCourseShare() {
        return courseShare;
    }

    public void setCourseShare(CommonShareBean courseShare) {
        this.courseShare = courseShare;
    }

    public String getCourseUrl() {
        return courseUrl;
    }

    public void setCourseUrl(String courseUrl) {
        this.courseUrl = courseUrl;
    }

    public boolean isCanWatch() {
        return canWatch;
    }

    public void setCanWatch(boolean canWatch) {
        this.canWatch = canWatch;
    }

    public SigunUpDetailBean getSigunUpDetail() {
        return sigunUpDetail;
    }

    public void setSigunUpDetail(SigunUpDetailBean sigunUpDetail) {
        this.sigunUpDetail = sigunUpDetail;
    }

    public boolean isSignUp() {
        return signUp;
    }

    public void setSignUp(boolean signUp) {
        this.signUp = signUp;
    }

    /**
     * Being static, StartCourseInfoBean can be created without an OfflineDetailEntity and holds no
     * link back to one.
     */
    public static class StartCourseInfoBean {

        public String address;
        /**
         * peopleNum defaults to 0 and is not derived from signUpNum on the outer entity.
         */
        public int peopleNum;
        /**
         * startCourseTime and startCourseType are kept as raw Strings; no parsing or format check
         * happens in this class.
         */
        public String startCourseTime;
        public String startCourseType;
        /**
         * May be null or empty, and the getter returns the stored list itself.
         */
        public List<ActiveTicketsBean> activeTickets;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getPeopleNum() {
            return peopleNum;
        }

        public void setPeopleNum(int peopleNum) {
            this.peopleNum = peopleNum;
        }

        public String getStartCourseTime() {
            return startCourseTime;
        }

        public void setStartCourseTime(String startCourseTime) {
            this.startCourseTime = startCourseTime;
        }

        public String getStartCourseType() {
            return startCourseType;
        }

        public void setStartCourseType(String startCourseType) {
            this.startCourseType = startCourseType;
        }

        public List<ActiveTicketsBean> getActiveTickets() {
            return activeTickets;
        }

        public void setActiveTickets(List<ActiveTicketsBean> activeTickets) {
            this.activeTickets = activeTickets;
        }

        /**
         * Nested static inside StartCourseInfoBean, so its full name is
         * OfflineDetailEntity.StartCourseInfoBean.ActiveTicketsBean; each instance pairs an
         * activeId and a ticketId with the text in ticketText.
         */
        public static class ActiveTicketsBean {

            /**
             * Both ids here are Strings, while the ids in SigunUpDetailBean are ints, so comparing
             * across the two needs a conversion.
             */
            public String activeId;
            public String ticketId;
            public String ticketText;

            public String getActiveId() {
                return activeId;
            }

            public void setActiveId(String activeId) {
                this.activeId = activeId;
            }

            public String getTicketId() {
                return ticketId;
            }

            public void setTicketId(String ticketId) {
                this.ticketId = ticketId;
            }

            public String getTicketText() {
                return ticketText;
            }

            public void setTicketText(String ticketText) {
                this.ticketText = ticketText;
            }
        }
    }

    /**
     * Static nested class holding one sign-up record as plain fields; its setters store values as
     * given, including null for the String fields.
     */
    public static class SigunUpDetailBean{


        /**
         * courseId, uid, sid and id are int, so values outside the int range cannot be held, and
         * an unset value reads as 0.
         */
        public int courseId;
        public String company;
        public String email;
        public int uid;
        public String job;
        /**
         * createTime and modifyTime are long, not int; this class applies no unit or time zone to
         * them.
         */
        public long createTime;
        public String mobile;
        /**
         * isExport, state and sex are bare ints with no named constants or range checks here, so
         * any int is accepted.
         */
        public int isExport;
        public int workyear;
        public int sid;
        public int state;
        public long modifyTime;
        public int sex;
        public String name;
        /**
         * mnsState is a String, unlike the int state field, and the two are stored independently.
         */
        public String mnsState;
        public int id;
        /**
         * orderNo is kept as a String, so leading zeros or letters in it are preserved as given.
         */
        public String orderNo;

        public int getCourseId() {
            return courseId;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getJob() {
            return job;
        }

        public void setJob(String job) {
            this.job = job;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public int getIsExport() {
            return isExport;
        }

        public void setIsExport(int isExport) {
            this.isExport = isExport;
        }

        public int getWorkyear() {
            return workyear;
        }

        public void setWorkyear(int workyear) {
            this.workyear = workyear;
        }

        public int getSid() {
            return sid;
        }

        public void setSid(int sid) {
            this.sid = sid;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public long getModifyTime() {
            return modifyTime;
        }

        public void setModifyTime(long modifyTime) {
            this.modifyTime = modifyTime;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMnsState() {
            return mnsState;
        }

        public void setMnsState(String mnsState) {
            this.mnsState = mnsState;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }
    }

}
