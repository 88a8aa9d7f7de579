/*
 * Holds a chat room's details and its list of live ads as plain data, and flattens them into an
 * Android Parcel so the whole object graph can be passed between components. ChatRoomDetailEntity
 * writes its nested ChatRoomDetailBean as one self-describing Parcelable and its LiveAdBean list
 * with writeList. Each nested bean in turn writes its own fields in a fixed order, and
 * RoomInfoBean, StudyVideoMarkBean, PolyvLiveInfoBean and the PPTListBean list are nested inside
 * ChatRoomDetailBean the same way. Reading goes back through each class's CREATOR and a Parcel
 * constructor, which must read values in exactly the order the matching writeToParcel wrote them.
 * Values arrive through setters or through that constructor, and no class here validates or
 * computes anything from them.
 */
package com.zenlavex.common.entity.course.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenlavex.lib_base.entity.AppEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Top-level container for one room's detail plus the ads shown with it. Its parcel holds only the
 * two fields declared below, and nothing is written on behalf of AppEntity.
 */
public class ChatRoomDetailEntity extends AppEntity implements Parcelable {

    /**
     * May be null. It is parceled as a whole object, so a null here comes back as null after a
     * round trip.
     */
    private ChatRoomDetailBean chatRoomDetail;
    /**
     * A null list here comes back from a parcel round trip as an empty ArrayList rather than null.
     * This is because the Parcel constructor always creates the list before filling it.
     */
    private List<LiveAdBean> liveAd;

    /**
     * Leaves both fields null. Setters fill them when the entity is built in code rather than read
     * from a parcel.
     */
    public ChatRoomDetailEntity() {
    }

    public ChatRoomDetailBean getChatRoomDetail() {
        return chatRoomDetail;
    }

    /**
     * Returns the stored list itself, so changes made by the caller are seen by this entity and by
     * any later writeToParcel.
     */
    public List<LiveAdBean> getLiveAd() {
        return liveAd;
    }

    public void setChatRoomDetail(ChatRoomDetailBean chatRoomDetail) {
        this.chatRoomDetail = chatRoomDetail;
    }

    public void setLiveAd(List<LiveAdBean> liveAd) {
        this.liveAd = liveAd;
    }

    /**
     * Zero means none of the flattened content carries file descriptors. The nested beans return
     * the same value.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable writes the bean's class name and then calls the bean's own
        // writeToParcel. A null field is written as a null marker instead.
        dest.writeParcelable(this.chatRoomDetail, flags);
        // writeList writes the element count, or -1 for a null list, and then each element with a
        // type tag. LiveAdBean elements are tagged as Parcelables, and their class name is stored
        // with each one.
        dest.writeList(this.liveAd);
    }

    /**
     * Public so code outside CREATOR can also rebuild an entity from a parcel. It must read the
     * bean first and the list second, matching writeToParcel.
     */
    public ChatRoomDetailEntity(Parcel in) {
        // The class loader resolves the class name stored by writeParcelable. If a null marker was
        // written, the result is null.
        this.chatRoomDetail = in.readParcelable(ChatRoomDetailBean.class.getClassLoader());
        // readList appends into the list it is given, so a fresh list is needed first. For a count
        // of -1 nothing is appended, which is why a null list reappears as empty.
        this.liveAd = new ArrayList<>();
        in.readList(this.liveAd, LiveAdBean.class.getClassLoader());
    }

    /**
     * Parcel finds this public static field by the name CREATOR when it rebuilds a
     * ChatRoomDetailEntity, for example from readParcelable or a typed array.
     */
    public static final Parcelable.Creator<ChatRoomDetailEntity> CREATOR = new Parcelable.Creator<ChatRoomDetailEntity>() {
        @Override
        public ChatRoomDetailEntity createFromParcel(Parcel source) {
            return new ChatRoomDetailEntity(source);
        }

        @Override
        public ChatRoomDetailEntity[] newArray(int size) {
            return new ChatRoomDetailEntity[size];
        }
    };

