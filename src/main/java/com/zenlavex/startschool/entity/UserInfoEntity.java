/*
 * Wraps one UserInfoBean, held in profile, which stays null until setProfile is called.
 */
package com.zenlavex.startschool.entity;

import com.zenlavex.lib_base.entity.AppEntity;
import com.zenlavex.startschool.entity.bean.UserInfoBean;

public class UserInfoEntity extends AppEntity {
    private UserInfoBean profile;

    public UserInfoBean getProfile() {
        return profile;
    }

    public void setProfile(UserInfoBean profile) {
        this.profile = profile;
    }
}
