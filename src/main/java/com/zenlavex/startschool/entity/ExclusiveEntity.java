/*
 * Holds a list of ListBean entries, each with text fields and a nested list of TagsBean names, as
 * plain mutable objects with no logic beyond get and set. Every nested class is static and
 * Serializable, so the whole tree can go through Java serialization without needing an enclosing
 * instance.
 */
package com.zenlavex.startschool.entity;

import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

/**
 * A reply bean of the older app, as its callers read it.
 */
public class ExclusiveEntity extends AppEntity implements java.io.Serializable {
    /**
     * Null until setList is called. The getter hands back this same list reference, so edits made
     * by one caller show up for every other holder.
     */
    private List<ExclusiveEntity.ListBean> list;

    public List<ExclusiveEntity.ListBean> getList() {
        return list;
    }

    public void setList(List<ExclusiveEntity.ListBean> list) {
        this.list = list;
    }

    public static class ListBean extends AppEntity implements java.io.Serializable {
        private String img;
        private String onlineTimeStr;
        private String recommend;
        /**
         * Also null until set, which is a different case from an empty list, so code walking the
         * tags must check for null first.
         */
        private List<ExclusiveEntity.ListBean.TagsBean> tags;
        private String title;
        private String url;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getOnlineTimeStr() {
            return onlineTimeStr;
        }

        public void setOnlineTimeStr(String onlineTimeStr) {
            this.onlineTimeStr = onlineTimeStr;
        }

        public String getRecommend() {
            return recommend;
        }

        public void setRecommend(String recommend) {
            this.recommend = recommend;
        }

        public List<ExclusiveEntity.ListBean.TagsBean> getTags() {
            return tags;
        }

        public void setTags(List<ExclusiveEntity.ListBean.TagsBean> tags) {
            this.tags = tags;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * Holds a single name string that stays null until set.
         */
        public static class TagsBean extends AppEntity implements java.io.Serializable {
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

        }
    }
}
