/*
 * Holds the result of saving offline info as a tree of plain mutable objects under a root that
 * extends AppEntity. The root has a course config, an int fxState, a return URL string and a
 * subject id. The course config nests an info object with prices and a start-course record listing
 * active tickets, a message config split into push and SMS templates, and a success-page record.
 * Nothing here computes or validates, and setters store references without copying. Unset fields
 * read as 0 or null, so each level needs a null check before it is walked.
 */
package com.zenlavex.common.entity.marketing;

import com.zenlavex.lib_base.entity.AppEntity;

import java.io.Serializable;
import java.util.List;

/**
 * The members declared here add only the four fields below and their accessors on top of
 * AppEntity.
 */
public class SaveOfflineInfoResultEntity extends AppEntity {

    private CourseConfigBean courseConfig;
    private int fxState;
    /**
     * A plain String; no URL parsing or checking happens here.
     */
    private String returnUrl;
    private int subjectId;

    public CourseConfigBean getCourseConfig() {
        return courseConfig;
    }

    public int getFxState() {
        return fxState;
    }

    public String getReturnUrl() {
        return returnUrl;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setCourseConfig(CourseConfigBean courseConfig) {
        this.courseConfig = courseConfig;
    }

    public void setFxState(int fxState) {
        this.fxState = fxState;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    /**
     * A static nested type, so it can be built without an outer entity and attached through
     * setCourseConfig.
     */
    public static class CourseConfigBean {

        private int courseId;
        /**
         * createTime is long while the other numeric fields are int. Narrowing it to int would
         * lose values above 2147483647.
         */
        private long createTime;
        private int id;
        private Info1Bean info1;
        private MsgConfigBean msgConfig;
        private int playType;
        private SuccessPageBean successPage;

        public int getCourseId() {
            return courseId;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getId() {
            return id;
        }

        public Info1Bean getInfo1() {
            return info1;
        }

        public MsgConfigBean getMsgConfig() {
            return msgConfig;
        }

        public int getPlayType() {
            return playType;
        }

        public SuccessPageBean getSuccessPage() {
            return successPage;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setInfo1(Info1Bean info1) {
            this.info1 = info1;
        }

        public void setMsgConfig(MsgConfigBean msgConfig) {
            this.msgConfig = msgConfig;
        }

        public void setPlayType(int playType) {
            this.playType = playType;
        }

        public void setSuccessPage(SuccessPageBean successPage) {
            this.successPage = successPage;
        }

        /**
         * Distinct from OfflineSignUpFromInfoEntity.CourseBean.Info1Bean even though both share
         * the simple name and most fields. This one has no offlineCourseType, and its
         * StartCourseInfoBean carries a ticket list. Objects of one cannot be assigned to the
         * other, so convert field by field.
         */
        public static class Info1Bean {

            private MemberPriceBean memberPrice;
            private String QQ;
            private StartCourseInfoBean startCourseInfo;
            private UserPriceBean userPrice;

            public MemberPriceBean getMemberPrice() {
                return memberPrice;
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
             * discountPrice and price are Strings passed through unparsed, so arithmetic needs the
             * caller to parse them and handle null or non-numeric text. UserPriceBean below has
             * the same fields but is a separate class.
             */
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

            public static class StartCourseInfoBean {

                private long startTime;
                private String address;
                private String startCourseType;
                private long endTime;
                private String peopleNum;
                /**
                 * Null until setActiveTickets is called. The list is stored and returned by
                 * reference, so changes made to it after setting show through getActiveTickets.
                 */
                private List<ActiveTicketsBean> activeTickets;

                public long getStartTime() {
                    return startTime;
                }

                public String getAddress() {
                    return address;
                }

                public String getStartCourseType() {
                    return startCourseType;
                }

                public long getEndTime() {
                    return endTime;
                }

                public String getPeopleNum() {
                    return peopleNum;
                }

                public void setStartTime(long startTime) {
                    this.startTime = startTime;
                }

                public void setAddress(String address) {
                    this.address = address;
                }

                public void setStartCourseType(String startCourseType) {
                    this.startCourseType = startCourseType;
                }

                public void setEndTime(long endTime) {
                    this.endTime = endTime;
                }

                public void setPeopleNum(String peopleNum) {
                    this.peopleNum = peopleNum;
                }

                public List<ActiveTicketsBean> getActiveTickets() {
                    return activeTickets;
                }

                public void setActiveTickets(List<ActiveTicketsBean> activeTickets) {
                    this.activeTickets = activeTickets;
                }

                /**
                 * Holds only a ticket id and its text, a subset of the fields in
                 * OfflineSignUpFromInfoEntity.TicketsBean. The two are unrelated classes, and this
                 * one has no selection flag.
                 */
                public static class ActiveTicketsBean {

                    private String ticketId;
                    private String ticketText;

                    public String getTicketId() {
                        return ticketId;
                    }

                    public String getTicketText() {
                        return ticketText;
                    }

                    public void setTicketId(String ticketId) {
                        this.ticketId = ticketId;
                    }

                    public void setTicketText(String ticketText) {
                        this.ticketText = ticketText;
                    }
                }
            }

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
        }

        /**
         * Groups two template sets, push and SMS, each with an apply variant and a tuan variant.
         * All four leaf classes have the same content and isUse fields yet are separate types.
         */
        public static class MsgConfigBean {

            private AppPushDefinedBean appPushDefined;
            private SmsDefinedBean smsDefined;

            public AppPushDefinedBean getAppPushDefined() {
                return appPushDefined;
            }

            public SmsDefinedBean getSmsDefined() {
                return smsDefined;
            }

            public void setAppPushDefined(AppPushDefinedBean appPushDefined) {
                this.appPushDefined = appPushDefined;
            }

            public void setSmsDefined(SmsDefinedBean smsDefined) {
                this.smsDefined = smsDefined;
            }

            public static class AppPushDefinedBean {

                private ApplyPushBean applyPush;
                private TuanPushBean tuanPush;

                public ApplyPushBean getApplyPush() {
                    return applyPush;
                }

                public TuanPushBean getTuanPush() {
                    return tuanPush;
                }

                public void setApplyPush(ApplyPushBean applyPush) {
                    this.applyPush = applyPush;
                }

                public void setTuanPush(TuanPushBean tuanPush) {
                    this.tuanPush = tuanPush;
                }

                public static class ApplyPushBean {

                    private String content;
                    /**
                     * isUse is a String rather than a boolean, so no flag logic lives here.
                     * Callers compare the text themselves and must allow for null.
                     */
                    private String isUse;

                    public String getContent() {
                        return content;
                    }

                    public String getIsUse() {
                        return isUse;
                    }

                    public void setContent(String content) {
                        this.content = content;
                    }

                    public void setIsUse(String isUse) {
                        this.isUse = isUse;
                    }
                }

                public static class TuanPushBean {

                    private String content;
                    private String isUse;

                    public String getContent() {
                        return content;
                    }

                    public String getIsUse() {
                        return isUse;
                    }

                    public void setContent(String content) {
                        this.content = content;
                    }

                    public void setIsUse(String isUse) {
                        this.isUse = isUse;
                    }
                }
            }

            /**
             * Same shape as AppPushDefinedBean. Setting a push template never changes an SMS one,
             * or the reverse.
             */
            public static class SmsDefinedBean {

                private ApplySmsBean applySms;
                private TuanSmsBean tuanSms;

                public ApplySmsBean getApplySms() {
                    return applySms;
                }

                public TuanSmsBean getTuanSms() {
                    return tuanSms;
                }

                public void setApplySms(ApplySmsBean applySms) {
                    this.applySms = applySms;
                }

                public void setTuanSms(TuanSmsBean tuanSms) {
                    this.tuanSms = tuanSms;
                }

                public static class ApplySmsBean {

                    private String content;
                    private String isUse;

                    public String getContent() {
                        return content;
                    }

                    public String getIsUse() {
                        return isUse;
                    }

                    public void setContent(String content) {
                        this.content = content;
                    }

                    public void setIsUse(String isUse) {
                        this.isUse = isUse;
                    }
                }

                public static class TuanSmsBean {

                    private String content;
                    private String isUse;

                    public String getContent() {
                        return content;
                    }

                    public String getIsUse() {
                        return isUse;
                    }

                    public void setContent(String content) {
                        this.content = content;
                    }

                    public void setIsUse(String isUse) {
                        this.isUse = isUse;
                    }
                }
            }
        }

        /**
         * The only nested class in this file that declares Serializable, so it can go through Java
         * serialization on its own. Its enclosing CourseConfigBean does not declare it. All three
         * of its fields are Strings.
         */
        public static class SuccessPageBean implements Serializable{

            private String description;
            private String guideImg;
            /**
             * Like isUse in the message templates, this is a String, not a boolean.
             */
            private String isUse;

            public String getDescription() {
                return description;
            }

            public String getGuideImg() {
                return guideImg;
            }

            public String getIsUse() {
                return isUse;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setGuideImg(String guideImg) {
                this.guideImg = guideImg;
            }

            public void setIsUse(String isUse) {
                this.isUse = isUse;
            }
        }
    }
}
