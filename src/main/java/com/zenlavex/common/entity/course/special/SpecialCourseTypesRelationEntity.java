/*
 * Holds two int codes with plain accessors; both default to 0 when never set.
 */
package com.zenlavex.common.entity.course.special;

import com.zenlavex.lib_base.entity.AppEntity;

public class SpecialCourseTypesRelationEntity extends AppEntity {

    /**
     * Both are plain ints with no range check, so negative or unexpected values are kept exactly
     * as given.
     */
    public int contentCatagory;
    public int contentOrientation;

    public int getContentCatagory() {
        return contentCatagory;
    }

    public int getContentOrientation() {
        return contentOrientation;
    }

    public void setContentCatagory(int contentCatagory) {
        this.contentCatagory = contentCatagory;
    }

    public void setContentOrientation(int contentOrientation) {
        this.contentOrientation = contentOrientation;
    }
}
