/*
 * Wraps a list of knowledge-point entries. Each entry is a KnowPointsBean holding an id, a cover
 * image path, a title, duration text and a tag title. The getter returns the stored list itself,
 * not a copy, so edits made through it change this entity.
 */
package com.zenlavex.common.entity.recommend;

import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

public class KnowledgePointTypeEntity extends AppEntity {

    public List<KnowPointsBean> knowPoints;

    public List<KnowPointsBean> getKnowPoints() {
        return knowPoints;
    }

    public void setKnowPoints(List<KnowPointsBean> knowPoints) {
        this.knowPoints = knowPoints;
    }

    /**
     * duration is kept as display text rather than a number, so sorting or summing entries by
     * length means parsing it first. id reads as 0 when absent.
     */
    public static class KnowPointsBean extends AppEntity {

        /**
         * id : 1
         * coverImage : /image/supports/2019/5/aaaa.png
         * title : 空中课堂 | 如何量化抽象的产品价值
         * duration : 50分钟
         * tagTitle : 案例拆解
         */

        public int id;
        public String coverImage;
        public String title;
        public String duration;
        public String tagTitle;

        public String getCoverImage() {
            return coverImage;
        }

        public String getDuration() {
            return duration;
        }

        public int getId() {
            return id;
        }

        public String getTagTitle() {
            return tagTitle;
        }

        public String getTitle() {
            return title;
        }

        public void setCoverImage(String coverImage) {
            this.coverImage = coverImage;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setTagTitle(String tagTitle) {
            this.tagTitle = tagTitle;
        }

        public void setTitle(String title) {
            this.title = title;
        }

    }
}
