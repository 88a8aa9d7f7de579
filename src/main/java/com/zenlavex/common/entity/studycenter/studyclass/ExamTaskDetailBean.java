/*
 * Models the detail payload of an exam task. The wrapper's TaskInfoBean holds a DetailBean for one
 * paper, which holds a list of PaperModelInfoBean questions, each with its own list of ItemBean
 * options. A caller walks getTaskInfo().getDetail().getPaperModelInfo() and then each question's
 * getItem(), null-checking each hop because no field has an initializer. Every class declared here
 * implements Serializable, unlike the similar ClockWorkTaskDetailBean. ItemBean is the only class
 * with a constructor of its own; all the others use the default constructor and are filled through
 * setters.
 */
package com.zenlavex.common.entity.studycenter.studyclass;

import java.io.Serializable;
import java.util.List;

public class ExamTaskDetailBean implements Serializable{





    private TaskInfoBean taskInfo;

    /**
     * Returns the stored reference, which is null until setTaskInfo is called.
     */
    public TaskInfoBean getTaskInfo() {
        return taskInfo;
    }

    public void setTaskInfo(TaskInfoBean taskInfo) {
        this.taskInfo = taskInfo;
    }

    public static class TaskInfoBean implements Serializable{

        private int parentId;
        private String info;
        private int sequence;
        private String chapterEvaluateUrl;
        private int courseId;
        private int type;
        /**
         * When nextTask is non-null, Java serialization of this object also writes it out, so its
         * class must be serializable as well. A null nextTask is simply written as null.
         */
        private NextTaskBean nextTask;
        private DetailBean detail;
        private int id;
        private String name;

        public String getChapterEvaluateUrl() {
            return chapterEvaluateUrl;
        }

        public int getCourseId() {
            return courseId;
        }

        public DetailBean getDetail() {
            return detail;
        }

        public int getId() {
            return id;
        }

        public String getInfo() {
            return info;
        }

        public String getName() {
            return name;
        }

        public NextTaskBean getNextTask() {
            return nextTask;
        }

        public int getParentId() {
            return parentId;
        }

        public int getSequence() {
            return sequence;
        }

        public int getType() {
            return type;
        }

        public void setChapterEvaluateUrl(String chapterEvaluateUrl) {
            this.chapterEvaluateUrl = chapterEvaluateUrl;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public void setDetail(DetailBean detail) {
            this.detail = detail;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNextTask(NextTaskBean nextTask) {
            this.nextTask = nextTask;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public void setSequence(int sequence) {
            this.sequence = sequence;
        }

        public void setType(int type) {
            this.type = type;
        }

        public static class DetailBean implements Serializable {

            /**
             * paperModelId and id are separate ints. Nothing here links paperModelId to the
             * entries in paperModelInfo.
             */
            private int paperModelId;
            private String desc;
            private int id;
            /**
             * Questions keep the order of the list as set, not an order sorted by their sequence
             * field. A caller that needs them in sequence must sort them.
             */
            private List<PaperModelInfoBean> paperModelInfo;

            public String getDesc() {
                return desc;
            }

            public int getId() {
                return id;
            }

            public int getPaperModelId() {
                return paperModelId;
            }

            public List<PaperModelInfoBean> getPaperModelInfo() {
                return paperModelInfo;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setPaperModelId(int paperModelId) {
                this.paperModelId = paperModelId;
            }

            public void setPaperModelInfo(List<PaperModelInfoBean> paperModelInfo) {
                this.paperModelInfo = paperModelInfo;
            }

            public static class PaperModelInfoBean implements Serializable{

                private String analyze;
                /**
                 * score is an int, so fractional scores cannot be stored. A paper total is the sum
                 * of score over all entries in paperModelInfo.
                 */
                private int score;
                /**
                 * Every question type uses this single String for its answer, so how the text is
                 * read depends on the type value.
                 */
                private String answer;
                private int sequence;
                private String title;
                private int type; //填空题(type=4) 简答题(type=5)
                /**
                 * item is null when never set. Code that iterates options should treat null the
                 * same as an empty list.
                 */
                private List<ItemBean> item;

                public String getAnalyze() {
                    return analyze;
                }

                public String getAnswer() {
                    return answer;
                }

                public List<ItemBean> getItem() {
                    return item;
                }

                public int getScore() {
                    return score;
                }

                public int getSequence() {
                    return sequence;
                }

                public String getTitle() {
                    return title;
                }

                public int getType() {
                    return type;
                }

                public void setAnalyze(String analyze) {
                    this.analyze = analyze;
                }

                public void setAnswer(String answer) {
                    this.answer = answer;
                }

                public void setItem(List<ItemBean> item) {
                    this.item = item;
                }

                public void setScore(int score) {
                    this.score = score;
                }

                public void setSequence(int sequence) {
                    this.sequence = sequence;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public static class ItemBean implements Serializable{
                    /**
                     * Because only this two-argument constructor is declared, Java adds no
                     * no-argument constructor. Every ItemBean must therefore be created with both
                     * parts, for example new ItemBean("A", text).
                     */
                    public ItemBean(String option, String value) {
                        this.option = option;
                        this.value = value;
                    }

                    /**
                     * option : A
                     * value : 谁动了我的奶酪：一个永恒的新故事
                     */

                    private String option;
                    private String value;

                    public String getOption() {
                        return option;
                    }

                    public String getValue() {
                        return value;
                    }

                    public void setOption(String option) {
                        this.option = option;
                    }

                    public void setValue(String value) {
                        this.value = value;
                    }
                }
            }
        }
    }
}
