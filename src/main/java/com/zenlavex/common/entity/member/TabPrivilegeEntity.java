/*
 * A privilege entry that implements MultiItemEntity, with its view type taken straight from the
 * type field. It can nest further entries of the same class in groupItems, so a tree of any depth
 * can be built.
 */
package com.zenlavex.common.entity.member;

import androidx.annotation.IntDef;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zenlavex.lib_base.entity.AppEntity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class TabPrivilegeEntity extends AppEntity implements MultiItemEntity {

    private String icon;
    private String pageUrl;
    private int rightsType;
    private String tag;
    private String title;
    private int type;
    /**
     * Entries of this same class, so nesting is not limited here. The list is stored by reference
     * and is null until set.
     */
    private List<TabPrivilegeEntity> groupItems;

    public List<TabPrivilegeEntity> getGroupItems() {
        return groupItems;
    }

    public String getIcon() {
        return icon;
    }

    /**
     * Returns type unchanged. Nothing links type to groupItems: a GROUP entry may have no group
     * items, and a DEFAULT entry may still have some.
     */
    @ItemType
    @Override
    public int getItemType() {
        return type;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public int getRightsType() {
        return rightsType;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setGroupItems(List<TabPrivilegeEntity> groupItems) {
        this.groupItems = groupItems;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public void setRightsType(int rightsType) {
        this.rightsType = rightsType;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Only 0 and 1 are declared. With SOURCE retention, an out-of-range value set at run time is
     * not rejected.
     */
    @IntDef({ItemType.DEFAULT, ItemType.GROUP})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ItemType {
        int DEFAULT = 0;
        int GROUP = 1;
    }
}
