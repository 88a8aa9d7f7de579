/*
 * Wraps a numeric CODE and a RESULT object that holds a list of evaluations. Each evaluation pairs
 * a reviewer's avatar, nick name and update time text with a ContentBean of three int scores and
 * an evaluation text. Reading a score means walking getRESULT, getEvaluate, one element, then
 * getContent, and any of those links is null when it was never set. Every class is static nested,
 * so each level can be created on its own.
 */
package com.zenlavex.startschool.entity.classbean;

import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

/**
 * A reply bean of the older app, as its callers read it.
 */
public class EvaluateListBean extends AppEntity implements java.io.Serializable {
    /**
     * The upper-case accessor names give bean properties named CODE and RESULT, since the
     * JavaBeans rule keeps a name unchanged when its first two letters are capitals.
     */
    private int CODE;
    private RESULTBean RESULT;

    public int getCODE() {
        return CODE;
    }

    public void setCODE(int CODE) {
        this.CODE = CODE;
    }

    public RESULTBean getRESULT() {
        return RESULT;
    }

    public void setRESULT(RESULTBean RESULT) {
        this.RESULT = RESULT;
    }

    public static class RESULTBean extends AppEntity implements java.io.Serializable {
        /**
         * Null until set, not an empty list; the getter returns this same list rather than a copy.
         */
        private List<EvaluateListBean.RESULTBean.EvaluateBean> evaluate;

        public List<EvaluateListBean.RESULTBean.EvaluateBean> getEvaluate() {
            return evaluate;
        }

        public void setEvaluate(List<EvaluateListBean.RESULTBean.EvaluateBean> evaluate) {
            this.evaluate = evaluate;
        }

        /**
         * Keeps the reviewer's side as plain strings and the scores in a separate ContentBean;
         * content stays null until setContent is called.
         */
        public static class EvaluateBean extends AppEntity implements java.io.Serializable {
            private String avatar;
            private ContentBean content;
            private String nickName;
            private String updateTimeStr;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public ContentBean getContent() {
                return content;
            }

            public void setContent(ContentBean content) {
                this.content = content;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getUpdateTimeStr() {
                return updateTimeStr;
            }

            public void setUpdateTimeStr(String updateTimeStr) {
                this.updateTimeStr = updateTimeStr;
            }

            /**
             * Nested inside EvaluateBean, so it is a separate type from other classes named
             * ContentBean in this package.
             */
            public static class ContentBean extends AppEntity implements java.io.Serializable {
                /**
                 * Each int score defaults to 0, so an evaluation whose scores were never set reads
                 * as three zeros rather than as missing.
                 */
                private int classServiceScore;
                private String evaluate;
                private int structScore;
                private int studyContentScore;

                public int getClassServiceScore() {
                    return classServiceScore;
                }

                public void setClassServiceScore(int classServiceScore) {
                    this.classServiceScore = classServiceScore;
                }

                public String getEvaluate() {
                    return evaluate;
                }

                public void setEvaluate(String evaluate) {
                    this.evaluate = evaluate;
                }

                public int getStructScore() {
                    return structScore;
                }

                public void setStructScore(int structScore) {
                    this.structScore = structScore;
                }

                public int getStudyContentScore() {
                    return studyContentScore;
                }

                public void setStudyContentScore(int studyContentScore) {
                    this.studyContentScore = studyContentScore;
                }

            }
        }
    }
}
