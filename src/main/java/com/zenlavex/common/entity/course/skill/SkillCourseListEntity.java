/*
 * Holds the skill-course list data: a banner list and two lists of SkillCourseEntity, one under
 * skillProductCoachs and one under skillProductSelfs. The fields are private, so access goes only
 * through the getters and setters, which store and return the list references as given. No default
 * lists are created, so each getter returns null until its setter has run.
 */
package com.zenlavex.common.entity.course.skill;

import com.zenlavex.common.entity.common.BannerCommonEntity;
import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

/**
 * 技能课列表接口
 */

public class SkillCourseListEntity extends AppEntity {

    private List<BannerCommonEntity> banners;
    private List<SkillCourseEntity> skillProductCoachs;
    private List<SkillCourseEntity> skillProductSelfs;

    public List<BannerCommonEntity> getBanners() {
        return banners;
    }

    public List<SkillCourseEntity> getSkillProductCoachs() {
        return skillProductCoachs;
    }

    public List<SkillCourseEntity> getSkillProductSelfs() {
        return skillProductSelfs;
    }

    public void setBanners(List<BannerCommonEntity> banners) {
        this.banners = banners;
    }

    public void setSkillProductCoachs(List<SkillCourseEntity> skillProductCoachs) {
        this.skillProductCoachs = skillProductCoachs;
    }

    public void setSkillProductSelfs(List<SkillCourseEntity> skillProductSelfs) {
        this.skillProductSelfs = skillProductSelfs;
    }
}
