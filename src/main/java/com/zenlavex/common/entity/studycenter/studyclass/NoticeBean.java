/*
 * Carries a class's notices as a list. Each notice has a title, HTML content, a release time and
 * an optional attached file. Values are read through getters only.
 */
package com.zenlavex.common.entity.studycenter.studyclass;

import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

/**
 * 班级公告列表. content is HTML; a notice may carry a file (fileName, fileUrl).
 */
public class NoticeBean extends AppEntity {

    private List<NoticeListBean> noticeList;

    public List<NoticeListBean> getNoticeList() {
        return noticeList;
    }

    public static class NoticeListBean {

        private String title;
        /**
         * HTML, so it needs rendering rather than being shown as plain text.
         */
        private String content;
        private String releaseTime;
        /**
         * fileName and fileUrl read null when unset; check them before offering the file.
         */
        private String fileName;
        private String fileUrl;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getReleaseTime() {
            return releaseTime;
        }

        public String getFileName() {
            return fileName;
        }

        public String getFileUrl() {
            return fileUrl;
        }
    }
}
