/*
 * Wraps one item of a recommendation list: an integer playType and a generic payload item of type
 * T. The class implements MultiItemEntity from the com.chad.library adapter library, so a
 * multi-type adapter calls getItemType, which returns playType, to choose a layout. The ItemType
 * constants name the values compared against it. Three nested beans describe course payloads.
 * Nothing in this class ties a bean class to a playType value, so the code that builds or reads
 * these items must keep T consistent with playType.
 */
package com.zenlavex.common.entity.recommend;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zenlavex.lib_base.entity.AppEntity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * remarks      专栏推荐
 */

public class ExclusiveRecommendEntity<T> extends AppEntity implements MultiItemEntity {

    /**
     * Serves as the adapter item type through getItemType; nothing here checks it against the
     * ItemType constants.
     */
    public int playType;
    /**
     * The payload's type is erased at runtime, so a caller holding a raw ExclusiveRecommendEntity
     * gets an Object from getItem and must cast it.
     */
    public T item;


    /**
     * SOURCE retention drops the annotation at compile time. Its int members are implicitly public
     * static final compile-time constants, which callers compare with playType. The values are not
     * contiguous: -2, -1, 0, 3, 4 and 5. Any array indexed by item type would therefore need an
     * offset and gaps.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ItemType{
        int SPECIAL_COURSES = 0;
        int LABELS_ENTRANCE = -1;
        int LABELS_ENTRANCE2 = -2;
        int LIVE_COURSE = 4;
        int COURSE_ALBUMS = 3;
        int SKILL_COURSES = 5;
    }

    public T getItem() {
        return item;
    }

    /**
     * MultiItemEntity requires this method. Because it returns playType directly, a call to
     * setPlayType also changes the type the adapter reads afterwards.
     */
    @Override
    public int getItemType() {
        return playType;
    }

    public int getPlayType() {
        return playType;
    }

    public void setItem(T item) {
        this.item = item;
    }

    public void setPlayType(int playType) {
        this.playType = playType;
    }

    /**
     * Course card data with public fields plus accessors. Its own playType is separate from the
     * enclosing entity's playType, and setting one does not change the other. courseStudyTotalTime
     * and totalDuration are plain ints, so a ratio between them needs floating point: 300 / 600 in
     * int arithmetic truncates to 0, while 300 / 600.0 gives 0.5.
     */
    public static class SpecialCourseBean extends AppEntity {

        /**
         * id : 1
         * schedule : 课程进度
         * name : 11111
         * coverUrl : www.baidu.com
         * playType : 1
         * courseType : 1 (1：专栏，2：特训营)
         * tutorName : 导师名
         * tutorTitle : 老师头衔
         * courseStudyStatus : 1 学习状态（1：学习中，2：学习完成）
         * courseStudyTotalTime : 300 学习累计时长
         * totalDuration : 600 课程时长
         */

        public int id;
        public String schedule;
        public String name;
        public String coverUrl;
        public int playType;
        public int courseType;
        public String tutorName;
        public String tutorTitle;
        public int courseStudyStatus;
        public int courseStudyTotalTime;
        public int totalDuration;

        public int getId() {
            return id;
        }

        public String getSchedule() {
            return schedule;
        }

