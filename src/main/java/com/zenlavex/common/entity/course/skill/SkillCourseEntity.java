/*
 * Describes one skill course entry: ids and position, type codes, name, tutor name and title, a
 * short description, image and url, price strings, a tag list and a CoursePriceBean. All fields
 * are public and mirrored by plain getters and setters that neither copy nor check, so a direct
 * field write and a setter call have the same effect. Two price forms live side by side, the
 * String price and originalPrice and the structured coursePrice; nothing here derives one from the
 * other, so a caller that updates one has to update the other itself.
 */
package com.zenlavex.common.entity.course.skill;

import com.zenlavex.common.entity.course.CoursePriceBean;
import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

/**
 * 描述 : 技能课的列表数据实体
 */
public class SkillCourseEntity extends AppEntity {
    public int classHours;
    public int classTypeId;
    /**
     * courseIndex is stored independently of courseId; this class does not keep either one unique.
     */
    public int courseId;
    public int courseIndex;
    /**
     * skillType, classTypeId and courseType are raw int codes with no constants here; each reads 0
     * when unset.
     */
    public int skillType;
    public String courseName;
    public String memberTips;
    /**
     * Text, not numbers: comparing or subtracting the two prices needs parsing first, and parsing
     * null throws.
     */
    public String originalPrice;
    public String price;
    public int pnumbers;
    public String shortDesc;
    public String tutorName;
    public String tutorTitle;
    public String image;
    public String url;

    /**
     * A list of boxed Integers; a null element throws NullPointerException when unboxed to int,
     * and getCourseTags returns this same list, not a copy.
     */
    public List<Integer> courseTags;
    public int courseType;
    /**
     * Null until set; it is independent of the price strings above, so the two can disagree.
     */
    public CoursePriceBean coursePrice;

    public int getClassHours() {
        return classHours;
    }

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

    public CoursePriceBean getCoursePrice() {
        return coursePrice;
    }

    /**
     * Hands back the live list, so a caller that sorts or filters it in place changes this
     * entity's tags.
     */
    public List<Integer> getCourseTags() {
        return courseTags;
    }

    public int getCourseType() {
        return courseType;
    }

    public String getImage() {
        return image;
    }

    public String getMemberTips() {
        return memberTips;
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

    public String getShortDesc() {
        return shortDesc;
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

    public void setClassHours(int classHours) {
        this.classHours = classHours;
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

    public void setCoursePrice(CoursePriceBean coursePrice) {
        this.coursePrice = coursePrice;
    }

    public void setCourseTags(List<Integer> courseTags) {
        this.courseTags = courseTags;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMemberTips(String memberTips) {
        this.memberTips = memberTips;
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

    public void setShortDesc(String shortDesc) {
        this.shortDesc = shortDesc;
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
