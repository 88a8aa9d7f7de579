// Stand-in for the Polyv live SDK's resource class: the one string the app names. The stand-in
// carries no resources, so the id is 0 (no resource); the stand-in ToastUtils shows nothing for it,
// and the stand-in login never answers a channel type the room can't open, which is where it is
// used.
package com.easefun.polyv.livecommon;

public final class R {
    public static final class string {
        public static final int plv_scene_login_toast_cloudclass_no_support_type = 0;
    }
}
