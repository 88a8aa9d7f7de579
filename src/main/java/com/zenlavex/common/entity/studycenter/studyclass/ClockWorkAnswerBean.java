package com.zenlavex.common.entity.studycenter.studyclass;

/**
 * 打卡作业的一条回答, sent to the server as part of a JSON array: the text, an optional file and
 * the position of the answer.
 */
public class ClockWorkAnswerBean {

    private String content;
    private String fileName;
    private String fileUrl;
    private int sort;

    public void setContent(String content) {
        this.content = content;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
