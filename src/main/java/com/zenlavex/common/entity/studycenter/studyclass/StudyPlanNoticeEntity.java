/*
 * Holds a notice as three Strings and a list of items, each item being two Strings, with plain
 * accessors that store and return values unchanged.
 */
package com.zenlavex.common.entity.studycenter.studyclass;

import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

public class StudyPlanNoticeEntity extends AppEntity {


    private String mainTitle;
    private String subTitle;
    private String desc;
    private List<ItemsBean> items;

    public String getMainTitle() {
        return mainTitle;
    }

    public void setMainTitle(String mainTitle) {
        this.mainTitle = mainTitle;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean {

        /**
         * taskType is a String here, whereas the other study beans in this package hold taskType
         * as an int, so moving values between them needs a conversion.
         */
        private String taskType;
        private String taskRequired;

        public String getTaskType() {
            return taskType;
        }

        public void setTaskType(String taskType) {
            this.taskType = taskType;
        }

        public String getTaskRequired() {
            return taskRequired;
        }

        public void setTaskRequired(String taskRequired) {
            this.taskRequired = taskRequired;
        }
    }
}
