/*
 * Carries one message: title, content, open, page and directory types, extra and base parameters,
 * plus app update fields and course, live course and url fields. It implements Parcelable so it
 * can be passed between Android components. writeToParcel and the Parcel constructor move six of
 * its strings, and CREATOR rebuilds instances from a parcel through that constructor.
 */
package com.zenlavex.startschool.entity.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenlavex.lib_base.entity.AppEntity;

public class MessageBean extends AppEntity implements Parcelable {
    private String title; //推送的标题
    private String content; //推送内容
    private String openType; //打开类型
    private String pageType; //页面类型
    private String directoryType; //目录分组类型
    private String extParam; //额外的数据内容
    private String baseParam;

    private String downUrl; //APP下载地址
    private String curVersion; //最新版本
    private boolean isForceUpdate; //是否强制更新
    private String upgradeContent; //升级描述内容

    private String courseType; //课程类型
    private String liveCourseType; //直播课程类型
    private String url; //链接

    public String getOpenType() {
        return openType;
    }

    public void setOpenType(String openType) {
        this.openType = openType;
    }

    public String getDirectoryType() {
        return directoryType;
    }

    public void setDirectoryType(String directoryType) {
        this.directoryType = directoryType;
    }

    public String getPageType() {
        return pageType;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public String getBaseParam() {
        return baseParam;
    }

    public void setBaseParam(String baseParam) {
        this.baseParam = baseParam;
    }

    /**
     * Returns the same static CREATOR instance that the framework uses.
     */
    public static Creator<MessageBean> getCREATOR() {
        return CREATOR;
    }

    /**
     * Leaves every field null or false, for code that fills the object through its setters.
     */
    public MessageBean() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only title, content, openType, pageType, directoryType and baseParam are written.
        // extParam, the update fields, courseType, liveCourseType and url are not, so a copy
        // rebuilt from a parcel has them null and isForceUpdate false.
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.openType);
        dest.writeString(this.pageType);
        dest.writeString(this.directoryType);
        dest.writeString(this.baseParam);
    }

    /**
     * Reads the strings in the exact order writeToParcel writes them; adding, removing or
     * reordering a field on one side only shifts every later value into the wrong field.
     */
    protected MessageBean(Parcel in) {
        this.title = in.readString();
        this.content = in.readString();
        this.openType = in.readString();
        this.pageType = in.readString();
        this.directoryType = in.readString();
        this.baseParam = in.readString();
    }

    /**
     * The Android framework finds this by the public static field named CREATOR when it rebuilds
     * objects from a parcel.
     */
    public static final Creator<MessageBean> CREATOR = new Creator<MessageBean>() {
        @Override
        public MessageBean createFromParcel(Parcel source) {
            return new MessageBean(source);
        }

        @Override
        public MessageBean[] newArray(int size) {
            return new MessageBean[size];
        }
    };

    public String getExtParam() {
        return extParam;
    }

    public void setExtParam(String extParam) {
        this.extParam = extParam;
    }

    public String getCourseType() {
        return courseType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public String getLiveCourseType() {
        return liveCourseType;
    }

    public void setLiveCourseType(String liveCourseType) {
        this.liveCourseType = liveCourseType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }

    public String getCurVersion() {
        return curVersion;
    }

    public void setCurVersion(String curVersion) {
        this.curVersion = curVersion;
    }

    /**
     * The getter carries a doubled "is" prefix because the field name itself starts with "is".
     */
    public boolean isIsForceUpdate() {
        return isForceUpdate;
    }

    public void setIsForceUpdate(boolean isForceUpdate) {
        this.isForceUpdate = isForceUpdate;
    }

    public String getUpgradeContent() {
        return upgradeContent;
    }

    public void setUpgradeContent(String upgradeContent) {
        this.upgradeContent = upgradeContent;
    }
}
