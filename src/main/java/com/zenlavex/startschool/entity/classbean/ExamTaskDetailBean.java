package com.zenlavex.startschool.entity.classbean;

import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

/**
 * A reply bean of the older app, as its callers read it.
 */
public class ExamTaskDetailBean extends AppEntity implements java.io.Serializable {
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
        private TaskInfoBean taskInfo;

        public TaskInfoBean getTaskInfo() {
            return taskInfo;
        }

        public void setTaskInfo(TaskInfoBean taskInfo) {
            this.taskInfo = taskInfo;
        }

        public static class TaskInfoBean extends AppEntity implements java.io.Serializable {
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

            public static class DetailBean extends AppEntity implements java.io.Serializable {
                private List<PPTBean> PPTList;
                private String adminAccount;
                private long alreadyLiveTime;
                private int chatRoomId;
                private String courseDescribe;
                private int currentPPTId;
                private String desc;
                private long endTime;
                private long entryTime;
                private boolean isAdmin;
                private boolean isSubmitEvaluate;
                private boolean isTeacher;
                private int liveState;
                private List<PaperModelInfoBean> paperModelInfo;
                private String previewId;
                private String relationId;
                private RoomInfoBean roomInfo;
                private String startTimeDes;
                private int taskId;
                private int teacherAccount;
                private String teacherAvatar;
                private String teacherNickName;
                private long totalDuration;
                private long totalLiveTime;
                private String videoId;
                private String yunxinRoomId;

                public List<PPTBean> getPPTList() {
                    return PPTList;
                }

                public void setPPTList(List<PPTBean> PPTList) {
                    this.PPTList = PPTList;
                }

                public String getAdminAccount() {
                    return adminAccount;
                }

                public void setAdminAccount(String adminAccount) {
                    this.adminAccount = adminAccount;
                }

                public long getAlreadyLiveTime() {
                    return alreadyLiveTime;
                }

                public void setAlreadyLiveTime(long alreadyLiveTime) {
                    this.alreadyLiveTime = alreadyLiveTime;
                }

                public int getChatRoomId() {
                    return chatRoomId;
                }

                public void setChatRoomId(int chatRoomId) {
                    this.chatRoomId = chatRoomId;
                }

                public String getCourseDescribe() {
                    return courseDescribe;
                }

                public void setCourseDescribe(String courseDescribe) {
                    this.courseDescribe = courseDescribe;
                }

                public int getCurrentPPTId() {
                    return currentPPTId;
                }

                public void setCurrentPPTId(int currentPPTId) {
                    this.currentPPTId = currentPPTId;
                }

                public String getDesc() {
                    return desc;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }

                public long getEndTime() {
                    return endTime;
                }

                public void setEndTime(long endTime) {
                    this.endTime = endTime;
                }

                public long getEntryTime() {
                    return entryTime;
                }

                public void setEntryTime(long entryTime) {
                    this.entryTime = entryTime;
                }

                public boolean isIsAdmin() {
                    return isAdmin;
                }

                public void setIsAdmin(boolean isAdmin) {
                    this.isAdmin = isAdmin;
                }

                public boolean isIsSubmitEvaluate() {
                    return isSubmitEvaluate;
                }

                public void setIsSubmitEvaluate(boolean isSubmitEvaluate) {
                    this.isSubmitEvaluate = isSubmitEvaluate;
                }

                public boolean isIsTeacher() {
                    return isTeacher;
                }

                public void setIsTeacher(boolean isTeacher) {
                    this.isTeacher = isTeacher;
                }

                public int getLiveState() {
                    return liveState;
                }

                public void setLiveState(int liveState) {
                    this.liveState = liveState;
                }

                public List<PaperModelInfoBean> getPaperModelInfo() {
                    return paperModelInfo;
                }

                public void setPaperModelInfo(List<PaperModelInfoBean> paperModelInfo) {
                    this.paperModelInfo = paperModelInfo;
                }

                public String getPreviewId() {
                    return previewId;
                }

                public void setPreviewId(String previewId) {
                    this.previewId = previewId;
                }

                public String getRelationId() {
                    return relationId;
                }

                public void setRelationId(String relationId) {
                    this.relationId = relationId;
                }

                public RoomInfoBean getRoomInfo() {
                    return roomInfo;
                }

                public void setRoomInfo(RoomInfoBean roomInfo) {
                    this.roomInfo = roomInfo;
                }

                public String getStartTimeDes() {
                    return startTimeDes;
                }

                public void setStartTimeDes(String startTimeDes) {
                    this.startTimeDes = startTimeDes;
                }

                public int getTaskId() {
                    return taskId;
                }

                public void setTaskId(int taskId) {
                    this.taskId = taskId;
                }

                public int getTeacherAccount() {
                    return teacherAccount;
                }

                public void setTeacherAccount(int teacherAccount) {
                    this.teacherAccount = teacherAccount;
                }

                public String getTeacherAvatar() {
                    return teacherAvatar;
                }

                public void setTeacherAvatar(String teacherAvatar) {
                    this.teacherAvatar = teacherAvatar;
                }

                public String getTeacherNickName() {
                    return teacherNickName;
                }

                public void setTeacherNickName(String teacherNickName) {
                    this.teacherNickName = teacherNickName;
                }

                public long getTotalDuration() {
                    return totalDuration;
                }

                public void setTotalDuration(long totalDuration) {
                    this.totalDuration = totalDuration;
                }

                public long getTotalLiveTime() {
                    return totalLiveTime;
                }

                public void setTotalLiveTime(long totalLiveTime) {
                    this.totalLiveTime = totalLiveTime;
                }

                public String getVideoId() {
                    return videoId;
                }

                public void setVideoId(String videoId) {
                    this.videoId = videoId;
                }

                public String getYunxinRoomId() {
                    return yunxinRoomId;
                }

                public void setYunxinRoomId(String yunxinRoomId) {
                    this.yunxinRoomId = yunxinRoomId;
                }

                public static class PPTBean extends AppEntity implements java.io.Serializable {
                }

                public static class PaperModelInfoBean extends AppEntity implements java.io.Serializable {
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

                    public static class ItemBean extends AppEntity implements java.io.Serializable {
                        private String option;
                        private String value;

                        public ItemBean() {
                        }

                        public ItemBean(String option, String value) {
                            this.option = option;
                            this.value = value;
                        }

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

                public static class RoomInfoBean extends AppEntity implements java.io.Serializable {
                }
            }

            public static class NextTaskBean extends AppEntity implements java.io.Serializable {
                private int id;
                private String name;
                private int type;
                private int workType;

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

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public int getWorkType() {
                    return workType;
                }

                public void setWorkType(int workType) {
                    this.workType = workType;
                }

            }
        }
    }
}
