/*
 * Declares only the nested MessageListBean and no fields of its own, so the outer bean carries
 * nothing beyond AppEntity. Each MessageListBean stores a duration, an info string, a pptid and a
 * type, all through plain getter/setter pairs with no checks.
 */
package com.zenlavex.startschool.entity.classbean;

import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

/**
 * A reply bean of the older app, as its callers read it.
 */
public class TeacherMessageListBean extends AppEntity implements java.io.Serializable {
    public static class MessageListBean extends AppEntity implements java.io.Serializable {
        /**
         * duration is a long with no unit given in code. pptid and type are bare ints that read 0
         * when unset.
         */
        private long duration;
        private String info;
        private int pptid;
        private int type;

        public long getDuration() {
            return duration;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public int getPptid() {
            return pptid;
        }

        public void setPptid(int pptid) {
            this.pptid = pptid;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

    }
}
