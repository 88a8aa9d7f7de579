/*
 * Wraps a SpecialCourseEntity, or no course at all, as one row for a multi-type list adapter.
 * getItemType gives the int the adapter uses to choose a row layout.
 */
package com.zenlavex.common.entity.course.special;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class FreeCourseMultiItemEntity implements MultiItemEntity {
    private int itemType;
    private SpecialCourseEntity courseEntity;

    /**
     * Leaves courseEntity null, so rows built this way carry only a type and getCourseEntity
     * returns null for them.
     */
    public FreeCourseMultiItemEntity(int itemType) {
        this.itemType = itemType;
    }

    public FreeCourseMultiItemEntity(int itemType, SpecialCourseEntity courseEntity) {
        this.itemType = itemType;
        this.courseEntity = courseEntity;
    }


    public SpecialCourseEntity getCourseEntity() {
        return courseEntity;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setCourseEntity(SpecialCourseEntity courseEntity) {
        this.courseEntity = courseEntity;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
