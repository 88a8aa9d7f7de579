/*
 * Models the member home screen: a conference block and an ordered list of tab sections. Each
 * section carries a numeric type that its getItemType returns directly, so a
 * BaseRecyclerViewAdapterHelper multi-type adapter can choose a layout per section. The allowed
 * type values are declared in the nested ItemType annotation, which is checked only at compile
 * time by lint, never at run time.
 */
package com.zenlavex.common.entity.member;

import androidx.annotation.IntDef;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zenlavex.lib_base.entity.AppEntity;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class MembersHomeEntity extends AppEntity {

    private Conference conference;
    /**
     * Declared with the raw TabModuleBean type, so the element type of each section's items list
     * is not checked by the compiler. Callers cast items according to the section's type.
     */
    private List<TabModuleBean> sections;


    /**
     * 会员大会
     */
    public Conference getConference() {
        return conference;
    }

    public List<TabModuleBean> getSections() {
        return sections;
    }

    public void setConference(Conference conference) {
        this.conference = conference;
    }

    public void setSections(List<TabModuleBean> sections) {
        this.sections = sections;
    }

    /**
     * Conference and its Items implement Serializable. Serializing a Conference also needs the
     * runtime list object and anything inherited from AppEntity to be serializable, which this
     * class does not control.
     */
    public static class Conference extends AppEntity implements Serializable {
        private List<Items> items;

        public List<Items> getItems() {
            return items;
        }

        public void setItems(List<Items> items) {
            this.items = items;
        }

        /**
         * A single conference entry. haveEnded defaults to false and month is kept as a String, so
         * no date parsing or ordering happens here.
         */
        public static class Items implements Serializable {
            private boolean haveEnded;
            private String month;
            private String topic;

            public String getMonth() {
                return month;
            }

            public String getTopic() {
                return topic;
            }

            public boolean isHaveEnded() {
                return haveEnded;
            }

            public void setHaveEnded(boolean haveEnded) {
                this.haveEnded = haveEnded;
            }

            public void setMonth(String month) {
                this.month = month;
            }

            public void setTopic(String topic) {
                this.topic = topic;
            }
        }
    }

    /**
     * A generic section. Its items list holds elements of type T, chosen by whoever builds the
     * section.
     */
    public static class TabModuleBean<T> extends AppEntity implements MultiItemEntity {

        /**
         * These fields are public, so they can be written directly without going through the
         * setters. Because the setters only assign, the result is the same either way.
         */
        public List<T> items;
        public String title;
        public int type;

        @ItemType
        @Override
        public int getItemType() {
            return type;
        }

        public List<T> getItems() {
            return items;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public void setItems(List<T> items) {
            this.items = items;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * SOURCE retention means this annotation is gone after compilation. It restricts int
         * arguments in source only.
         */
        @IntDef({ItemType.BASE_INFO,
                ItemType.EXCHANGE, ItemType.MEMBER_LIVES,
                ItemType.USER_PRIVILEGE, ItemType.CS,
                ItemType.SKILL_COURSES, ItemType.NEW_COURSES})
        @Retention(RetentionPolicy.SOURCE)
        public @interface ItemType {
            // NEW_COURSES is negative while the rest run from 0 upward with 4 unused. A switch
            // over these values must list -2 explicitly.
            int NEW_COURSES = -2;
            int BASE_INFO = 0;
            int EXCHANGE = 1;
            int MEMBER_LIVES = 2;  //会员直播课
            int USER_PRIVILEGE = 3;
            int CS = 5;
            int SKILL_COURSES = 6; //能力课程
        }
    }
}
