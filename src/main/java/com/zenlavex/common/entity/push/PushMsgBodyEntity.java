/*
 * Holds one push message: a display type, a message id, a nested BodyBean with the notification's
 * text and flag values, and an ExtraBean with a page address. The fields are filled through plain
 * setters. The class implements Android's Parcelable, so instances can be written into and rebuilt
 * from a Parcel. Parceling covers only display_type and msg_id: writeToParcel writes them, and the
 * Parcel constructor, reached through CREATOR, reads them back in the same order. A copy rebuilt
 * from a Parcel therefore has null body and extra.
 */
package com.zenlavex.common.entity.push;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenlavex.lib_base.entity.AppEntity;

public class PushMsgBodyEntity extends AppEntity implements Parcelable {

    /**
     * body : {"activity":"activity str","after_open":"go_activity", "play_lights":"true","play_sound":"true","play_vibrate":"false","text":"text str","ticker":"ticker str","title":"title str"}
     * display_type : message
     * extra : {"pageURL":"page.example"}
     * msg_id : 系统生成的推送消息id
     */

    private BodyBean body;
    private String display_type;
    private ExtraBean extra;
    private String msg_id;

    /**
     * Reads the fields in exactly the order writeToParcel writes them, display_type first and then
     * msg_id; reordering either side silently swaps the two strings. body and extra are left null
     * here.
     */
    protected PushMsgBodyEntity(Parcel in) {
        display_type = in.readString();
        msg_id = in.readString();
    }

    /**
     * Parcelable requires this public static field, and Android looks it up by name to rebuild
     * single instances and arrays of them.
     */
    public static final Creator<PushMsgBodyEntity> CREATOR = new Creator<PushMsgBodyEntity>() {
        @Override
        public PushMsgBodyEntity createFromParcel(Parcel in) {
            return new PushMsgBodyEntity(in);
        }

        @Override
        public PushMsgBodyEntity[] newArray(int size) {
            return new PushMsgBodyEntity[size];
        }
    };

    public BodyBean getBody() {
        return body;
    }

    public String getDisplay_type() {
        return display_type;
    }

    public ExtraBean getExtra() {
        return extra;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public void setDisplay_type(String display_type) {
        this.display_type = display_type;
    }

    public void setExtra(ExtraBean extra) {
        this.extra = extra;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    /**
     * Every value, including play_lights, play_sound and play_vibrate, is kept as the raw String
     * it was given, so a caller must parse it, for example with Boolean.parseBoolean, which
     * returns false for null or for anything other than "true" ignoring case.
     */
    public static class BodyBean {
        /**
         * activity : activity str
         * after_open : go_activity
         * play_lights : true
         * play_sound : true
         * play_vibrate : false
         * text : text str
         * ticker : ticker str
         * title : title str
         */

        private String activity;
        private String after_open;
        private String play_lights;
        private String play_sound;
        private String play_vibrate;
        private String text;
        private String ticker;
        private String title;

        public String getActivity() {
            return activity;
        }

        public String getAfter_open() {
            return after_open;
        }

        public String getPlay_lights() {
            return play_lights;
        }

        public String getPlay_sound() {
            return play_sound;
        }

        public String getPlay_vibrate() {
            return play_vibrate;
        }

        public String getText() {
            return text;
        }

        public String getTicker() {
            return ticker;
        }

        public String getTitle() {
            return title;
        }

        public void setActivity(String activity) {
            this.activity = activity;
        }

        public void setAfter_open(String after_open) {
            this.after_open = after_open;
        }

        public void setPlay_lights(String play_lights) {
            this.play_lights = play_lights;
        }

        public void setPlay_sound(String play_sound) {
            this.play_sound = play_sound;
        }

        public void setPlay_vibrate(String play_vibrate) {
            this.play_vibrate = play_vibrate;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setTicker(String ticker) {
            this.ticker = ticker;
        }

        public void setTitle(String title) {
            this.title = title;
        }


    }

    /**
     * Carries extra data attached to the message; only the pageURL key is mapped to a field.
     */
    public static class ExtraBean {
        /**
         * pageURL : page.example
         */

        private String pageURL;

        public String getPageURL() {
            return pageURL;
        }

        public void setPageURL(String pageURL) {
            this.pageURL = pageURL;
        }

    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes only the two String fields. Any field added to the parcel must be written here and
     * read at the same position in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(display_type);
        dest.writeString(msg_id);
    }
}
