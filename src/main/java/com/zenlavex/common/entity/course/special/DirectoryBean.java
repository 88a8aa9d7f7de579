/*
 * Describes one entry of a course directory and the videos under it. Each DirectoryBean carries
 * its own id, the course id, a level, a parentId, a sequence, two timestamps and a list of
 * VideosBean. Each video in turn carries its chapterId, courseId, three file sizes, playback
 * progress fields, a vid and a videoUrl. Nothing here sorts by sequence or links entries by
 * parentId; both are stored as plain numbers. All fields are public with plain accessors, and
 * unset fields keep Java defaults.
 */
package com.zenlavex.common.entity.course.special;

import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

public class DirectoryBean extends AppEntity {

    /**
     * courseId : 0
     * id : 0
     * level : 0
     * name : string
     * parentId : 0
     * sequence : 0
     */

    public int courseId;
    /**
     * createTime and updateTime are long while the other numbers are int, so these two can hold
     * values above 2,147,483,647. This class fixes no unit for them.
     */
    public long createTime;
    public int id;
    public int level;
    public String name;
    /**
     * Only the numeric id of the parent is kept, not a reference to another DirectoryBean object.
     */
    public int parentId;
    public int sequence;
    public long updateTime;
    /**
     * Null until set, as no list is created here, so check it before iterating.
     */
    public List<VideosBean> videos;

    public int getCourseId() {
        return courseId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public int getParentId() {
        return parentId;
    }

    public int getSequence() {
        return sequence;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public List<VideosBean> getVideos() {
        return videos;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setVideos(List<VideosBean> videos) {
        this.videos = videos;
    }

    /**
     * Static nested holder for a single video. DirectoryBean.videos keeps these in list order, and
     * this code does not sort them.
     */
    public static class VideosBean {
        /**
         * chapterId : 0
         * courseId : 0
         * cutFileSize : 0
         * fluentFileSize : 0
         * freePlayTime : 0
         * hdFileSize : 0
         * id : 0
         * name : string
         * playSchedule : 0
         * schedule : 0
         * sequence : 0
         * timeMark : 0
         * totalDuration : 0
         * vid : string
         */

        public int chapterId;
        /**
         * Duplicates the outer DirectoryBean.courseId. The two are set separately, and nothing
         * here checks that they agree.
         */
        public int courseId;
        /**
         * The three size fields are ints with no unit fixed here, so none can hold a value above
         * 2,147,483,647.
         */
        public int cutFileSize;
        public int fluentFileSize;
        /**
         * freePlayTime has no check against totalDuration, and it reads 0 when unset.
         */
        public int freePlayTime;
        public int hdFileSize;
        public int id;
        public String name;
        /**
         * playSchedule and schedule are Strings despite the numeric sample above. Arithmetic on
         * them needs parsing first, and Integer.parseInt throws on a null or non-numeric value.
         */
        public String playSchedule;
        public String schedule;
        public int sequence;
        public int timeMark;
        public int totalDuration;
        /**
         * vid and videoUrl are separate strings. Nothing here requires either one, so a video may
         * carry one, both or neither.
         */
        public String vid;
        public String videoUrl;

        public int getChapterId() {
            return chapterId;
        }

        public int getCourseId() {
            return courseId;
        }

        public int getCutFileSize() {
            return cutFileSize;
        }

        public int getFluentFileSize() {
            return fluentFileSize;
        }

        public int getFreePlayTime() {
            return freePlayTime;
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

        public String getPlaySchedule() {
            return playSchedule;
        }

        public String getSchedule() {
            return schedule;
        }

        public int getSequence() {
            return sequence;
        }

        public int getTimeMark() {
            return timeMark;
        }

        public int getTotalDuration() {
            return totalDuration;
        }

        public String getVid() {
            return vid;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setChapterId(int chapterId) {
            this.chapterId = chapterId;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public void setCutFileSize(int cutFileSize) {
            this.cutFileSize = cutFileSize;
        }

        public void setFluentFileSize(int fluentFileSize) {
            this.fluentFileSize = fluentFileSize;
        }

        public void setFreePlayTime(int freePlayTime) {
            this.freePlayTime = freePlayTime;
        }

        public void setHdFileSize(int hdFileSize) {
            this.hdFileSize = hdFileSize;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPlaySchedule(String playSchedule) {
            this.playSchedule = playSchedule;
        }

        public void setSchedule(String schedule) {
            this.schedule = schedule;
        }

        public void setSequence(int sequence) {
            this.sequence = sequence;
        }

        public void setTimeMark(int timeMark) {
            this.timeMark = timeMark;
        }

        public void setTotalDuration(int totalDuration) {
            this.totalDuration = totalDuration;
        }

        public void setVid(String vid) {
            this.vid = vid;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }
    }
}
