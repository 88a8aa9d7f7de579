/*
 * Holds one answer entry: its text content, an attached file's name and URL, and a sort value,
 * each stored and returned unchanged.
 */
package com.zenlavex.startschool.entity.classbean;

import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

/**
 * A reply bean of the older app, as its callers read it.
 */
public class ClockWorkAnswerBean extends AppEntity implements java.io.Serializable {
    private String content;
    private String fileName;
    private String fileUrl;
    /**
     * Boxed Integer, so it is null until set; unboxing it into an int before then throws
     * NullPointerException.
     */
    private Integer sort;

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

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

}
