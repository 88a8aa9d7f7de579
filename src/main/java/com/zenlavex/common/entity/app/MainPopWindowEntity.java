/*
 * Response model that bundles four independent parts: an app upgrade notice, a list of
 * IndexPopupBean entries, a gift block with its courses, and a study-plan switch. Every type is a
 * plain getter/setter holder with no validation and no cross-field logic. The one derived value is
 * AppUpgradeLogBean.isForceUpdate, which turns an integer flag into a boolean. The gift branch and
 * the upgrade notice implement Serializable, while the outer type, the popup entry and its two
 * nested info types do not.
 */
package com.zenlavex.common.entity.app;

import com.zenlavex.lib_base.entity.AppEntity;

import java.io.Serializable;
import java.util.List;

/**
 * The outer type does not implement Serializable, so only the nested objects that do can go
 * through Java serialization on their own.
 */
public class MainPopWindowEntity extends AppEntity {


    /**
     * The field keeps its is prefix, while its accessors isOpenStudyPlan and setOpenStudyPlan
     * follow the JavaBeans pattern for a property named openStudyPlan. Unset, it reads false.
     */
    private boolean isOpenStudyPlan;
    /**
     * These three references start null and stay null until set. The getters return them with no
     * defaulting, so callers must null-check each part before use.
     */
    private AppUpgradeLogBean appUpgradeLog;
    private List<IndexPopupBean> indexPopup;
    private GiftInfoBean giftInfo;

    public AppUpgradeLogBean getAppUpgradeLog() {
        return appUpgradeLog;
    }

    public GiftInfoBean getGiftInfo() {
        return giftInfo;
    }

    public List<IndexPopupBean> getIndexPopup() {
        return indexPopup;
    }

    public boolean isOpenStudyPlan() {
        return isOpenStudyPlan;
    }

    public void setAppUpgradeLog(AppUpgradeLogBean appUpgradeLog) {
        this.appUpgradeLog = appUpgradeLog;
    }

    public void setGiftInfo(GiftInfoBean giftInfo) {
        this.giftInfo = giftInfo;
    }

    public void setIndexPopup(List<IndexPopupBean> indexPopup) {
        this.indexPopup = indexPopup;
    }

    public void setOpenStudyPlan(boolean openStudyPlan) {
        isOpenStudyPlan = openStudyPlan;
    }

    /**
     * Gift block: one image URL plus a list of courses. It and every type nested under it
     * implement Serializable. Fields inherited from AppEntity are carried only if AppEntity is
     * itself serializable.
     */
    public static class GiftInfoBean extends AppEntity implements Serializable {

        private String imageUrl;
        /**
         * The setter keeps the caller's list itself, so later changes to that list show through
         * getCourseList.
         */
        private List<CourseListBean> courseList;

