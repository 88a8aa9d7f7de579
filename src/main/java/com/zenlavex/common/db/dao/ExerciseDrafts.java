package com.zenlavex.common.db.dao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.NotNull;
import org.greenrobot.greendao.annotation.Unique;

/**
 * 练习题草稿表: id,courseId,answerContent,imageList
 */
@Entity(nameInDb = "EXERCISE_DRAFTS")
public class ExerciseDrafts {
    @Id(autoincrement = true)
    private Long id;
    @NotNull @Unique
    private String courseId;//课程id
    private String answerContent;//回答内容
    private String imageList;//编辑页面图片预览列表

    @Generated(hash = 1193595858)
    public ExerciseDrafts(Long id, String courseId, String answerContent,
            String imageList) {
        this.id = id;
        this.courseId = courseId;
        this.answerContent = answerContent;
        this.imageList = imageList;
    }

    @Generated(hash = 2108771557)
    public ExerciseDrafts() {
    }

    public String getAnswerContent() {
        return answerContent;
    }

    public String getCourseId() {
        return courseId;
    }

    public Long getId() {
        return id;
    }

    public String getImageList() {
        return imageList;
    }

    public void setAnswerContent(String answerContent) {
        this.answerContent = answerContent;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImageList(String imageList) {
        this.imageList = imageList;
    }
}
