/*
 * Models the detail data for one skill course: class model info, a coupon, share and
 * customer-service data, two member flags, a member conversion block, a list of classes and a list
 * of class package groups. Every top-level field is public and also has a plain getter and setter,
 * so code can write fields directly; the setters do no checks either way. ClassListBean nests
 * FxResultBean, which nests the Info, PowerInfo and SaleInfo beans, and InfoBean nests TutorBean;
 * each level is reached only through its parent, and any link in that chain may be null. None of
 * the nested classes implements Serializable.
 */
package com.zenlavex.common.entity.course.skill;

import com.zenlavex.common.entity.common.CommonShareBean;
import com.zenlavex.common.entity.course.CoursePriceBean;
import com.zenlavex.common.entity.course.CustomerServiceBean;
import com.zenlavex.common.entity.course.TuanGroupListBean;
import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

public class SkillCourseDetailEntity extends AppEntity {
    /**
     * Null until set; it holds its own courseShare, which is a separate reference from the
     * courseShare field below.
     */
    public ClassModelInfoBean classModelInfo;
    public CouponBean coupon;
    /**
     * Independent of classModelInfo.courseShare: setting one leaves the other untouched, so a
     * reader has to pick which one it reads.
     */
    public CommonShareBean courseShare;
    public CustomerServiceBean customerService;
    /**
     * Two independent flags, both false until set; nothing here makes advancedMember imply member,
     * so all four true and false combinations can occur.
     */
    public boolean member;
    public boolean advancedMember;
    /**
     * Null until set, so callers reach isConvert() or getCount() only after a null check.
     */
    public MemberConvert memberConvert;

    /**
     * Getters return these lists as stored, so edits made through a getter change this entity's
     * lists.
     */
    public List<ClassListBean> classList;
    /**
     * Reuses ClassPackageEntity, so each group brings the same ExtendInfoBean price and course
     * tree described in that class.
     */
    public List<ClassPackageEntity> classGroups;

    public List<ClassPackageEntity> getClassGroups() {
        return classGroups;
    }

    public List<ClassListBean> getClassList() {
        return classList;
    }

    public ClassModelInfoBean getClassModelInfo() {
        return classModelInfo;
    }

    public CouponBean getCoupon() {
        return coupon;
    }

    public CommonShareBean getCourseShare() {
        return courseShare;
    }

    public CustomerServiceBean getCustomerService() {
        return customerService;
    }

    public MemberConvert getMemberConvert() {
        return memberConvert;
    }

    public boolean isAdvancedMember() {
        return advancedMember;
    }

    public boolean isMember() {
        return member;
    }

    public void setAdvancedMember(boolean advancedMember) {
        this.advancedMember = advancedMember;
    }

    public void setClassGroups(List<ClassPackageEntity> classGroups) {
        this.classGroups = classGroups;
    }

    public void setClassList(List<ClassListBean> classList) {
        this.classList = classList;
    }

    public void setClassModelInfo(ClassModelInfoBean classModelInfo) {
        this.classModelInfo = classModelInfo;
    }

    public void setCoupon(CouponBean coupon) {
        this.coupon = coupon;
    }

    public void setCourseShare(CommonShareBean courseShare) {
        this.courseShare = courseShare;
    }

    public void setCustomerService(CustomerServiceBean customerService) {
        this.customerService = customerService;
    }

    public void setMember(boolean member) {
        this.member = member;
    }

    public void setMemberConvert(MemberConvert memberConvert) {
        this.memberConvert = memberConvert;
    }

