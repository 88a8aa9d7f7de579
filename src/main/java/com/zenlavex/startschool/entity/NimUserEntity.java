/*
 * Holds a reply that nests one BindInfoBean with an int accid and a String token. Both classes are
 * plain get/set holders with no checks, so bindInfo stays null until something sets it.
 */
package com.zenlavex.startschool.entity;

import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

/**
 * A reply bean of the older app, as its callers read it.
 */
public class NimUserEntity extends AppEntity implements java.io.Serializable {
    private BindInfoBean bindInfo;

    public BindInfoBean getBindInfo() {
        return bindInfo;
    }

    public void setBindInfo(BindInfoBean bindInfo) {
        this.bindInfo = bindInfo;
    }

    /**
     * Unset fields read as 0 for accid and null for token, so callers cannot tell a real 0 from a
     * missing one.
     */
    public static class BindInfoBean extends AppEntity implements java.io.Serializable {
        private int accid;
        private String token;

        public int getAccid() {
            return accid;
        }

        public void setAccid(int accid) {
            this.accid = accid;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

    }
}
