/*
 * Holds the data for one startup-screen advertisement: targeting and jump fields, image URLs and a
 * local image path, display windows, and show and click counters split by h5, android, ios and pc.
 * Nearly every member is a plain getter and setter pair. The only logic is isShowNewScreenImage,
 * which combines the nested GroupInfoBean time window with the file at localPath to decide whether
 * the downloaded image may be shown now. AdInfoBean, GroupInfoBean with its TimeBean, and
 * ExtendInfoBean hold the sub-objects. groupInfo must be set with a TimeBean before the display
 * check can return true.
 */
package com.zenlavex.common.entity.app;

import android.text.TextUtils;

import com.zenlavex.lib_base.entity.AppEntity;

import java.io.File;

/**
 * 类描述： app实体类
 */
public class StartupScreenAdEntity extends AppEntity {

    //	目标id，与targetType配合使用
    private int targetId;
    //	目标类型
    private int targetType;
    // 跳转类型
    private int openType;
    /**
     * Plain int with accessors, defaulting to 0 like every other int field here when it is not
     * set.
     */
    private int liveCourseType;

    private String loctionType;
    // 文本内容
    private String text;
    //	Integer	专题id
    private int subjectId;
    //	广告类型
    private int adCategory;
    //	pageURL	String	可跳转页面URL地址
    private String pageURL;
    //	跳转的位置type
    private int adLocation;
    //    name:内部链接名称
    private String name;

