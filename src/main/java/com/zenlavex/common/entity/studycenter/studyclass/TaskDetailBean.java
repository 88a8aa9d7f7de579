package com.zenlavex.common.entity.studycenter.studyclass;

import com.zenlavex.lib_base.entity.AppEntity;

/**
 * 任务详情, as far as the live-task jump reads it: the task (type 10 is a live class) and its
 * live room. detail.liveState: -1 ended (replay), 0 not started, 1 live; canEnter tells whether
 * the room is open; previewId is the recorded replay video, playbackVid the room's playback.
 */
public class TaskDetailBean extends AppEntity {

    private TaskInfoBean taskInfo;

    public TaskInfoBean getTaskInfo() {
        return taskInfo;
    }

    public static class TaskInfoBean {

        private int id;
        private String name;
        private int type;
        private DetailBean detail;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public DetailBean getDetail() {
            return detail;
        }

        public static class DetailBean {

            private int liveState;
            private boolean canEnter;
            private String previewId;
            private String APP_SECRET;
            private String channelId;
            private String playbackVid;

            public int getLiveState() {
                return liveState;
            }

            public boolean isCanEnter() {
                return canEnter;
            }

            public String getPreviewId() {
                return previewId;
            }

            public String getAPP_SECRET() {
                return APP_SECRET;
            }

            public String getChannelId() {
                return channelId;
            }

            public String getPlaybackVid() {
                return playbackVid;
            }
        }
    }
}
