/*
 * Keeps a list of course records that, unlike the other beans in this package, are Parcelable so
 * they can be passed between Android components. The outer class only stores and returns the
 * records list. Each RecordsBean writes its eleven fields to a Parcel in one fixed order, and its
 * Parcel constructor reads them back in that same order, with CREATOR linking the two for the
 * platform.
 */
package com.zenlavex.startschool.entity;

import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

/**
 * A reply bean of the older app, as its callers read it.
 */
public class OffLineCourseEntity extends AppEntity implements java.io.Serializable {
    private List<OffLineCourseEntity.RecordsBean> records;

    public List<OffLineCourseEntity.RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<OffLineCourseEntity.RecordsBean> records) {
        this.records = records;
    }

    public static class RecordsBean extends AppEntity implements android.os.Parcelable {
        private String abbreviation;
        private String city;
        /**
         * courseType, jumpType, id and studyCount are ints and read 0 when never set.
         */
        private int courseType;
        private String coverUrl;
        private String icon;
        private int id;
        private int jumpType;
        private String jumpUrl;
        private String name;
        private String signUpUrl;
        private int studyCount;

        /**
         * Needed alongside the Parcel constructor so the bean can still be built empty and filled
         * through its setters.
         */
        public RecordsBean() {
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them, strings with readString and
         * ints with readInt. Swapping two string reads would quietly swap their values, and
         * putting a string read where an int was written would misread every field after it.
         */
        protected RecordsBean(android.os.Parcel in) {
            abbreviation = in.readString();
            city = in.readString();
            courseType = in.readInt();
            coverUrl = in.readString();
            icon = in.readString();
            id = in.readInt();
            jumpType = in.readInt();
            jumpUrl = in.readString();
            name = in.readString();
            signUpUrl = in.readString();
            studyCount = in.readInt();
        }

        /**
         * Adding a field means writing it here and reading it at the same position in the Parcel
         * constructor; writeString accepts null and readString returns that null back.
         */
        @Override
        public void writeToParcel(android.os.Parcel dest, int flags) {
            dest.writeString(abbreviation);
            dest.writeString(city);
            dest.writeInt(courseType);
            dest.writeString(coverUrl);
            dest.writeString(icon);
            dest.writeInt(id);
            dest.writeInt(jumpType);
            dest.writeString(jumpUrl);
            dest.writeString(name);
            dest.writeString(signUpUrl);
            dest.writeInt(studyCount);
        }

        /**
         * Returns 0 because no field is a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android looks up this static CREATOR field to rebuild beans from a Parcel.
         * createFromParcel defers to the protected constructor, and newArray returns an array of
         * the requested size filled with nulls.
         */
        public static final Creator<RecordsBean> CREATOR = new Creator<RecordsBean>() {
            @Override
            public RecordsBean createFromParcel(android.os.Parcel in) {
                return new RecordsBean(in);
            }

            @Override
            public RecordsBean[] newArray(int size) {
                return new RecordsBean[size];
            }
        };

        public String getAbbreviation() {
            return abbreviation;
        }

        public void setAbbreviation(String abbreviation) {
            this.abbreviation = abbreviation;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public int getCourseType() {
            return courseType;
        }

        public void setCourseType(int courseType) {
            this.courseType = courseType;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getJumpType() {
            return jumpType;
        }

        public void setJumpType(int jumpType) {
            this.jumpType = jumpType;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSignUpUrl() {
            return signUpUrl;
        }

        public void setSignUpUrl(String signUpUrl) {
            this.signUpUrl = signUpUrl;
        }

        public int getStudyCount() {
            return studyCount;
        }

        public void setStudyCount(int studyCount) {
            this.studyCount = studyCount;
        }

    }
}