    /**
     * Returns true only when every condition holds: groupInfo and its time are set, the current
     * time lies strictly inside the window, localPath is non-empty and a file exists there. Both
     * bounds are exclusive, so with beginTime 1000 and endTime 2000 a clock reading of 1500 goes
     * on to the file check, while 1000 or 2000 returns false. The bounds are compared with
     * System.currentTimeMillis, so they must be epoch milliseconds. The top-level beginTime and
     * endTime fields are not consulted.
     */
    public boolean isShowNewScreenImage() {
        boolean result = true;
        // A null link or an empty path short-circuits here, so the later getTime() calls and the
        // File constructor never receive null.
        if (null == groupInfo
                || null == groupInfo.getTime()
                || System.currentTimeMillis() <= groupInfo.getTime().getBeginTime()
                || System.currentTimeMillis() >= groupInfo.getTime().getEndTime()
                || TextUtils.isEmpty(localPath)) {
            result = false;
        }
        if (result) {
            // The file check runs last and only when the earlier tests passed, so an image that
            // was deleted or never downloaded hides the ad even inside its window.
            return new File(localPath).exists();
        }
        return result;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getOpenInfo() {
        return openInfo;
    }

    public void setOpenInfo(String openInfo) {
        this.openInfo = openInfo;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public int getShowCount() {
        return showCount;
    }

    public void setShowCount(int showCount) {
        this.showCount = showCount;
    }

    public String getShowCountStr() {
        return showCountStr;
    }

    public void setShowCountStr(String showCountStr) {
        this.showCountStr = showCountStr;
    }

    public String getClickCountStr() {
        return clickCountStr;
    }

    public void setClickCountStr(String clickCountStr) {
        this.clickCountStr = clickCountStr;
    }

    public int getH5_show() {
        return h5_show;
    }

    public void setH5_show(int h5_show) {
        this.h5_show = h5_show;
    }

    public int getAndroid_show() {
        return android_show;
    }

    public void setAndroid_show(int android_show) {
        this.android_show = android_show;
    }

    public int getIos_show() {
        return ios_show;
    }

    public void setIos_show(int ios_show) {
        this.ios_show = ios_show;
    }

    public int getPc_show() {
        return pc_show;
    }

    public void setPc_show(int pc_show) {
        this.pc_show = pc_show;
    }

    public int getH5_click() {
        return h5_click;
    }

    public void setH5_click(int h5_click) {
        this.h5_click = h5_click;
    }

    public int getAndroid_click() {
        return android_click;
    }

    public void setAndroid_click(int android_click) {
        this.android_click = android_click;
    }

    public int getIos_click() {
        return ios_click;
    }

    public void setIos_click(int ios_click) {
        this.ios_click = ios_click;
    }

    public int getPc_click() {
        return pc_click;
    }

    public void setPc_click(int pc_click) {
        this.pc_click = pc_click;
    }

    public int getClickCount() {
        return clickCount;
    }

    public void setClickCount(int clickCount) {
        this.clickCount = clickCount;
    }

    public int getLiveCourseType() {
        return liveCourseType;
    }

    public void setLiveCourseType(int liveCourseType) {
        this.liveCourseType = liveCourseType;
    }

    /**
     * Only source of the display window read by isShowNewScreenImage; while it is null, that
     * method returns false.
     */
    private GroupInfoBean groupInfo;
    /**
     * Public and also exposed through getAdInfo and setAdInfo, so callers may read or replace it
     * directly.
     */
    public AdInfoBean adInfo;


    /**
     * Pairs a memberType string with the TimeBean window; both stay null until set, since nothing
     * here gives them defaults.
     */
    public static class GroupInfoBean {
        private String memberType;

        public TimeBean getTime() {
            return time;
        }

        public void setTime(TimeBean time) {
            this.time = time;
        }

        private TimeBean time;

        public String getMemberType() {
            return memberType;
        }

        public void setMemberType(String memberType) {
            this.memberType = memberType;
        }

        /**
         * Display window bounds, each treated as exclusive by isShowNewScreenImage. A begin of 0
         * leaves the window open from the epoch, while an end of 0 makes the check always fail.
         */
        public static class TimeBean {

            // 开始展示的时间
            private long beginTime;
            // 结束展示的时间
            private long endTime;

            public long getBeginTime() {
                return beginTime;
            }

            public void setBeginTime(long beginTime) {
                this.beginTime = beginTime;
            }

            public long getEndTime() {
                return endTime;
            }

            public void setEndTime(long endTime) {
                this.endTime = endTime;
            }
        }
    }

    /**
     * Button text and type for the ad; the fields are public and also have accessors.
     */
    public static class AdInfoBean {
        public String buttonText;
        public String buttonType;
        public String getButtonText() {
            return buttonText;
        }

        public void setButtonText(String buttonText) {
            this.buttonText = buttonText;
        }

        public String getButtonType() {
            return buttonType;
        }

        public void setButtonType(String buttonType) {
            this.buttonType = buttonType;
        }
    }

    private String image;
    private String imgUrl;
    private int projectType;

    public int getPlayerType() {
        return playerType;
    }

    public void setPlayerType(int playerType) {
        this.playerType = playerType;
    }

    private int playerType;
    private int clientType;
    private String targetUrl;
    private String openInfo;

    /**
     * Counts are kept both as an int and as a String. Nothing in this class derives one form from
     * the other, so each must be set on its own.
     */
    private int showCount;
    private String showCountStr;

    /**
     * Per-platform show counters; no code here adds them up into showCount.
     */
    private int h5_show;
    private int android_show;
    private int ios_show;
    private int pc_show;

    private int clickCount;
    private String clickCountStr;

    /**
     * Per-platform click counters, stored independently of clickCount.
     */
    private int h5_click;
    private int android_click;
    private int ios_click;
    private int pc_click;

    private long createTime;
    /**
     * Top-level window fields with plain accessors; unlike the TimeBean inside groupInfo, they
     * play no part in isShowNewScreenImage.
     */
    private long beginTime;
    private long endTime;
    private int UID;
    private int adType;

    private int id;
    /**
     * Checked first for emptiness and then for an existing file before the image is reported as
     * showable.
     */
    private String localPath;
    private ExtendInfoBean extendInfo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTargetId() {
        return targetId;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public int getTargetType() {
        return targetType;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public int getProjectType() {
        return projectType;
    }

    public void setProjectType(int projectType) {
        this.projectType = projectType;
    }

    public int getOpenType() {
        return openType;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }

    public int getClientType() {
        return clientType;
    }

    public void setClientType(int clientType) {
        this.clientType = clientType;
    }


    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getAdCategory() {
        return adCategory;
    }

    public void setAdCategory(int adCategory) {
        this.adCategory = adCategory;
    }

    public int getUID() {
        return UID;
    }

    public void setUID(int UID) {
        this.UID = UID;
    }

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }


    public String getLoctionType() {
        return loctionType;
    }

    public void setLoctionType(String loctionType) {
        this.loctionType = loctionType;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public String getPageURL() {
        return pageURL;
    }

    public void setPageURL(String pageURL) {
        this.pageURL = pageURL;
    }

    public int getAdLocation() {
        return adLocation;
    }

    public void setAdLocation(int adLocation) {
        this.adLocation = adLocation;
    }

    /**
     * Wraps a single popSystem string; extendInfo stays null until setExtendInfo is called.
     */
    public static class ExtendInfoBean {
        private String popSystem;

        public String getPopSystem() {
            return popSystem;
        }

        public void setPopSystem(String popSystem) {
            this.popSystem = popSystem;
        }
    }

    public AdInfoBean getAdInfo() {
        return adInfo;
    }

    public void setAdInfo(AdInfoBean adInfo) {
        this.adInfo = adInfo;
    }

    public GroupInfoBean getGroupInfo() {
        return groupInfo;
    }

    public void setGroupInfo(GroupInfoBean groupInfo) {
        this.groupInfo = groupInfo;
    }

    public ExtendInfoBean getExtendInfo() {
        return extendInfo;
    }

    public void setExtendInfo(ExtendInfoBean extendInfo) {
        this.extendInfo = extendInfo;
    }

}
