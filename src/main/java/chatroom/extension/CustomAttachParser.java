/*
 * Turns a custom message's JSON, {"type":..,"data":{..}}, back into the attachment matching its
 * type code, then fills it from the data object. Unknown codes and unreadable JSON both give null.
 */
package chatroom.extension;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

/**
 * Reads a custom chat room message back into its attachment by its type code.
 */
public class CustomAttachParser implements MsgAttachmentParser {

    @Override
    public MsgAttachment parse(String json) {
        CustomAttachment attachment = null;
        try {
            JSONObject object = JSON.parseObject(json);
            // getIntValue reads a missing "type" as 0.
            switch (object.getIntValue("type")) {
                case CustomAttachmentType.head:
                    attachment = new HeaderAttachment();
                    break;
                case CustomAttachmentType.TIP:
                    attachment = new RewardAttachment();
                    break;
                case CustomAttachmentType.PPT:
                    attachment = new SwitchPptAttachment();
                    break;
                default:
                    return null;
            }
            // A missing "data" object passes null, which fromJson skips, leaving the attachment
            // with its defaults.
            attachment.fromJson(object.getJSONObject("data"));
        } catch (Exception e) {
            return null;
        }
        return attachment;
    }
}