    /**
     * This holds the room, course, teacher and slide state for one chat room. All of its
     * fields take part in parceling, as described at writeToParcel.
     */
    public static class ChatRoomDetailBean implements Parcelable {

        private int id;
        private String yunxinRoomId;
        private int courseId;
        private int roomType;
        private String videoId;
        private int sequence;
        private String name;
        private String url;
        private int teacherAccount;
        private String adminAccount;
        private String teachers;
        private String previewId;
        private RoomInfoBean roomInfo;
        private int totalDuration;
        private String courseDescribe;
        private int state;
        private long createTime;
        private long updateTime;
        private int msgState;
        private int liveState;
        private int alreadyLiveTime;
        private int totalLiveTime;
        private String startTimeDes;
        private String teacherNickName;
        private String teacherAvatar;
        /**
         * The three flags below are parceled as bytes, because they are written with writeByte as
         * 1 or 0.
         */
        private boolean isTeacher;
        private boolean isTeacherList;
        private boolean isAdmin;
        private int currentPPTId;
        private StudyVideoMarkBean studyVideoMark;
        private String APP_SECRET;
        private String channelId;
        /**
         * This field is Parcelable itself and ChatRoomDetailBean writes it as a whole object that
         * may be null.
         */
        private PolyvLiveInfoBean polyvLiveInfo;
        /**
         * Parceled with writeList after studyVideoMark. After a round trip it is never null, at
         * worst empty.
         */
        private List<PPTListBean> PPTList;
        private String playbackVid;

        public ChatRoomDetailBean() {
        }

        public int getId() {
            return id;
        }

        public String getYunxinRoomId() {
            return yunxinRoomId;
        }

        public int getCourseId() {
            return courseId;
        }

        public int getRoomType() {
            return roomType;
        }

        public String getVideoId() {
            return videoId;
        }

