/*
 * Top-level recommendation response: a list of sections, each a SectionsBean with its own type and
 * items, and a list of integer tags. Either list stays null if never set. The sections list uses
 * the raw SectionsBean type.
 */
package com.zenlavex.common.entity.recommend;

import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

public class FirstRecommendEntity extends AppEntity {

    public List<SectionsBean> sections;
    public List<Integer> selectedCourseTags;

    public List<SectionsBean> getSections() {
        return sections;
    }

    public List<Integer> getSelectedCourseTags() {
        return selectedCourseTags;
    }

    public void setSections(List<SectionsBean> sections) {
        this.sections = sections;
    }

    public void setSelectedCourseTags(List<Integer> selectedCourseTags) {
        this.selectedCourseTags = selectedCourseTags;
    }

}