        public String getName() {
            return name;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public int getPlayType() {
            return playType;
        }

        public int getCourseType() {
            return courseType;
        }

        public String getTutorName() {
            return tutorName;
        }

        public String getTutorTitle() {
            return tutorTitle;
        }

        public int getCourseStudyStatus() {
            return courseStudyStatus;
        }

        public int getCourseStudyTotalTime() {
            return courseStudyTotalTime;
        }

        public int getTotalDuration() {
            return totalDuration;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setSchedule(String schedule) {
            this.schedule = schedule;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public void setPlayType(int playType) {
            this.playType = playType;
        }

        public void setCourseType(int courseType) {
            this.courseType = courseType;
        }

        public void setTutorName(String tutorName) {
            this.tutorName = tutorName;
        }

        public void setTutorTitle(String tutorTitle) {
            this.tutorTitle = tutorTitle;
        }

        public void setCourseStudyStatus(int courseStudyStatus) {
            this.courseStudyStatus = courseStudyStatus;
        }

        public void setCourseStudyTotalTime(int courseStudyTotalTime) {
            this.courseStudyTotalTime = courseStudyTotalTime;
        }

        public void setTotalDuration(int totalDuration) {
            this.totalDuration = totalDuration;
        }


    }

    /**
     * courseCount arrives as an int but videoCount as a String, so the two counts need different
     * handling. A missing videoCount stays null, while a missing courseCount reads as 0.
     */
    public static class CourseAlbumBean extends AppEntity {

        /**
         * courseId : 1
         * name : 11111
         * coverUrl : 22222
         * playType : 2
         * courseCount : 3
         */

        public int courseId;
        public String name;
        public String coverUrl;
        public int playType;
        public int courseCount;
        public String videoCount;

        public int getCourseId() {
            return courseId;
        }

        public String getName() {
            return name;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public int getPlayType() {
            return playType;
        }

        public int getCourseCount() {
            return courseCount;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public void setPlayType(int playType) {
            this.playType = playType;
        }

        public void setCourseCount(int courseCount) {
            this.courseCount = courseCount;
        }

        public String getVideoCount() {
            return videoCount;
        }

        public void setVideoCount(String videoCount) {
            this.videoCount = videoCount;
        }
    }


    /**
     * Skill course card data. originalPrice and price are kept as Strings, so any arithmetic or
     * comparison needs parsing first, and an absent price is null rather than 0. The int fields
     * default to 0 when absent, so for classTypeId, courseType and skillType a missing value
     * cannot be told apart from a sent 0.
     */
    public static class SkillCourseBean extends AppEntity{

        /**
         * classTypeId : int (required):班级类型 1:无班级 2:有班级
         * courseId : int (optional): 课程id
         * courseIndex : int (optional): 课程表中课程的下标
         * courseName : string (optional): 课程名称
         * courseType : int (optional): 课程类型（0：免费；1：进阶；2：实战）
         * image : string (optional): 封面图片
         * originalPrice : string (optional): 原价
         * pnumbers : int (optional): 报名人数
         * price : string (optional): 价格
         * skillType : int (optional): 技能类型（0：无；1：产品经理技能；2：数据分析；3：运营/推广）
         * tutorName : string (optional): 导师名
         * tutorTitle：导师头衔
         * url : string (optional): 跳转链接
         */

        public int classTypeId;
        public int courseId;
        public int courseIndex;
        public String courseName;
        public int courseType;
        public String image;
        public String originalPrice;
        public int pnumbers;
        public String price;
        public int skillType;
        public String tutorName;
        public String tutorTitle;
        public String url;

        public int getClassTypeId() {
            return classTypeId;
        }

        public int getCourseId() {
            return courseId;
        }

        public int getCourseIndex() {
            return courseIndex;
        }

        public String getCourseName() {
            return courseName;
        }

        public int getCourseType() {
            return courseType;
        }

        public String getImage() {
            return image;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public int getPnumbers() {
            return pnumbers;
        }

        public String getPrice() {
            return price;
        }

        public int getSkillType() {
            return skillType;
        }

        public String getTutorName() {
            return tutorName;
        }

        public String getTutorTitle() {
            return tutorTitle;
        }

        public String getUrl() {
            return url;
        }

        public void setClassTypeId(int classTypeId) {
            this.classTypeId = classTypeId;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public void setCourseIndex(int courseIndex) {
            this.courseIndex = courseIndex;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public void setCourseType(int courseType) {
            this.courseType = courseType;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }

        public void setPnumbers(int pnumbers) {
            this.pnumbers = pnumbers;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setSkillType(int skillType) {
            this.skillType = skillType;
        }

        public void setTutorName(String tutorName) {
            this.tutorName = tutorName;
        }

        public void setTutorTitle(String tutorTitle) {
            this.tutorTitle = tutorTitle;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
