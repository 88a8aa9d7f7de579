/*
 * Holds a group of course tags: one tag type string and a list of tags, each with an integer code,
 * a title and a selection flag.
 */
package com.zenlavex.common.entity.app;

import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

public class CourseLabelsEntity extends AppEntity {

    /**
     * The fields are public and also have accessors, so callers may use either. Lists are stored
     * by reference and are never null-checked.
     */
    public List<TagListBean> tagList;
    public String tagType;

    public List<TagListBean> getTagList() {
        return tagList;
    }

    public void setTagList(List<TagListBean> tagList) {
        this.tagList = tagList;
    }

    public String getTagType() {
        return tagType;
    }

    public void setTagType(String tagType) {
        this.tagType = tagType;
    }

    public static class TagListBean {

        public int code;
        public String tagTitle;
        /**
         * A plain flag that starts false and changes only through setSelected or direct field
         * access.
         */
        public boolean isSelected;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getTagTitle() {
            return tagTitle;
        }

        public void setTagTitle(String tagTitle) {
            this.tagTitle = tagTitle;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }
}
