package com.zenlavex.startschool.entity.classbean;

import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

/**
 * A reply bean of the older app, as its callers read it.
 */
public class ExamTaskDetailBean extends AppEntity {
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

    public static class RESULTBean extends AppEntity {
        private TaskInfoBean taskInfo;

        public TaskInfoBean getTaskInfo() {
            return taskInfo;
        }

        public void setTaskInfo(TaskInfoBean taskInfo) {
            this.taskInfo = taskInfo;
        }

        public static class TaskInfoBean extends AppEntity {
            private int courseId;
            private DetailBean detail;
            private int id;
            private String name;
            private NextTaskBean nextTask;

            public int getCourseId() {
                return courseId;
            }

            public void setCourseId(int courseId) {
                this.courseId = courseId;
            }

            public DetailBean getDetail() {
                return detail;
            }

            public void setDetail(DetailBean detail) {
                this.detail = detail;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public NextTaskBean getNextTask() {
                return nextTask;
            }

            public void setNextTask(NextTaskBean nextTask) {
                this.nextTask = nextTask;
            }

            public static class DetailBean extends AppEntity {
                private String desc;
                private List<PaperModelInfoBean> paperModelInfo;

                public String getDesc() {
                    return desc;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }

                public List<PaperModelInfoBean> getPaperModelInfo() {
                    return paperModelInfo;
                }

                public void setPaperModelInfo(List<PaperModelInfoBean> paperModelInfo) {
                    this.paperModelInfo = paperModelInfo;
                }

                public static class PaperModelInfoBean extends AppEntity {
                    private String analyze;
                    private String answer;
                    private List<ItemBean> item;
                    private int score;
                    private String title;
                    private int type;

                    public String getAnalyze() {
                        return analyze;
                    }

                    public void setAnalyze(String analyze) {
                        this.analyze = analyze;
                    }

                    public String getAnswer() {
                        return answer;
                    }

                    public void setAnswer(String answer) {
                        this.answer = answer;
                    }

                    public List<ItemBean> getItem() {
                        return item;
                    }

                    public void setItem(List<ItemBean> item) {
                        this.item = item;
                    }

                    public int getScore() {
                        return score;
                    }

                    public void setScore(int score) {
                        this.score = score;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public void setTitle(String title) {
                        this.title = title;
                    }

                    public int getType() {
                        return type;
                    }

                    public void setType(int type) {
                        this.type = type;
                    }

                    public static class ItemBean extends AppEntity {
                        private String option;
                        private String value;

                        public String getOption() {
                            return option;
                        }

                        public void setOption(String option) {
                            this.option = option;
                        }

                        public String getValue() {
                            return value;
                        }

                        public void setValue(String value) {
                            this.value = value;
                        }

                    }
                }
            }

            public static class NextTaskBean extends AppEntity {
            }
        }
    }
}
