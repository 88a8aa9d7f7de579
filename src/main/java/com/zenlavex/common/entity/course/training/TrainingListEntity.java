/*
 * Bundles a banner list with a list of TrainingEntity items, each stored and returned as the same
 * reference.
 */
package com.zenlavex.common.entity.course.training;

import com.zenlavex.common.entity.common.BannerCommonEntity;
import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

public class TrainingListEntity extends AppEntity {

    /**
     * Unlike the public fields of TrainingEntity, these are private, so the accessors are the only
     * way in from other classes.
     */
    private List<BannerCommonEntity> banners;
    private List<TrainingEntity> trainingCourse;

    public List<BannerCommonEntity> getBanners() {
        return banners;
    }

    public List<TrainingEntity> getTrainingCourse() {
        return trainingCourse;
    }

    public void setBanners(List<BannerCommonEntity> banners) {
        this.banners = banners;
    }

    public void setTrainingCourse(List<TrainingEntity> trainingCourse) {
        this.trainingCourse = trainingCourse;
    }
}
