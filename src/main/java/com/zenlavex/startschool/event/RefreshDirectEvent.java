/*
 * Carries a list of CourseDetailEntity.DirectoryBean entries; getDirectList returns the
 * constructor's list itself, so sender and receivers share the same mutable list.
 */
package com.zenlavex.startschool.event;

import com.zenlavex.startschool.entity.CourseDetailEntity;

import java.util.List;

public class RefreshDirectEvent {
    private List<CourseDetailEntity.DirectoryBean> directoryBeanList;

    public RefreshDirectEvent(List<CourseDetailEntity.DirectoryBean> directoryBeanList) {
        this.directoryBeanList = directoryBeanList;
    }

    public List<CourseDetailEntity.DirectoryBean> getDirectList() {
        return directoryBeanList;
    }
}
