package com.zenlavex.common.entity.user.account;

import com.zenlavex.lib_base.entity.AppEntity;

/**
 * 账号注册信息: who owns an account name (phone or e-mail), whether it has a password and
 * whether WeChat is bound (wechatBind 1). The id is a String: the pages that receive it read
 * the "id" extra with getString.
 */
public class UserRegisterInfoEntity extends AppEntity {

    private String id;
    private String userPhone;
    private String userEmail;
    private int wechatBind;
    private boolean hasPwd;

    public String getId() {
        return id;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public int getWechatBind() {
        return wechatBind;
    }

    public boolean isHasPwd() {
        return hasPwd;
    }
}