    /**
     * Public fields with matching accessors; several switches are stored as int or String rather
     * than boolean, so their meaning rests on values not defined in this file.
     */
    public static class ClassModelInfoBean {
        public int id;
        public String name;
        public String courseUrl;
        /**
         * A String despite the is prefix, so tests on it are string comparisons, not boolean
         * checks; its accepted values are not defined here.
         */
        public String isOpenQQ;
        public String kfUrl;
        /**
         * level, studyModel and classMethods are raw int codes with no constants here; each reads
         * 0 when unset.
         */
        public int level;
        public String introduce;
        public int studyModel;
        public VideoInfoBean videoInfo;
        public String classImgUrl;
        public String classDescription;
        /**
         * A count separate from ClassListBean.studyUserCount; no code in this file combines or
         * compares the two.
         */
        public int dummyStydyUserCount;
        public int classMethods;
        public String imgUrl;
        public CommonShareBean courseShare;
        /**
         * Int switches rather than booleans, both 0 by default; which values mean shown is not
         * fixed in this class.
         */
        public int showGoodWork;
        public int showUEvaluate;

        public String getClassDescription() {
            return classDescription;
        }

        public String getClassImgUrl() {
            return classImgUrl;
        }

        public int getClassMethods() {
            return classMethods;
        }

        public CommonShareBean getCourseShare() {
            return courseShare;
        }

        public String getCourseUrl() {
            return courseUrl;
        }

        public int getDummyStydyUserCount() {
            return dummyStydyUserCount;
        }

