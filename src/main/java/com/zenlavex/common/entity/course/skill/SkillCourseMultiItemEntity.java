/*
 * Wraps a skill course, or a titled header, as one row for a multi-type list adapter. getItemType
 * returns the int the adapter uses to pick a row layout, as the MultiItemEntity interface
 * requires.
 */
package com.zenlavex.common.entity.course.skill;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SkillCourseMultiItemEntity implements MultiItemEntity{

    private int itemType;
    private SkillCourseEntity skillCourseEntity;
    private String itemTypeName;

    /**
     * Header-style row: sets only the type and its display name, leaving skillCourseEntity null.
     */
    public SkillCourseMultiItemEntity(int itemType,String itemTypeName){
        this.itemType = itemType;
        this.itemTypeName = itemTypeName;
    }

    /**
     * Course row: itemTypeName stays null, so code that reads it must match on the item type
     * first.
     */
    public SkillCourseMultiItemEntity(int itemType,SkillCourseEntity courseEntity){
        this.itemType = itemType;
        this.skillCourseEntity = courseEntity;
    }


    @Override
    public int getItemType() {
        return itemType;
    }

    public String getItemTypeName() {
        return itemTypeName;
    }

    public SkillCourseEntity getSkillCourseEntity() {
        return skillCourseEntity;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setItemTypeName(String itemTypeName) {
        this.itemTypeName = itemTypeName;
    }

    public void setSkillCourseEntity(SkillCourseEntity skillCourseEntity) {
        this.skillCourseEntity = skillCourseEntity;
    }
}
