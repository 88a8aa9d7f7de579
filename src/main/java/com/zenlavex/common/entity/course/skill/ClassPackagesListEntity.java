/*
 * A two-level list of class packages: the reply holds named groups, and each group has an icon URL
 * and its own list of ClassPackageEntity items. A list the reply omits stays null, so callers
 * check before iterating.
 */
package com.zenlavex.common.entity.course.skill;

import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

/**
 * 课程套餐列表: groups of class packages, each with its name, icon and items.
 */
public class ClassPackagesListEntity extends AppEntity {

    private List<PackagesBean> packages;

    public List<PackagesBean> getPackages() {
        return packages;
    }

    /**
     * A static nested class, so a group can be created without an outer instance.
     */
    public static class PackagesBean {

        private String name;
        private String iconUrl;
        private List<ClassPackageEntity> packageItems;

        public String getName() {
            return name;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public List<ClassPackageEntity> getPackageItems() {
            return packageItems;
        }
    }
}
