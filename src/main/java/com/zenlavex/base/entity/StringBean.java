package com.zenlavex.base.entity;

import com.zenlavex.lib_base.entity.AppEntity;

/**
 * A reply whose RESULT is a message, {"msg":"..."}.
 */
public class StringBean extends AppEntity {

    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
