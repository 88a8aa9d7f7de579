/*
 * Base of the custom attachments: each subclass fixes a type code and supplies parseData and
 * packData. toJson puts packData's result under "data" next to the code, and fromJson hands a
 * non-null data object to parseData.
 */
package chatroom.extension;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * A custom chat room message: its type code (CustomAttachmentType) and its data, sent as
 * {"type":..,"data":{..}}.
 */
public abstract class CustomAttachment implements MsgAttachment {

    protected final int type;

    protected CustomAttachment(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void fromJson(JSONObject data) {
        if (data != null) {
            parseData(data);
        }
    }

    @Override
    public String toJson(boolean send) {
        JSONObject object = new JSONObject();
        object.put("type", type);
        object.put("data", packData());
        return object.toJSONString();
    }

    protected abstract void parseData(JSONObject data);

    protected abstract JSONObject packData();
}