        public int getId() {
            return id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getIsOpenQQ() {
            return isOpenQQ;
        }

        public String getKfUrl() {
            return kfUrl;
        }

        public int getLevel() {
            return level;
        }

        public String getName() {
            return name;
        }

        public int getShowGoodWork() {
            return showGoodWork;
        }

        public int getShowUEvaluate() {
            return showUEvaluate;
        }

        public int getStudyModel() {
            return studyModel;
        }

        public VideoInfoBean getVideoInfo() {
            return videoInfo;
        }

        public void setClassDescription(String classDescription) {
            this.classDescription = classDescription;
        }

        public void setClassImgUrl(String classImgUrl) {
            this.classImgUrl = classImgUrl;
        }

        public void setClassMethods(int classMethods) {
            this.classMethods = classMethods;
        }

        public void setCourseShare(CommonShareBean courseShare) {
            this.courseShare = courseShare;
        }

        public void setCourseUrl(String courseUrl) {
            this.courseUrl = courseUrl;
        }

        public void setDummyStydyUserCount(int dummyStydyUserCount) {
            this.dummyStydyUserCount = dummyStydyUserCount;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public void setIsOpenQQ(String isOpenQQ) {
            this.isOpenQQ = isOpenQQ;
        }

        public void setKfUrl(String kfUrl) {
            this.kfUrl = kfUrl;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setShowGoodWork(int showGoodWork) {
            this.showGoodWork = showGoodWork;
        }

        public void setShowUEvaluate(int showUEvaluate) {
            this.showUEvaluate = showUEvaluate;
        }

        public void setStudyModel(int studyModel) {
            this.studyModel = studyModel;
        }

        public void setVideoInfo(VideoInfoBean videoInfo) {
            this.videoInfo = videoInfo;
        }
    }

    /**
     * Fields are private and reachable only through the accessors; couponPrice reads 0.0 when
     * unset, which looks the same as a coupon worth zero.
     */
    public static class CouponBean {
        private double couponPrice;
        private String url;

        public double getCouponPrice() {
            return couponPrice;
        }

        public String getUrl() {
            return url;
        }

        public void setCouponPrice(double couponPrice) {
            this.couponPrice = couponPrice;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Most fields are public, but fxResult and tuanGroupList are private and reachable only
     * through their accessors.
     */
    public static class ClassListBean {

        public int id;
        public String name;
        public int playType;
        public String coachDesc;
        /**
         * Kept as text; this class defines no date format and does no parsing.
         */
        public String startDate;
        public int studyUserCount;
        public int periodNum;
        public int courseType;
        /**
         * A list of boxed Integers, so an element can be null, and unboxing a null element into an
         * int throws NullPointerException.
         */
        public List<Integer> courseTags;
        public CoursePriceBean  coursePrice;
        private FxResultBean fxResult;
        /**
         * Null until set; getTuanGroupList returns the stored list itself, not a copy.
         */
        private List<TuanGroupListBean> tuanGroupList;

        public String getCoachDesc() {
            return coachDesc;
        }

        public CoursePriceBean getCoursePrice() {
            return coursePrice;
        }

        public List<Integer> getCourseTags() {
            return courseTags;
        }

        public int getCourseType() {
            return courseType;
        }

        public FxResultBean getFxResult() {
            return fxResult;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getPeriodNum() {
            return periodNum;
        }

        public int getPlayType() {
            return playType;
        }

        public String getStartDate() {
            return startDate;
        }

        public int getStudyUserCount() {
            return studyUserCount;
        }

        public List<TuanGroupListBean> getTuanGroupList() {
            return tuanGroupList;
        }

        public void setCoachDesc(String coachDesc) {
            this.coachDesc = coachDesc;
        }

        public void setCoursePrice(CoursePriceBean coursePrice) {
            this.coursePrice = coursePrice;
        }

        public void setCourseTags(List<Integer> courseTags) {
            this.courseTags = courseTags;
        }

        public void setCourseType(int courseType) {
            this.courseType = courseType;
        }

        public void setFxResult(FxResultBean fxResult) {
            this.fxResult = fxResult;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPeriodNum(int periodNum) {
            this.periodNum = periodNum;
        }

        public void setPlayType(int playType) {
            this.playType = playType;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public void setStudyUserCount(int studyUserCount) {
            this.studyUserCount = studyUserCount;
        }

        public void setTuanGroupList(List<TuanGroupListBean> tuanGroupList) {
            this.tuanGroupList = tuanGroupList;
        }

        /**
         * Three int codes (type, powerType, saleType) sit beside three sub-beans (info, powerInfo,
         * saleInfo); no code here ties a code to a bean, so each bean may be null whatever the
         * codes hold.
         */
        public static class FxResultBean {

            private int type;
            private int powerType;
            private PowerInfoBean powerInfo;
            private InfoBean info;
            private int saleType;
            private SaleInfoBean saleInfo;


            public InfoBean getInfo() {
                return info;
            }

            public PowerInfoBean getPowerInfo() {
                return powerInfo;
            }

            public int getPowerType() {
                return powerType;
            }

            public SaleInfoBean getSaleInfo() {
                return saleInfo;
            }

            public int getSaleType() {
                return saleType;
            }

            public int getType() {
                return type;
            }

            public void setInfo(InfoBean info) {
                this.info = info;
            }

            public void setPowerInfo(PowerInfoBean powerInfo) {
                this.powerInfo = powerInfo;
            }

            public void setPowerType(int powerType) {
                this.powerType = powerType;
            }

            public void setSaleInfo(SaleInfoBean saleInfo) {
                this.saleInfo = saleInfo;
            }

            public void setSaleType(int saleType) {
                this.saleType = saleType;
            }

            public void setType(int type) {
                this.type = type;
            }

            /**
             * Holds several separate counters, two prices, an end time, a state and an optional
             * TutorBean; no totals are derived from the counters in this class.
             */
            public static class InfoBean {

                private int subjectId;
                private int totalCall;
                private int lastCount;
                private int lastTotal;
                private int totalTuan;
                private int freeDay;
                private int readyCallCount;
                private int readyCount;
                private TutorBean tutor;
                /**
                 * Prices stored as Strings, unlike the float in SaleInfoBean and the doubles in
                 * ClassPackageEntity; arithmetic needs an explicit parse, which throws
                 * NumberFormatException on text that is not a number.
                 */
                private String groupPrice;
                private String price;
                /**
                 * A long, so it can hold values past the int range; its unit is not stated here,
                 * and 0 is also what it reads when unset.
                 */
                private long endTime;
                /**
                 * Raw int code with no constants defined here.
                 */
                private int state;

                public long getEndTime() {
                    return endTime;
                }

                public int getFreeDay() {
                    return freeDay;
                }

                public String getGroupPrice() {
                    return groupPrice;
                }

                public int getLastCount() {
                    return lastCount;
                }

                public int getLastTotal() {
                    return lastTotal;
                }

                public String getPrice() {
                    return price;
                }

                public int getReadyCallCount() {
                    return readyCallCount;
                }

                public int getReadyCount() {
                    return readyCount;
                }

                public int getState() {
                    return state;
                }

                public int getSubjectId() {
                    return subjectId;
                }

                public int getTotalCall() {
                    return totalCall;
                }

                public int getTotalTuan() {
                    return totalTuan;
                }

                public TutorBean getTutor() {
                    return tutor;
                }

                public void setEndTime(long endTime) {
                    this.endTime = endTime;
                }

                public void setFreeDay(int freeDay) {
                    this.freeDay = freeDay;
                }

                public void setGroupPrice(String groupPrice) {
                    this.groupPrice = groupPrice;
                }

                public void setLastCount(int lastCount) {
                    this.lastCount = lastCount;
                }

                public void setLastTotal(int lastTotal) {
                    this.lastTotal = lastTotal;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public void setReadyCallCount(int readyCallCount) {
                    this.readyCallCount = readyCallCount;
                }

                public void setReadyCount(int readyCount) {
                    this.readyCount = readyCount;
                }

                public void setState(int state) {
                    this.state = state;
                }

                public void setSubjectId(int subjectId) {
                    this.subjectId = subjectId;
                }

                public void setTotalCall(int totalCall) {
                    this.totalCall = totalCall;
                }

                public void setTotalTuan(int totalTuan) {
                    this.totalTuan = totalTuan;
                }

                public void setTutor(TutorBean tutor) {
                    this.tutor = tutor;
                }

                /**
                 * Five String fields, all null until set; this class requires none of them.
                 */
                public static class TutorBean {

                    private String uname;
                    private String title;
                    private String udesc;
                    private String avatar;
                    private String cname;

                    public String getAvatar() {
                        return avatar;
                    }

                    public String getCname() {
                        return cname;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public String getUdesc() {
                        return udesc;
                    }

                    public String getUname() {
                        return uname;
                    }

                    public void setAvatar(String avatar) {
                        this.avatar = avatar;
                    }

                    public void setCname(String cname) {
                        this.cname = cname;
                    }

                    public void setTitle(String title) {
                        this.title = title;
                    }

                    public void setUdesc(String udesc) {
                        this.udesc = udesc;
                    }

                    public void setUname(String uname) {
                        this.uname = uname;
                    }
                }
            }

            /**
             * subjectId and freeDay share names with fields in InfoBean but are separate values;
             * setting one bean's freeDay leaves the other's unchanged.
             */
            public static class PowerInfoBean {

                private int subjectId;
                private int freeCount;
                private int freeDay;

                public int getFreeCount() {
                    return freeCount;
                }

                public int getFreeDay() {
                    return freeDay;
                }

                public int getSubjectId() {
                    return subjectId;
                }

                public void setFreeCount(int freeCount) {
                    this.freeCount = freeCount;
                }

                public void setFreeDay(int freeDay) {
                    this.freeDay = freeDay;
                }

                public void setSubjectId(int subjectId) {
                    this.subjectId = subjectId;
                }
            }

            /**
             * A float holds about seven significant digits, fewer than the doubles used for prices
             * elsewhere, so large or fine-grained amounts are rounded sooner.
             */
            public static class SaleInfoBean {
                private float price;

                public float getPrice() {
                    return price;
                }

                public void setPrice(float price) {
                    this.price = price;
                }
            }
        }
    }

    /**
     * A flag, a text and a count stored side by side; nothing keeps them consistent, so convert
     * can be false while count is nonzero.
     */
    public static class MemberConvert {
        private boolean convert;
        private String desc;
        private int count;

        public int getCount() {
            return count;
        }

        public String getDesc() {
            return desc;
        }

        public boolean isConvert() {
            return convert;
        }

        public void setConvert(boolean convert) {
            this.convert = convert;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }
}
