/*
 * Wraps one row for a multi-type list adapter: getItemType() returns the stored type so the
 * adapter can choose a layout for the row. A row can carry header text and an icon URL, a
 * ClassPackageEntity, or both, and nothing here checks that the filled fields match the type.
 */
package com.zenlavex.common.entity.course.skill;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 描述 : 套餐列表多种类型数据实体
 */
public class ClassPackagesMultiItemEntity implements MultiItemEntity {
    /**
     * SOURCE retention drops the annotation at compile time; its constants are implicitly public
     * static final ints, read as ItemType.TYPE_LARGE and ItemType.TYPE_COURSE.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ItemType {
        //组别的标题栏
        int TYPE_LARGE = 65281;
        //课程Item
        int TYPE_COURSE = -1;

    }

    //外部定义的数据bean
    private ClassPackageEntity mPackageItemsBean;
    /**
     * Defaults to 0, which matches neither ItemType constant, so a row reports type 0 until
     * setType is called.
     */
    private int type;
    private String typeIconUrl;
    private String typeName;

    @Override
    public int getItemType() {
        // Returns the same value as getType(); this name is the one the adapter interface calls.
        return type;
    }

    public ClassPackageEntity getPackageItemsBean() {
        return mPackageItemsBean;
    }

    public int getType() {
        return type;
    }

    public String getTypeIconUrl() {
        return typeIconUrl;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setPackageItemsBean(ClassPackageEntity packageItemsBean) {
        mPackageItemsBean = packageItemsBean;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypeIconUrl(String typeIconUrl) {
        this.typeIconUrl = typeIconUrl;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
