/*
 * Holds one knowledge-point entry: course and class ids, text fields, video and image references,
 * state, and create and update times. Unlike the other beans here, all fields are private, so
 * values are read and written only through the accessors.
 */
package com.zenlavex.common.entity.course;

import com.zenlavex.lib_base.entity.AppEntity;

/**
 * @知识点Entity对象信息
 */

public class KnowPointInfoListEntity extends AppEntity{


    /**
     * Private int that starts at 0; it is set only through setId.
     */
    private int id;
    //课程id
    private int courseId;
    //是否置顶
    private int isTop;
    /**
     * Int with no comment or range check; it reads 0 until set.
     */
    private int classModelId;
    //图文类型
    private int classType;
    // 知识点讲述人岗位
    private String tutorTitle;
    // 课程名
    private String courseTitle;
    //标题
    private String title;
    //标签
    private String tagTitle;
    //视频id
    private String videoId;
    //封面图
    private String coverImage;
    //时长
    private String duration;
    //状态
    private int state;
    //分享卡片地址
    private String shareCardUrl;
    //创建时间
    private long createTime;
    //更新时间
    private long updateTime;
    /**
     * The same name and type as the courseType field in the course beans, but here it is private
     * and reachable only through its accessors.
     */
    private int courseType;
    /**
     * Private String that stays null until setTutorName is called.
     */
    private String tutorName;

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

    /**
     * Returns an int rather than a boolean, so callers must compare it against whatever values the
     * data uses.
     */
    public int getIsTop() {
        return isTop;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public int getClassModelId() {
        return classModelId;
    }

    public void setClassModelId(int classModelId) {
        this.classModelId = classModelId;
    }

    public int getClassType() {
        return classType;
    }

    public void setClassType(int classType) {
        this.classType = classType;
    }

    public String getTutorTitle() {
        return tutorTitle;
    }

    public void setTutorTitle(String tutorTitle) {
        this.tutorTitle = tutorTitle;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTagTitle() {
        return tagTitle;
    }

    public void setTagTitle(String tagTitle) {
        this.tagTitle = tagTitle;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    /**
     * The duration is text, so any arithmetic on it requires parsing first; it returns null when
     * unset.
     */
    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getShareCardUrl() {
        return shareCardUrl;
    }

    public void setShareCardUrl(String shareCardUrl) {
        this.shareCardUrl = shareCardUrl;
    }

    /**
     * Both times are longs that read 0 until set; nothing here checks that updateTime is not
     * earlier than createTime.
     */
    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getCourseType() {
        return courseType;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public String getTutorName() {
        return tutorName;
    }

    public void setTutorName(String tutorName) {
        this.tutorName = tutorName;
    }
}
