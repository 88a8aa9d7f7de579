/*
 * One page of recommendation items, with a page count and a data type. items uses the raw
 * ExclusiveRecommendEntity type, so each element's payload comes back as Object and must be cast
 * according to that element's playType.
 */
package com.zenlavex.common.entity.recommend;

import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

public class RecommendListEntity extends AppEntity {

    public int pageCount;
    public int dataType;
    public List<ExclusiveRecommendEntity> items;

    public int getDataType() {
        return dataType;
    }

    public List<ExclusiveRecommendEntity> getItems() {
        return items;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public void setItems(List<ExclusiveRecommendEntity> items) {
        this.items = items;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

}
