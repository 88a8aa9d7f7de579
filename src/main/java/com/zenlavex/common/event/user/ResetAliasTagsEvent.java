package com.zenlavex.common.event.user;

/**
 * 重置推送别名及标签. flag tells why: 0 app start, 1 login, 2 logout or forced logout,
 * 3 the user's identity changed. uid is the alias to set; the one-argument form leaves it 0
 * for the receiver to take the logged-in user's uid.
 */
public class ResetAliasTagsEvent {

    private final int flag;
    private final int uid;

    public ResetAliasTagsEvent(int flag) {
        this(flag, 0);
    }

    public ResetAliasTagsEvent(int flag, int uid) {
        this.flag = flag;
        this.uid = uid;
    }

    public int getFlag() {
        return flag;
    }

    public int getUid() {
        return uid;
    }
}
