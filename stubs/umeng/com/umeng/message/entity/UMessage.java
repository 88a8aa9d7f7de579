// Stand-in for UMeng push's message: the raw JSON it was made from.
package com.umeng.message.entity;

import org.json.JSONObject;

public class UMessage {

    private final JSONObject mRaw;

    public UMessage(JSONObject raw) {
        mRaw = raw;
    }

    public JSONObject getRaw() {
        return mRaw;
    }
}
