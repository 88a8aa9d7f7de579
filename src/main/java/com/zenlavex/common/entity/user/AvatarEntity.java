package com.zenlavex.common.entity.user;

import com.zenlavex.lib_base.entity.AppEntity;

/**
 * 上传头像结果: the address of the uploaded avatar.
 */
public class AvatarEntity extends AppEntity {

    private String avatarUrl;

    public String getAvatarUrl() {
        return avatarUrl;
    }
}
