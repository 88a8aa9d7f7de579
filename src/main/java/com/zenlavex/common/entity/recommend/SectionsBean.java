/*
 * Describes one section of a recommendation screen: an integer type, a title and a generic list of
 * items. It implements MultiItemEntity, so a multi-type adapter reads type through getItemType to
 * choose the section's layout. The ItemType constants name the values that type is compared with.
 */
package com.zenlavex.common.entity.recommend;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zenlavex.lib_base.entity.AppEntity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class SectionsBean<T> extends AppEntity implements MultiItemEntity {

    /**
     * int ** (必须):模块类型，取值见 ItemType
     */
    public int type;
    /**
     * string ** (必须):模块标题
     */
    public String title;
    /**
     * The element type T is erased at runtime, so code reading a raw SectionsBean must cast each
     * item according to type.
     */
    public List<T> items;

    @Override
    public int getItemType() {
        return type;
    }

    /**
     * The constants run from 0 to 16, and none of them uses 13.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ItemType {
        int BANNERS = 0;
        int ANNOUNCEMENT = 1;
        int KING_KONG = 2;
        int MIDDLE_BANNER = 3;
        int RECENT_LIVES = 4;
        int STUDY_PLAN = 5;
        int TRAINING_OFFLINE = 6;
        int TRAINING_ONLINE = 7;
        int SKILL_COURSES = 8;
        int KNOWLEDGE_POINTS = 9;
        int COURSE_ALBUMS = 10;
        int SPECIAL_COURSES = 11;
        int FREE_COURSES = 12;
        int TEACHERS_MENTOR = 14;
        int EXCLUSIVE_RECOMMEND = 15;
        int EXCLUSIVE_RECOMMEND_ITEM = 16;
    }

    public List<T> getItems() {
        return items;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }


    public void setItems(List<T> items) {
        this.items = items;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }


}
