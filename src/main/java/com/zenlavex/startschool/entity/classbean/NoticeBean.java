/*
 * Holds a list of notices, each with a title, content, release time text and an attached file's
 * name and URL, all as strings stored and returned unchanged.
 */
package com.zenlavex.startschool.entity.classbean;

import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

/**
 * A reply bean of the older app, as its callers read it.
 */
public class NoticeBean extends AppEntity implements java.io.Serializable {
    /**
     * Null until set, not an empty list, so a caller looping over it must check for null first.
     */
    private List<NoticeBean.NoticeListBean> noticeList;

    public List<NoticeBean.NoticeListBean> getNoticeList() {
        return noticeList;
    }

    public void setNoticeList(List<NoticeBean.NoticeListBean> noticeList) {
        this.noticeList = noticeList;
    }

    public static class NoticeListBean extends AppEntity implements java.io.Serializable {
        private String content;
        private String fileName;
        private String fileUrl;
        /**
         * Kept as text and never parsed here, so any date format or ordering check is left to the
         * caller.
         */
        private String releaseTime;
        private String title;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public String getReleaseTime() {
            return releaseTime;
        }

        public void setReleaseTime(String releaseTime) {
            this.releaseTime = releaseTime;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * ContentBean, FileNameBean and FileUrlBean declare no members, and the fields content,
         * fileName and fileUrl above are Strings rather than these types.
         */
        public static class ContentBean extends AppEntity implements java.io.Serializable {
        }

        public static class FileNameBean extends AppEntity implements java.io.Serializable {
        }

        public static class FileUrlBean extends AppEntity implements java.io.Serializable {
        }
    }
}
