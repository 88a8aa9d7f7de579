/*
 * Holds one group-purchase entry with ids, an end time, a nickname and an avatar string, plus a
 * nested user class. The outer fields are public with plain accessors. The nested class keeps its
 * fields private behind getters and setters.
 */
package com.zenlavex.common.entity.course;

/**
 * @拼团用户组Entity对象
 */

public class TuanGroupListBean {

    public int id;
    public int cou;
    public int uid;
    /**
     * The only long in the class; it reads 0 until set, and no comparison with the current time is
     * made here.
     */
    public long endTime;
    public int sid;
    public String nickName;
    public String avartar;
    private UserBean user;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCou() {
        return cou;
    }

    public void setCou(int cou) {
        this.cou = cou;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getSid() {
        return sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvartar() {
        return avartar;
    }

    public void setAvartar(String avartar) {
        this.avartar = avartar;
    }

    /**
     * Static nested class whose two fields are private, so they are reached only through its own
     * getters and setters.
     */
    public static class UserBean {

        private String avartar;
        private String nickName;

        public String getAvartar() {
            return avartar;
        }

        public void setAvartar(String avartar) {
            this.avartar = avartar;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }
    }
}
