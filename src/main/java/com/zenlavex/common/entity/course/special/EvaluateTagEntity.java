/*
 * Groups evaluation tags by star rating, with one list of TagBean for each rating from 1 to 5.
 * Gson's @SerializedName maps the JSON keys "1" through "5" onto these private fields; for
 * example, the array under key "4" fills fourStarTags. A key that is absent leaves its list null.
 */
package com.zenlavex.common.entity.course.special;

import com.google.gson.annotations.SerializedName;
import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

/**
 * 评论底部展示的评价超过3星所有的标签展示
 */

public class EvaluateTagEntity extends AppEntity {
    /**
     * The annotation, not the field name, decides which JSON key fills this list. Renaming the
     * field keeps the mapping, while changing "1" moves it.
     */
    @SerializedName("1")
    private List<TagBean> oneStarTags;
    @SerializedName("2")
    private List<TagBean> twoStarTags;
    @SerializedName("3")
    private List<TagBean> threeStarTags;
    @SerializedName("4")
    private List<TagBean> fourStarTags;
    @SerializedName("5")
    private List<TagBean> fiveStarTags;

    public List<TagBean> getOneStarTags() {
        return oneStarTags;
    }

    public List<TagBean> getTwoStarTags() {
        return twoStarTags;
    }

    public List<TagBean> getThreeStarTags() {
        return threeStarTags;
    }

    public List<TagBean> getFourStarTags() {
        return fourStarTags;
    }

    public List<TagBean> getFiveStarTags() {
        return fiveStarTags;
    }

    public void setOneStarTags(List<TagBean> oneStarTags) {
        this.oneStarTags = oneStarTags;
    }

    public void setTwoStarTags(List<TagBean> twoStarTags) {
        this.twoStarTags = twoStarTags;
    }

    public void setThreeStarTags(List<TagBean> threeStarTags) {
        this.threeStarTags = threeStarTags;
    }

    public void setFourStarTags(List<TagBean> fourStarTags) {
        this.fourStarTags = fourStarTags;
    }

    public void setFiveStarTags(List<TagBean> fiveStarTags) {
        this.fiveStarTags = fiveStarTags;
    }

    /**
     * Each TagBean wraps one tag string, so showing a rating's tags means calling getTag on each
     * list element.
     */
    public static class TagBean {
        private String tag;

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }


}
