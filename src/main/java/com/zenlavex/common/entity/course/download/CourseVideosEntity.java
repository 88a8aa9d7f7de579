/*
 * Holds the video list for downloading a whole course, nested three levels: the course name and a
 * watch flag, then a list of directory sections, then under each section a list of video records
 * with per-quality file sizes, progress and unlock state. Unlike the album entities, every field
 * is private, so state changes only through the setters, which assign without checks or copies. A
 * list getter returns the held list, so edits to it show through.
 */
package com.zenlavex.common.entity.course.download;

import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

/**
 * 整个课程下载视频列表
 */

public class CourseVideosEntity extends AppEntity {

    private String courseName;
    /**
     * The field keeps an is prefix while its accessors are isCanWatch and setCanWatch, so by
     * JavaBean naming the property is canWatch, not isCanWatch; anything that maps by field name
     * sees the other key.
     */
    private boolean isCanWatch;
    private List<CourseDirectoryBean> courseDirectory;

    public List<CourseDirectoryBean> getCourseDirectory() {
        return courseDirectory;
    }

    public String getCourseName() {
        return courseName;
    }

    public boolean isCanWatch() {
        return isCanWatch;
    }

    public void setCanWatch(boolean canWatch) {
        isCanWatch = canWatch;
    }

    public void setCourseDirectory(List<CourseDirectoryBean> courseDirectory) {
        this.courseDirectory = courseDirectory;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public static class CourseDirectoryBean {

        private int id;
        private String name;
        /**
         * sequence is stored as given; nothing here sorts sections or videos by it, so list order
         * is whatever was set.
         */
        private int sequence;
        private List<VideosBean> videos;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getSequence() {
            return sequence;
        }

        public List<VideosBean> getVideos() {
            return videos;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSequence(int sequence) {
            this.sequence = sequence;
        }

        public void setVideos(List<VideosBean> videos) {
            this.videos = videos;
        }

        /**
         * Static class nested in CourseDirectoryBean, so outside code names it
         * CourseVideosEntity.CourseDirectoryBean.VideosBean.
         */
        public static class VideosBean {

            /**
             * The three file sizes are ints, so each caps at 2,147,483,647 in whatever unit is
             * supplied, and a larger value cannot be stored in them.
             */
            private int cutFileSize;
            private int fluentFileSize;
            private int hdFileSize;
            private int id;
            /**
             * This has the same naming split as isCanWatch: the field is isUnlock but the setter
             * is setUnlock, giving a bean property called unlock.
             */
            private boolean isUnlock;
            private boolean learningCompleted;
            private String name;
            /**
             * playSchedule and schedule are two separate int progress values, and
             * learningCompleted is not derived from either.
             */
            private int playSchedule;
            private int schedule;
            private int sequence;
            private String vid;

            public int getCutFileSize() {
                return cutFileSize;
            }

            public int getFluentFileSize() {
                return fluentFileSize;
            }

            public int getHdFileSize() {
                return hdFileSize;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getPlaySchedule() {
                return playSchedule;
            }

            public int getSchedule() {
                return schedule;
            }

            public int getSequence() {
                return sequence;
            }

            public String getVid() {
                return vid;
            }

            public boolean isLearningCompleted() {
                return learningCompleted;
            }

            public boolean isUnlock() {
                return isUnlock;
            }

            public void setCutFileSize(int cutFileSize) {
                this.cutFileSize = cutFileSize;
            }

            public void setFluentFileSize(int fluentFileSize) {
                this.fluentFileSize = fluentFileSize;
            }

            public void setHdFileSize(int hdFileSize) {
                this.hdFileSize = hdFileSize;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setLearningCompleted(boolean learningCompleted) {
                this.learningCompleted = learningCompleted;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPlaySchedule(int playSchedule) {
                this.playSchedule = playSchedule;
            }

            public void setSchedule(int schedule) {
                this.schedule = schedule;
            }

            public void setSequence(int sequence) {
                this.sequence = sequence;
            }

            public void setUnlock(boolean unlock) {
                isUnlock = unlock;
            }

            public void setVid(String vid) {
                this.vid = vid;
            }
        }
    }
}
