package com.zenlavex.common.entity.user.account;

import com.zenlavex.lib_base.entity.AppEntity;

/**
 * 注销账号结果, as the web page passes it to the app: {"success":true|false}.
 */
public class CancelAccountResultBean extends AppEntity {

    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
