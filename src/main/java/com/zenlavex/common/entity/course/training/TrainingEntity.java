/*
 * Holds the data for one training course: two image strings, index, type and difficulty codes, a
 * cover tag and its switch, name and description text, a link, and two tag lists. Each getter
 * returns its field and each setter overwrites it, with no checks or derived values. The public
 * fields can also be written directly, bypassing the setters. Strings and lists stay null until
 * set, and ints stay 0.
 */
package com.zenlavex.common.entity.course.training;

import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

public class TrainingEntity extends AppEntity {

    /**
     * spuImage and image are kept apart; nothing here chooses between them or falls back from one
     * to the other.
     */
    public String spuImage;
    public String image;
    public int courseIndex;
    public int courseType;
    public int difficult;
    /**
     * An int, and nothing in this class ties it to coverTag, so a stored tag is still returned
     * when the switch is 0.
     */
    public int coverTagSwitch;
    public String coverTag;
    public String courseName;
    public String shortDesc;
    public String url;
    /**
     * Both tag lists are stored as passed, not copied, and may be null.
     */
    public List<String> specialServiceTags;
    public List<String> contentTags;

    public List<String> getContentTags() {
        return contentTags;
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

    public String getCoverTag() {
        return coverTag;
    }

    public int getCoverTagSwitch() {
        return coverTagSwitch;
    }

    public int getDifficult() {
        return difficult;
    }

    public String getImage() {
        return image;
    }

    public String getShortDesc() {
        return shortDesc;
    }

    public List<String> getSpecialServiceTags() {
        return specialServiceTags;
    }

    public String getSpuImage() {
        return spuImage;
    }

    public String getUrl() {
        return url;
    }

    public void setContentTags(List<String> contentTags) {
        this.contentTags = contentTags;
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

    public void setCoverTag(String coverTag) {
        this.coverTag = coverTag;
    }

    public void setCoverTagSwitch(int coverTagSwitch) {
        this.coverTagSwitch = coverTagSwitch;
    }

    public void setDifficult(int difficult) {
        this.difficult = difficult;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setShortDesc(String shortDesc) {
        this.shortDesc = shortDesc;
    }

    public void setSpecialServiceTags(List<String> specialServiceTags) {
        this.specialServiceTags = specialServiceTags;
    }

    public void setSpuImage(String spuImage) {
        this.spuImage = spuImage;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
