package com.zenlavex.startschool.entity;

import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

/**
 * A reply bean of the older app, as its callers read it.
 */
public class MainPageEntity extends AppEntity {
    private List<MainPageEntity.CourseClassifyListBean> courseClassifyList;
    private List<MainPageEntity.FocusAdListBean> focusAdList;
    private boolean isMember;
    private List<MainPageEntity.ModuleListBean> moduleList;

    public List<MainPageEntity.CourseClassifyListBean> getCourseClassifyList() {
        return courseClassifyList;
    }

    public void setCourseClassifyList(List<MainPageEntity.CourseClassifyListBean> courseClassifyList) {
        this.courseClassifyList = courseClassifyList;
    }

    public List<MainPageEntity.FocusAdListBean> getFocusAdList() {
        return focusAdList;
    }

    public void setFocusAdList(List<MainPageEntity.FocusAdListBean> focusAdList) {
        this.focusAdList = focusAdList;
    }

    public boolean isIsMember() {
        return isMember;
    }

    public void setIsMember(boolean isMember) {
        this.isMember = isMember;
    }

    public List<MainPageEntity.ModuleListBean> getModuleList() {
        return moduleList;
    }

    public void setModuleList(List<MainPageEntity.ModuleListBean> moduleList) {
        this.moduleList = moduleList;
    }

    public static class CourseClassifyListBean extends AppEntity {
        private String firstClassify;
        private String image;
        private String name;

        public String getFirstClassify() {
            return firstClassify;
        }

        public void setFirstClassify(String firstClassify) {
            this.firstClassify = firstClassify;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

    }

    public static class FocusAdListBean extends AppEntity {
        private String image;
        private int liveCourseType;
        private int sid;
        private int sidType;
        private String url;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public int getLiveCourseType() {
            return liveCourseType;
        }

        public void setLiveCourseType(int liveCourseType) {
            this.liveCourseType = liveCourseType;
        }

        public int getSid() {
            return sid;
        }

        public void setSid(int sid) {
            this.sid = sid;
        }

        public int getSidType() {
            return sidType;
        }

        public void setSidType(int sidType) {
            this.sidType = sidType;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

    }

    public static class ModuleListBean extends AppEntity {
        private String firstClassify;
        private List<MainPageEntity.ModuleListBean.ListBean> list;
        private String title;

        public String getFirstClassify() {
            return firstClassify;
        }

        public void setFirstClassify(String firstClassify) {
            this.firstClassify = firstClassify;
        }

        public List<MainPageEntity.ModuleListBean.ListBean> getList() {
            return list;
        }

        public void setList(List<MainPageEntity.ModuleListBean.ListBean> list) {
            this.list = list;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public static class ListBean extends AppEntity {
            private int courseSubType;
            private int courseType;
            private String coverUrl;
            private int id;
            private Info1Bean info1;
            private String name;
            private int playType;

            public int getCourseSubType() {
                return courseSubType;
            }

            public void setCourseSubType(int courseSubType) {
                this.courseSubType = courseSubType;
            }

            public int getCourseType() {
                return courseType;
            }

            public void setCourseType(int courseType) {
                this.courseType = courseType;
            }

            public String getCoverUrl() {
                return coverUrl;
            }

            public void setCoverUrl(String coverUrl) {
                this.coverUrl = coverUrl;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public Info1Bean getInfo1() {
                return info1;
            }

            public void setInfo1(Info1Bean info1) {
                this.info1 = info1;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getPlayType() {
                return playType;
            }

            public void setPlayType(int playType) {
                this.playType = playType;
            }

            public static class Info1Bean extends AppEntity {
            }
        }
    }
}