        public List<CourseListBean> getCourseList() {
            return courseList;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setCourseList(List<CourseListBean> courseList) {
            this.courseList = courseList;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        /**
         * Summary of one gift course: integer id and type codes, cover, name and tutor strings,
         * two study counts, and a nested Info1Bean with pricing and modules.
         */
        public static class CourseListBean extends AppEntity implements Serializable {

            private int id;
            /**
             * courseSubType, courseType and playType are raw integer codes. No range is enforced,
             * and an unset code reads 0.
             */
            private int courseSubType;
            private int courseType;
            private String coverUrl;
            /**
             * dummyStydyUserCount and stydyUserCount are independent ints. Nothing here combines
             * them, so any total shown to a user must be computed by the caller.
             */
            private int dummyStydyUserCount;
            private Info1Bean info1;
            private String name;
            private int playType;
            private int stydyUserCount;
            private String tutorName;

            public int getCourseSubType() {
                return courseSubType;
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

            public int getStydyUserCount() {
                return stydyUserCount;
            }

            public String getTutorName() {
                return tutorName;
            }

            public void setCourseSubType(int courseSubType) {
                this.courseSubType = courseSubType;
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

            public void setId(int id) {
                this.id = id;
            }

            public void setInfo1(Info1Bean info1) {
                this.info1 = info1;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPlayType(int playType) {
                this.playType = playType;
            }

            public void setStydyUserCount(int stydyUserCount) {
                this.stydyUserCount = stydyUserCount;
            }

            public void setTutorName(String tutorName) {
                this.tutorName = tutorName;
            }

            /**
             * Pricing and detail data for a course. price, discountPrice and endTime are strings,
             * unlike the long times in IndexPopupBean. Any arithmetic or date handling means the
             * caller parses them and copes with null or non-numeric text.
             */
            public static class Info1Bean extends AppEntity implements Serializable{
                private String detailImage;
                private String discountPrice;
                private String endTime;
                /**
                 * Module entries are stored by reference, like every list in this model, and stay
                 * null until set.
                 */
                private List<ModuleListBean> moduleList;
                private String price;

                public String getDetailImage() {
                    return detailImage;
                }

                public String getDiscountPrice() {
                    return discountPrice;
                }

                public String getEndTime() {
                    return endTime;
                }

                public List<ModuleListBean> getModuleList() {
                    return moduleList;
                }

                public String getPrice() {
                    return price;
                }

                public void setDetailImage(String detailImage) {
                    this.detailImage = detailImage;
                }

                public void setDiscountPrice(String discountPrice) {
                    this.discountPrice = discountPrice;
                }

                public void setEndTime(String endTime) {
                    this.endTime = endTime;
                }

                public void setModuleList(List<ModuleListBean> moduleList) {
                    this.moduleList = moduleList;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public static class ModuleListBean extends AppEntity implements Serializable {
                    /**
                     * courseIds is a single String, not a list. Any split into separate ids
                     * happens outside this type.
                     */
                    private String courseIds;
                    private String title;

                    public String getCourseIds() {
                        return courseIds;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public void setCourseIds(String courseIds) {
                        this.courseIds = courseIds;
                    }

                    public void setTitle(String title) {
                        this.title = title;
                    }
                }
            }
        }
    }

    /**
     * Upgrade notice: a version string, a content text, a URL and an integer force flag.
     */
    public static class AppUpgradeLogBean extends AppEntity implements Serializable {

        /**
         * Only the value 1 means forced, so 0, 2, -1 or an unset field all read as not forced.
         */
        private int isForceUpdate;
        /**
         * The version is kept as plain text; this type does no comparison or parsing.
         */
        private String version;
        private String content;
        private String url;

        public String getContent() {
            return content;
        }

        public String getUrl() {
            return url;
        }

        public String getVersion() {
            return version;
        }

        /**
         * Converts the int flag to a boolean; after setIsForceUpdate(1) it returns true, after
         * setIsForceUpdate(2) false.
         */
        public boolean isForceUpdate() {
            return 1 == isForceUpdate;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * The setter keeps the field's Is prefix and takes an int, while the getter is
         * isForceUpdate and returns a boolean. The two form different JavaBeans properties,
         * isForceUpdate and forceUpdate.
         */
        public void setIsForceUpdate(int isForceUpdate) {
            this.isForceUpdate = isForceUpdate;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }

    /**
     * Flat entry with identity, image and target fields, display times, per-platform show and
     * click counters, and two nested info objects. It is not Serializable.
     */
    public static class IndexPopupBean extends AppEntity {

        private int id;
        private String name;
        /**
         * imgUrl and imageUrl are separate fields with their own accessors. Nothing links them, so
         * a caller must choose which one to read.
         */
        private String imgUrl;
        private int targetId;
        /**
         * targetId, targetUrl and targetType are stored without cross-checks, so an entry may
         * carry an id, a URL, both or neither.
         */
        private String targetUrl;
        private int openType;
        /**
         * showCount and clickCount are stored apart from showCountStr and clickCountStr. Setting
         * one form never updates the other.
         */
        private int showCount;
        private int clickCount;
        /**
         * createTime, beginTime and endTime are longs with no unit or order check, so a beginTime
         * later than endTime is kept as given.
         */
        private long createTime;
        private long beginTime;
        private long endTime;
        private int clientType;
        private ExtendInfoBean extendInfo;
        /**
         * This frequency is separate from ExtendInfoBean.frequency. The two may differ, and
         * nothing here reconciles them.
         */
        private int frequency;
        private String pageURL;
        private int adType;
        private GroupInfoBean groupInfo;
        /**
         * Per-platform counters for h5, android, ios and pc, each a plain int that reads 0 until
         * set.
         */
        private int h5_show;
        private int android_show;
        private int ios_show;
        private int pc_show;
        private int h5_click;
        private int android_click;
        private int ios_click;
        private int pc_click;
        private String text;
        /**
         * The all-caps name carries over to the accessors getUID and setUID.
         */
        private int UID;
        private int liveCourseType;
        private int startType;
        /**
         * loctionType is a String, while most other type codes in this entry are ints.
         */
        private String loctionType;
        private int playerType;
        /**
         * openInfo is free text stored next to the integer openType. Neither is checked against
         * the other.
         */
        private String openInfo;
        private int projectType;
        private int adCategory;
        private String imageUrl;
        private String showCountStr;
        private String clickCountStr;
        private int subjectId;
        private int targetType;

        public int getAdCategory() {
            return adCategory;
        }

        public int getAdType() {
            return adType;
        }

        public int getAndroid_click() {
            return android_click;
        }

        public int getAndroid_show() {
            return android_show;
        }

        public long getBeginTime() {
            return beginTime;
        }

        public int getClickCount() {
            return clickCount;
        }

        public String getClickCountStr() {
            return clickCountStr;
        }

        public int getClientType() {
            return clientType;
        }

        public long getCreateTime() {
            return createTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public ExtendInfoBean getExtendInfo() {
            return extendInfo;
        }

        public int getFrequency() {
            return frequency;
        }

        public GroupInfoBean getGroupInfo() {
            return groupInfo;
        }

        public int getH5_click() {
            return h5_click;
        }

        public int getH5_show() {
            return h5_show;
        }

        public int getId() {
            return id;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public int getIos_click() {
            return ios_click;
        }

        public int getIos_show() {
            return ios_show;
        }

        public int getLiveCourseType() {
            return liveCourseType;
        }

        public String getLoctionType() {
            return loctionType;
        }

        public String getName() {
            return name;
        }

        public String getOpenInfo() {
            return openInfo;
        }

        public int getOpenType() {
            return openType;
        }

        public String getPageURL() {
            return pageURL;
        }

        public int getPc_click() {
            return pc_click;
        }

        public int getPc_show() {
            return pc_show;
        }

        public int getPlayerType() {
            return playerType;
        }

        public int getProjectType() {
            return projectType;
        }

        public int getShowCount() {
            return showCount;
        }

        public String getShowCountStr() {
            return showCountStr;
        }

        public int getStartType() {
            return startType;
        }

        public int getSubjectId() {
            return subjectId;
        }

        public int getTargetId() {
            return targetId;
        }

        public int getTargetType() {
            return targetType;
        }

        public String getTargetUrl() {
            return targetUrl;
        }

        public String getText() {
            return text;
        }

        public int getUID() {
            return UID;
        }

        public void setAdCategory(int adCategory) {
            this.adCategory = adCategory;
        }

        public void setAdType(int adType) {
            this.adType = adType;
        }

        public void setAndroid_click(int android_click) {
            this.android_click = android_click;
        }

        public void setAndroid_show(int android_show) {
            this.android_show = android_show;
        }

        public void setBeginTime(long beginTime) {
            this.beginTime = beginTime;
        }

        public void setClickCount(int clickCount) {
            this.clickCount = clickCount;
        }

        public void setClickCountStr(String clickCountStr) {
            this.clickCountStr = clickCountStr;
        }

        public void setClientType(int clientType) {
            this.clientType = clientType;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setExtendInfo(ExtendInfoBean extendInfo) {
            this.extendInfo = extendInfo;
        }

        public void setFrequency(int frequency) {
            this.frequency = frequency;
        }

        public void setGroupInfo(GroupInfoBean groupInfo) {
            this.groupInfo = groupInfo;
        }

        public void setH5_click(int h5_click) {
            this.h5_click = h5_click;
        }

        public void setH5_show(int h5_show) {
            this.h5_show = h5_show;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setIos_click(int ios_click) {
            this.ios_click = ios_click;
        }

        public void setIos_show(int ios_show) {
            this.ios_show = ios_show;
        }

        public void setLiveCourseType(int liveCourseType) {
            this.liveCourseType = liveCourseType;
        }

        public void setLoctionType(String loctionType) {
            this.loctionType = loctionType;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOpenInfo(String openInfo) {
            this.openInfo = openInfo;
        }

        public void setOpenType(int openType) {
            this.openType = openType;
        }

        public void setPageURL(String pageURL) {
            this.pageURL = pageURL;
        }

        public void setPc_click(int pc_click) {
            this.pc_click = pc_click;
        }

        public void setPc_show(int pc_show) {
            this.pc_show = pc_show;
        }

        public void setPlayerType(int playerType) {
            this.playerType = playerType;
        }

        public void setProjectType(int projectType) {
            this.projectType = projectType;
        }

        public void setShowCount(int showCount) {
            this.showCount = showCount;
        }

        public void setShowCountStr(String showCountStr) {
            this.showCountStr = showCountStr;
        }

        public void setStartType(int startType) {
            this.startType = startType;
        }

        public void setSubjectId(int subjectId) {
            this.subjectId = subjectId;
        }

        public void setTargetId(int targetId) {
            this.targetId = targetId;
        }

        public void setTargetType(int targetType) {
            this.targetType = targetType;
        }

        public void setTargetUrl(String targetUrl) {
            this.targetUrl = targetUrl;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setUID(int UID) {
            this.UID = UID;
        }

        /**
         * Extra settings for an entry: its own frequency plus priorty and popSystem strings. Like
         * GroupInfoBean, it neither extends AppEntity nor implements Serializable.
         */
        public static class ExtendInfoBean {

            private int frequency;
            private String priorty;
            private String popSystem;

            public int getFrequency() {
                return frequency;
            }

            public String getPopSystem() {
                return popSystem;
            }

            public String getPriorty() {
                return priorty;
            }

            public void setFrequency(int frequency) {
                this.frequency = frequency;
            }

            public void setPopSystem(String popSystem) {
                this.popSystem = popSystem;
            }

            public void setPriorty(String priorty) {
                this.priorty = priorty;
            }
        }

        /**
         * Audience grouping: memberType and newUser strings plus a nested TimeBean range, all null
         * until set.
         */
        public static class GroupInfoBean {

            private String memberType;
            private TimeBean time;
            private String newUser;

            public String getMemberType() {
                return memberType;
            }

            public String getNewUser() {
                return newUser;
            }

            public TimeBean getTime() {
                return time;
            }

            public void setMemberType(String memberType) {
                this.memberType = memberType;
            }

            public void setNewUser(String newUser) {
                this.newUser = newUser;
            }

            public void setTime(TimeBean time) {
                this.time = time;
            }

            /**
             * A begin/end pair of longs, separate from the entry's own beginTime and endTime. Both
             * read 0 when unset.
             */
            public static class TimeBean {

                private long beginTime;
                private long endTime;

                public long getBeginTime() {
                    return beginTime;
                }

                public long getEndTime() {
                    return endTime;
                }

                public void setBeginTime(long beginTime) {
                    this.beginTime = beginTime;
                }

                public void setEndTime(long endTime) {
                    this.endTime = endTime;
                }
            }
        }
    }

}