        public int getSequence() {
            return sequence;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        public int getTeacherAccount() {
            return teacherAccount;
        }

        public String getAdminAccount() {
            return adminAccount;
        }

        public String getTeachers() {
            return teachers;
        }

        public String getPreviewId() {
            return previewId;
        }

        public RoomInfoBean getRoomInfo() {
            return roomInfo;
        }

        public int getTotalDuration() {
            return totalDuration;
        }

        public String getCourseDescribe() {
            return courseDescribe;
        }

        public int getState() {
            return state;
        }

        public long getCreateTime() {
            return createTime;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public int getMsgState() {
            return msgState;
        }

        public int getLiveState() {
            return liveState;
        }

        public int getAlreadyLiveTime() {
            return alreadyLiveTime;
        }

        public int getTotalLiveTime() {
            return totalLiveTime;
        }

        public String getStartTimeDes() {
            return startTimeDes;
        }

        public String getTeacherNickName() {
            return teacherNickName;
        }

        public String getTeacherAvatar() {
            return teacherAvatar;
        }

        /**
         * Reads the isTeacher field. The getter and setter names for isTeacher and isTeacherList
         * follow different patterns, and both pairs are kept as they stand.
         */
        public boolean isIsTeacher() {
            return isTeacher;
        }

        public boolean isTeacherList() {
            return isTeacherList;
        }

        public boolean isIsAdmin() {
            return isAdmin;
        }

        public int getCurrentPPTId() {
            return currentPPTId;
        }

        public StudyVideoMarkBean getStudyVideoMark() {
            return studyVideoMark;
        }

        public String getAPP_SECRET() {
            return APP_SECRET;
        }

        public String getChannelId() {
            return channelId;
        }

        public PolyvLiveInfoBean getPolyvLiveInfo() {
            return polyvLiveInfo;
        }

        /**
         * Returns the stored list, not a copy, so edits by a caller change what this bean later
         * writes.
         */
        public List<PPTListBean> getPPTList() {
            return PPTList;
        }

        public String getPlaybackVid() {
            return playbackVid;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setYunxinRoomId(String yunxinRoomId) {
            this.yunxinRoomId = yunxinRoomId;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public void setRoomType(int roomType) {
            this.roomType = roomType;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }

        public void setSequence(int sequence) {
            this.sequence = sequence;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setTeacherAccount(int teacherAccount) {
            this.teacherAccount = teacherAccount;
        }

        public void setAdminAccount(String adminAccount) {
            this.adminAccount = adminAccount;
        }

        public void setTeachers(String teachers) {
            this.teachers = teachers;
        }

        public void setPreviewId(String previewId) {
            this.previewId = previewId;
        }

        public void setRoomInfo(RoomInfoBean roomInfo) {
            this.roomInfo = roomInfo;
        }

        public void setTotalDuration(int totalDuration) {
            this.totalDuration = totalDuration;
        }

        public void setCourseDescribe(String courseDescribe) {
            this.courseDescribe = courseDescribe;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public void setMsgState(int msgState) {
            this.msgState = msgState;
        }

        public void setLiveState(int liveState) {
            this.liveState = liveState;
        }

        public void setAlreadyLiveTime(int alreadyLiveTime) {
            this.alreadyLiveTime = alreadyLiveTime;
        }

        public void setTotalLiveTime(int totalLiveTime) {
            this.totalLiveTime = totalLiveTime;
        }

        public void setStartTimeDes(String startTimeDes) {
            this.startTimeDes = startTimeDes;
        }

        public void setTeacherNickName(String teacherNickName) {
            this.teacherNickName = teacherNickName;
        }

        public void setTeacherAvatar(String teacherAvatar) {
            this.teacherAvatar = teacherAvatar;
        }

        public void setIsTeacher(boolean isTeacher) {
            this.isTeacher = isTeacher;
        }

        /**
         * The parameter name differs from the field, so the assignment needs no this qualifier.
         */
        public void setTeacherList(boolean teacherList) {
            isTeacherList = teacherList;
        }

        public void setIsAdmin(boolean isAdmin) {
            this.isAdmin = isAdmin;
        }

        public void setCurrentPPTId(int currentPPTId) {
            this.currentPPTId = currentPPTId;
        }

        public void setStudyVideoMark(StudyVideoMarkBean studyVideoMark) {
            this.studyVideoMark = studyVideoMark;
        }

        public void setAPP_SECRET(String APP_SECRET) {
            this.APP_SECRET = APP_SECRET;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        public void setPolyvLiveInfo(PolyvLiveInfoBean polyvLiveInfo) {
            this.polyvLiveInfo = polyvLiveInfo;
        }

        public void setPPTList(List<PPTListBean> PPTList) {
            this.PPTList = PPTList;
        }

        public void setPlaybackVid(String playbackVid) {
            this.playbackVid = playbackVid;
        }

        /**
         * Zero means no file descriptors are written for this bean or its nested objects.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes 35 values in a fixed sequence. The Parcel constructor below reads them back in
         * the same sequence, since a parcel keeps only positions and no field names. Adding,
         * removing or moving a value on one side and not the other shifts every later read onto
         * the wrong bytes.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Strings written below may be null, because writeString stores a -1 length for null
            // and readString returns null for it.
            dest.writeInt(this.id);
            dest.writeString(this.yunxinRoomId);
            dest.writeInt(this.courseId);
            dest.writeInt(this.roomType);
            dest.writeString(this.videoId);
            dest.writeInt(this.sequence);
            dest.writeString(this.name);
            dest.writeString(this.url);
            dest.writeInt(this.teacherAccount);
            dest.writeString(this.adminAccount);
            dest.writeString(this.teachers);
            dest.writeString(this.previewId);
            // Nested bean written with its class name first, so the matching readParcelable needs
            // RoomInfoBean's class loader.
            dest.writeParcelable(this.roomInfo, flags);
            dest.writeInt(this.totalDuration);
            dest.writeString(this.courseDescribe);
            dest.writeInt(this.state);
            // Both timestamps are longs and take 8 bytes each, where ints take 4. The reads must
            // use readLong at the same two positions.
            dest.writeLong(this.createTime);
            dest.writeLong(this.updateTime);
            dest.writeInt(this.msgState);
            dest.writeInt(this.liveState);
            dest.writeInt(this.alreadyLiveTime);
            dest.writeInt(this.totalLiveTime);
            dest.writeString(this.startTimeDes);
            dest.writeString(this.teacherNickName);
            dest.writeString(this.teacherAvatar);
            // Booleans have no dedicated write call here, so each is stored as a byte: true as 1,
            // false as 0.
            dest.writeByte(this.isTeacher ? (byte) 1 : (byte) 0);
            dest.writeByte(this.isTeacherList ? (byte) 1 : (byte) 0);
            dest.writeByte(this.isAdmin ? (byte) 1 : (byte) 0);
            dest.writeInt(this.currentPPTId);
            // May be null, like roomInfo. The nested bean writes its own eight fields after its
            // class name.
            dest.writeParcelable(this.studyVideoMark, flags);
            // Written before APP_SECRET and channelId. On reading, readList must come at the same
            // point in the sequence.
            dest.writeList(this.PPTList);
            dest.writeString(this.APP_SECRET);
            dest.writeString(this.channelId);
            dest.writeParcelable(this.polyvLiveInfo, flags);
            dest.writeString(this.playbackVid);
        }

        /**
         * Protected, and in the shown code reached through CREATOR. Each read takes the next value
         * in the stream, so the order here is the only thing tying a value to its field.
         */
        protected ChatRoomDetailBean(Parcel in) {
            this.id = in.readInt();
            this.yunxinRoomId = in.readString();
            this.courseId = in.readInt();
            this.roomType = in.readInt();
            this.videoId = in.readString();
            this.sequence = in.readInt();
            this.name = in.readString();
            this.url = in.readString();
            this.teacherAccount = in.readInt();
            this.adminAccount = in.readString();
            this.teachers = in.readString();
            this.previewId = in.readString();
            // Returns null when roomInfo was null at write time.
            this.roomInfo = in.readParcelable(RoomInfoBean.class.getClassLoader());
            this.totalDuration = in.readInt();
            this.courseDescribe = in.readString();
            this.state = in.readInt();
            this.createTime = in.readLong();
            this.updateTime = in.readLong();
            this.msgState = in.readInt();
            this.liveState = in.readInt();
            this.alreadyLiveTime = in.readInt();
            this.totalLiveTime = in.readInt();
            this.startTimeDes = in.readString();
            this.teacherNickName = in.readString();
            this.teacherAvatar = in.readString();
            // Any non-zero byte reads back as true, so 1 gives true and 0 gives false.
            this.isTeacher = in.readByte() != 0;
            this.isTeacherList = in.readByte() != 0;
            this.isAdmin = in.readByte() != 0;
            this.currentPPTId = in.readInt();
            this.studyVideoMark = in.readParcelable(StudyVideoMarkBean.class.getClassLoader());
            // A new list is created before readList because readList only appends. With a count of
            // -1, PPTList ends up empty rather than null.
            this.PPTList = new ArrayList<PPTListBean>();
            in.readList(this.PPTList, PPTListBean.class.getClassLoader());
            this.APP_SECRET = in.readString();
            this.channelId = in.readString();
            // The loader of PolyvLiveInfoBean resolves the class name stored ahead of its fields.
            // A null marker yields null.
            this.polyvLiveInfo = in.readParcelable(PolyvLiveInfoBean.class.getClassLoader());
            this.playbackVid = in.readString();
        }

        /**
         * Used by readParcelable in the outer entity's Parcel constructor, which passes
         * ChatRoomDetailBean's class loader.
         */
        public static final Creator<ChatRoomDetailBean> CREATOR = new Creator<ChatRoomDetailBean>() {
            @Override
            public ChatRoomDetailBean createFromParcel(Parcel source) {
                return new ChatRoomDetailBean(source);
            }

            @Override
            public ChatRoomDetailBean[] newArray(int size) {
                return new ChatRoomDetailBean[size];
            }
        };

        /**
         * Three strings, each possibly null, flattened as describe, allow and msm in that order.
         */
        public static class RoomInfoBean implements Parcelable {

            private String describe;
            private String allow;
            private String msm;

            public RoomInfoBean() {
            }

            public String getDescribe() {
                return describe;
            }

            public String getAllow() {
                return allow;
            }

            public String getMsm() {
                return msm;
            }

            public void setDescribe(String describe) {
                this.describe = describe;
            }

            public void setAllow(String allow) {
                this.allow = allow;
            }

            public void setMsm(String msm) {
                this.msm = msm;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The read order in the Parcel constructor below must stay describe, allow, msm to
                // match these writes.
                dest.writeString(this.describe);
                dest.writeString(this.allow);
                dest.writeString(this.msm);
            }

            /**
             * Reached through CREATOR when ChatRoomDetailBean reads its roomInfo field.
             */
            protected RoomInfoBean(Parcel in) {
                this.describe = in.readString();
                this.allow = in.readString();
                this.msm = in.readString();
            }

            public static final Parcelable.Creator<RoomInfoBean> CREATOR = new Parcelable.Creator<RoomInfoBean>() {
                @Override
                public RoomInfoBean createFromParcel(Parcel source) {
                    return new RoomInfoBean(source);
                }

                @Override
                public RoomInfoBean[] newArray(int size) {
                    return new RoomInfoBean[size];
                }
            };
        }

        /**
         * Seven ints and one long. On its own, its fields take 7 × 4 + 8 = 36 bytes in a parcel,
         * not counting the class name that writeParcelable puts before them.
         */
        public static class StudyVideoMarkBean implements Parcelable {
            private int id;
            private int uid;
            private int courseId;
            private int videoId;
            private int timeMark;
            private int maxTimeMark;
            private long updateTime;
            private int courseTimeMark;

            public StudyVideoMarkBean() {
            }

            public int getId() {
                return id;
            }

            public int getUid() {
                return uid;
            }

            public int getCourseId() {
                return courseId;
            }

            public int getVideoId() {
                return videoId;
            }

            public int getTimeMark() {
                return timeMark;
            }

            public int getMaxTimeMark() {
                return maxTimeMark;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public int getCourseTimeMark() {
                return courseTimeMark;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public void setCourseId(int courseId) {
                this.courseId = courseId;
            }

            public void setVideoId(int videoId) {
                this.videoId = videoId;
            }

            public void setTimeMark(int timeMark) {
                this.timeMark = timeMark;
            }

            public void setMaxTimeMark(int maxTimeMark) {
                this.maxTimeMark = maxTimeMark;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }

            public void setCourseTimeMark(int courseTimeMark) {
                this.courseTimeMark = courseTimeMark;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The long updateTime sits between the int fields, so the constructor must call
                // readLong at exactly that position.
                dest.writeInt(this.id);
                dest.writeInt(this.uid);
                dest.writeInt(this.courseId);
                dest.writeInt(this.videoId);
                dest.writeInt(this.timeMark);
                dest.writeInt(this.maxTimeMark);
                dest.writeLong(this.updateTime);
                dest.writeInt(this.courseTimeMark);
            }

            /**
             * Mirrors writeToParcel value by value: six ints, one long, then courseTimeMark.
             */
            protected StudyVideoMarkBean(Parcel in) {
                this.id = in.readInt();
                this.uid = in.readInt();
                this.courseId = in.readInt();
                this.videoId = in.readInt();
                this.timeMark = in.readInt();
                this.maxTimeMark = in.readInt();
                this.updateTime = in.readLong();
                this.courseTimeMark = in.readInt();
            }

            public static final Parcelable.Creator<StudyVideoMarkBean> CREATOR = new Parcelable.Creator<StudyVideoMarkBean>() {
                @Override
                public StudyVideoMarkBean createFromParcel(Parcel source) {
                    return new StudyVideoMarkBean(source);
                }

                @Override
                public StudyVideoMarkBean[] newArray(int size) {
                    return new StudyVideoMarkBean[size];
                }
            };
        }

        /**
         * Instances of this class flatten correctly on their own. The ChatRoomDetailBean field
         * that holds one is written into that bean's parcel as a whole object.
         */
        public static class PolyvLiveInfoBean implements Parcelable {

            /**
             * Plain counts and strings with no cross-field rules. Its parcel layout is two ints
             * followed by two strings that may be null.
             */
            private int watchTotal;
            private int praiseTotal;
            private String imageUrl;
            private String jumpUrl;

            public PolyvLiveInfoBean() {
            }

            public int getWatchTotal() {
                return watchTotal;
            }

            public int getPraiseTotal() {
                return praiseTotal;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public String getJumpUrl() {
                return jumpUrl;
            }

            public void setWatchTotal(int watchTotal) {
                this.watchTotal = watchTotal;
            }

            public void setPraiseTotal(int praiseTotal) {
                this.praiseTotal = praiseTotal;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public void setJumpUrl(String jumpUrl) {
                this.jumpUrl = jumpUrl;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The order must match the constructor below: watchTotal, praiseTotal, imageUrl,
                // jumpUrl.
                dest.writeInt(this.watchTotal);
                dest.writeInt(this.praiseTotal);
                dest.writeString(this.imageUrl);
                dest.writeString(this.jumpUrl);
            }

            /**
             * Reached through CREATOR when ChatRoomDetailBean reads its polyvLiveInfo field.
             */
            protected PolyvLiveInfoBean(Parcel in) {
                this.watchTotal = in.readInt();
                this.praiseTotal = in.readInt();
                this.imageUrl = in.readString();
                this.jumpUrl = in.readString();
            }

            public static final Parcelable.Creator<PolyvLiveInfoBean> CREATOR = new Parcelable.Creator<PolyvLiveInfoBean>() {
                @Override
                public PolyvLiveInfoBean createFromParcel(Parcel source) {
                    return new PolyvLiveInfoBean(source);
                }

                @Override
                public PolyvLiveInfoBean[] newArray(int size) {
                    return new PolyvLiveInfoBean[size];
                }
            };
        }

        /**
         * Declares no no-arg constructor. In the shown code its instances come only from the
         * Parcel constructor through CREATOR, and the setters can change them afterward.
         */
        public static class PPTListBean implements Parcelable {

            private int id;
            private int sequence;
            private String url;
            private int chatRoomId;

            /**
             * Reads id, sequence, url and chatRoomId in that order, mirroring writeToParcel
             * further down even though it is declared above the getters.
             */
            protected PPTListBean(Parcel in) {
                this.id = in.readInt();
                this.sequence = in.readInt();
                this.url = in.readString();
                this.chatRoomId = in.readInt();
            }

            public int getId() {
                return id;
            }

            public int getSequence() {
                return sequence;
            }

            public String getUrl() {
                return url;
            }

            public int getChatRoomId() {
                return chatRoomId;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setSequence(int sequence) {
                this.sequence = sequence;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setChatRoomId(int chatRoomId) {
                this.chatRoomId = chatRoomId;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Each list element takes three ints and one string that may be null. When it is
                // written as a list element, a type tag and the class name come first.
                dest.writeInt(this.id);
                dest.writeInt(this.sequence);
                dest.writeString(this.url);
                dest.writeInt(this.chatRoomId);
            }

            /**
             * Used when readList in ChatRoomDetailBean meets an element tagged with this class.
             * The class loader passed there lets Parcel find this field.
             */
            public static final Parcelable.Creator<PPTListBean> CREATOR = new Parcelable.Creator<PPTListBean>() {
                @Override
                public PPTListBean createFromParcel(Parcel source) {
                    return new PPTListBean(source);
                }

                @Override
                public PPTListBean[] newArray(int size) {
                    return new PPTListBean[size];
                }
            };
        }
    }

    /**
     * Thirty fields describing one ad, parceled as a flat run of ints, strings and a single long.
     */
    public static class LiveAdBean implements Parcelable {

        private int id;
        private int UID;
        private int adType;
        private String name;
        private String text;
        private int adCategory;
        private int clientType;
        private String loctionType;
        private String imgUrl;
        private int targetType;
        private int targetId;
        private int projectType;
        private String targetUrl;
        private String pageURL;
        private long createTime;
        /**
         * The numeric counts and their string forms, clickCountStr and showCountStr, are stored
         * independently. Nothing here derives one from the other or keeps them in step.
         */
        private int clickCount;
        private int showCount;
        /**
         * The per-client click and show counts are separate fields. No code here adds them up into
         * clickCount or showCount.
         */
        private int pc_click;
        private int h5_click;
        private int android_click;
        private int ios_click;
        private int pc_show;
        private int h5_show;
        private int android_show;
        private int ios_show;
        private String clickCountStr;
        private String showCountStr;
        private int playerType;
        private int liveCourseType;
        private int subjectId;

        public LiveAdBean() {
        }

        public int getId() {
            return id;
        }

        public int getUID() {
            return UID;
        }

        public int getAdType() {
            return adType;
        }

        public String getName() {
            return name;
        }

        public String getText() {
            return text;
        }

        public int getAdCategory() {
            return adCategory;
        }

        public int getClientType() {
            return clientType;
        }

        public String getLoctionType() {
            return loctionType;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public int getTargetType() {
            return targetType;
        }

        public int getTargetId() {
            return targetId;
        }

        public int getProjectType() {
            return projectType;
        }

        public String getTargetUrl() {
            return targetUrl;
        }

        public String getPageURL() {
            return pageURL;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getClickCount() {
            return clickCount;
        }

        public int getShowCount() {
            return showCount;
        }

        public int getPc_click() {
            return pc_click;
        }

        public int getH5_click() {
            return h5_click;
        }

        public int getAndroid_click() {
            return android_click;
        }

        public int getIos_click() {
            return ios_click;
        }

        public int getPc_show() {
            return pc_show;
        }

        public int getH5_show() {
            return h5_show;
        }

        public int getAndroid_show() {
            return android_show;
        }

        public int getIos_show() {
            return ios_show;
        }

        public String getClickCountStr() {
            return clickCountStr;
        }

        public String getShowCountStr() {
            return showCountStr;
        }

        public int getPlayerType() {
            return playerType;
        }

        public int getLiveCourseType() {
            return liveCourseType;
        }

        public int getSubjectId() {
            return subjectId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setUID(int UID) {
            this.UID = UID;
        }

        public void setAdType(int adType) {
            this.adType = adType;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setAdCategory(int adCategory) {
            this.adCategory = adCategory;
        }

        public void setClientType(int clientType) {
            this.clientType = clientType;
        }

        public void setLoctionType(String loctionType) {
            this.loctionType = loctionType;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setTargetType(int targetType) {
            this.targetType = targetType;
        }

        public void setTargetId(int targetId) {
            this.targetId = targetId;
        }

        public void setProjectType(int projectType) {
            this.projectType = projectType;
        }

        public void setTargetUrl(String targetUrl) {
            this.targetUrl = targetUrl;
        }

        public void setPageURL(String pageURL) {
            this.pageURL = pageURL;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setClickCount(int clickCount) {
            this.clickCount = clickCount;
        }

        public void setShowCount(int showCount) {
            this.showCount = showCount;
        }

        public void setPc_click(int pc_click) {
            this.pc_click = pc_click;
        }

        public void setH5_click(int h5_click) {
            this.h5_click = h5_click;
        }

        public void setAndroid_click(int android_click) {
            this.android_click = android_click;
        }

        public void setIos_click(int ios_click) {
            this.ios_click = ios_click;
        }

        public void setPc_show(int pc_show) {
            this.pc_show = pc_show;
        }

        public void setH5_show(int h5_show) {
            this.h5_show = h5_show;
        }

        public void setAndroid_show(int android_show) {
            this.android_show = android_show;
        }

        public void setIos_show(int ios_show) {
            this.ios_show = ios_show;
        }

        public void setClickCountStr(String clickCountStr) {
            this.clickCountStr = clickCountStr;
        }

        public void setShowCountStr(String showCountStr) {
            this.showCountStr = showCountStr;
        }

        public void setPlayerType(int playerType) {
            this.playerType = playerType;
        }

        public void setLiveCourseType(int liveCourseType) {
            this.liveCourseType = liveCourseType;
        }

        public void setSubjectId(int subjectId) {
            this.subjectId = subjectId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes all 30 fields in declaration order. The Parcel constructor below must keep this
         * exact order, with readLong only for createTime.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeInt(this.UID);
            dest.writeInt(this.adType);
            dest.writeString(this.name);
            dest.writeString(this.text);
            dest.writeInt(this.adCategory);
            dest.writeInt(this.clientType);
            dest.writeString(this.loctionType);
            dest.writeString(this.imgUrl);
            dest.writeInt(this.targetType);
            dest.writeInt(this.targetId);
            dest.writeInt(this.projectType);
            dest.writeString(this.targetUrl);
            dest.writeString(this.pageURL);
            // The only long in this bean, so it takes 8 bytes where its neighbours take 4.
            dest.writeLong(this.createTime);
            dest.writeInt(this.clickCount);
            dest.writeInt(this.showCount);
            dest.writeInt(this.pc_click);
            dest.writeInt(this.h5_click);
            dest.writeInt(this.android_click);
            dest.writeInt(this.ios_click);
            dest.writeInt(this.pc_show);
            dest.writeInt(this.h5_show);
            dest.writeInt(this.android_show);
            dest.writeInt(this.ios_show);
            dest.writeString(this.clickCountStr);
            dest.writeString(this.showCountStr);
            dest.writeInt(this.playerType);
            dest.writeInt(this.liveCourseType);
            dest.writeInt(this.subjectId);
        }

        /**
         * Protected, and reached through CREATOR when the outer entity's readList rebuilds each
         * element of liveAd.
         */
        protected LiveAdBean(Parcel in) {
            this.id = in.readInt();
            this.UID = in.readInt();
            this.adType = in.readInt();
            this.name = in.readString();
            this.text = in.readString();
            this.adCategory = in.readInt();
            this.clientType = in.readInt();
            this.loctionType = in.readString();
            this.imgUrl = in.readString();
            this.targetType = in.readInt();
            this.targetId = in.readInt();
            this.projectType = in.readInt();
            this.targetUrl = in.readString();
            this.pageURL = in.readString();
            this.createTime = in.readLong();
            this.clickCount = in.readInt();
            this.showCount = in.readInt();
            this.pc_click = in.readInt();
            this.h5_click = in.readInt();
            this.android_click = in.readInt();
            this.ios_click = in.readInt();
            this.pc_show = in.readInt();
            this.h5_show = in.readInt();
            this.android_show = in.readInt();
            this.ios_show = in.readInt();
            this.clickCountStr = in.readString();
            this.showCountStr = in.readString();
            this.playerType = in.readInt();
            this.liveCourseType = in.readInt();
            this.subjectId = in.readInt();
        }

        /**
         * Parcel finds this field by its name after reading a LiveAdBean class name from the list.
         * The class loader passed to readList makes that lookup possible.
         */
        public static final Creator<LiveAdBean> CREATOR = new Creator<LiveAdBean>() {
            @Override
            public LiveAdBean createFromParcel(Parcel source) {
                return new LiveAdBean(source);
            }

            @Override
            public LiveAdBean[] newArray(int size) {
                return new LiveAdBean[size];
            }
        };
    }
}
