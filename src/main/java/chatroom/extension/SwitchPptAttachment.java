/*
 * Carries a slide switch under type code PPT: which presentation and which page index to show.
 * parseData reads both numbers from incoming JSON and packData writes them under the same keys.
 */
package chatroom.extension;

import com.alibaba.fastjson.JSONObject;

public class SwitchPptAttachment extends CustomAttachment {

    private int pptId;
    private int pptIndex;

    public SwitchPptAttachment() {
        super(CustomAttachmentType.PPT);
    }

    public void setData(int pptID, int pptIndex) {
        this.pptId = pptID;
        this.pptIndex = pptIndex;
    }

    public int getPptId() {
        return pptId;
    }

    public void setPptID(int pptID) {
        this.pptId = pptID;
    }

    public int getPptIndex() {
        return pptIndex;
    }

    public void setPptIndex(int pptIndex) {
        this.pptIndex = pptIndex;
    }

    @Override
    protected void parseData(JSONObject data) {
        // getInteger returns a boxed Integer that is unboxed into the int fields, so a message
        // lacking either key throws NullPointerException here.
        this.pptId = data.getInteger("pptId");
        this.pptIndex = data.getInteger("pptIndex");
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("pptId", getPptId());
        data.put("pptIndex", getPptIndex());
        return data;
    }
}
