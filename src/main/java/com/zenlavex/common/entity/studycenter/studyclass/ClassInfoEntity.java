/*
 * Describes one class offering and the course behind it, plus a nested ClassInfoBean holding the
 * group contact and sign-up display settings for that class. The outer entity and the nested bean
 * both implement Serializable, so the settings object is written out along with the entity. Every
 * field is private and exposed through a plain getter and setter pair, with no validation or
 * derived values.
 */
package com.zenlavex.common.entity.studycenter.studyclass;

import com.zenlavex.lib_base.entity.AppEntity;

import java.io.Serializable;

public class ClassInfoEntity extends AppEntity implements Serializable {


    /**
     * studyModel : 3
     * courseName : 保险系列知识科普：第8讲 重疾险核保的主要依据
     * classMethods : 1
     * classTypeEnd : 2
     * courseId : 14165
     * openTimeFlag : 1
     * classModelId : 1
     * SID : 10893
     */

    private int studyModel;
    private String courseName;
    /**
     * The nested settings object stays null until set, so callers reading QQ, wechat or sign-up
     * values through getClassInfo() must check it first.
     */
    private ClassInfoBean classInfo;
    private int classMethods;
    private int classTypeEnd;
    private int courseId;
    private int openTimeFlag;
    /**
     * courseCoverUrl and classInfo do not appear in the sample above. Like every object field
     * here, they stay null when never assigned.
     */
    private String courseCoverUrl;
    private int classModelId;
    /**
     * The upper-case field name is matched by getSID and setSID, so any code or mapping that looks
     * this value up by name must use that exact case.
     */
    private int SID;

    public int getStudyModel() {
        return studyModel;
    }

    public int getSID() {
        return SID;
    }

    public int getClassMethods() {
        return classMethods;
    }

    public int getClassModelId() {
        return classModelId;
    }

    public int getClassTypeEnd() {
        return classTypeEnd;
    }

    public int getCourseId() {
        return courseId;
    }

    public int getOpenTimeFlag() {
        return openTimeFlag;
    }

    public ClassInfoBean getClassInfo() {
        return classInfo;
    }

    public String getCourseCoverUrl() {
        return courseCoverUrl;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setClassInfo(ClassInfoBean classInfo) {
        this.classInfo = classInfo;
    }

    public void setClassMethods(int classMethods) {
        this.classMethods = classMethods;
    }

    public void setClassModelId(int classModelId) {
        this.classModelId = classModelId;
    }

    public void setClassTypeEnd(int classTypeEnd) {
        this.classTypeEnd = classTypeEnd;
    }

    public void setCourseCoverUrl(String courseCoverUrl) {
        this.courseCoverUrl = courseCoverUrl;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setOpenTimeFlag(int openTimeFlag) {
        this.openTimeFlag = openTimeFlag;
    }

    public void setSID(int SID) {
        this.SID = SID;
    }

    public void setStudyModel(int studyModel) {
        this.studyModel = studyModel;
    }

    /**
     * A static nested class, so it can be created without an outer ClassInfoEntity instance.
     */
    public static class ClassInfoBean implements Serializable{
        /**
         * 是否开启了QQ入群（1开 -1关）
         */
        private String isOpenQQ;
        /**
         * qq群号
         */
        private String QQ;
        /**
         * 微信号
         */
        private String wechatId;
        /**
         * 是否显示报名信息（1启用 -1禁用）
         */
        private int isShowSignUp;

        /**
         * 此刻只对赠课有用。
         * 用户针对当前购买赠送的课程，添加班长/落地老师 的提示语。
         */
        private String addRemarks;
        /**
         * 本期 主班长 的昵称，
         */
        private String headmasterNickName;

        private String signUpText;

        private String signUpImage;

        public String getAddRemarks() {
            return addRemarks;
        }

        public String getHeadmasterNickName() {
            return headmasterNickName;
        }

        /**
         * The QQ switch is stored as a String, so it is checked as text, for example against "1",
         * rather than as a number. An unset value is null, not -1.
         */
        public String getIsOpenQQ() {
            return isOpenQQ;
        }

        /**
         * Unlike the QQ switch this flag is an int, so an unset value reads 0, which is neither of
         * the 1 and -1 states listed on its field.
         */
        public int getIsShowSignUp() {
            return isShowSignUp;
        }

        public String getQQ() {
            return QQ;
        }

        public String getSignUpImage() {
            return signUpImage;
        }

        public String getSignUpText() {
            return signUpText;
        }

        public String getWechatId() {
            return wechatId;
        }

        public void setAddRemarks(String addRemarks) {
            this.addRemarks = addRemarks;
        }

        public void setHeadmasterNickName(String headmasterNickName) {
            this.headmasterNickName = headmasterNickName;
        }

        public void setIsOpenQQ(String isOpenQQ) {
            this.isOpenQQ = isOpenQQ;
        }

        public void setIsShowSignUp(int isShowSignUp) {
            this.isShowSignUp = isShowSignUp;
        }

        public void setQQ(String QQ) {
            this.QQ = QQ;
        }

        public void setSignUpImage(String signUpImage) {
            this.signUpImage = signUpImage;
        }

        public void setSignUpText(String signUpText) {
            this.signUpText = signUpText;
        }

        public void setWechatId(String wechatId) {
            this.wechatId = wechatId;
        }

    }
}
