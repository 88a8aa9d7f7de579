// Stand-in for UMeng's share builder. No platform app can be handed the share on this host, so a
// share never starts and ends like a user who backs out: onCancel, never onStart or onResult. The
// answer comes later on the main thread, as the real one does.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private SHARE_MEDIA mPlatform;
    private UMShareListener mListener;

    public ShareAction(Activity activity) {
    }

    public ShareAction withMedia(UMImage image) {
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    public void share() {
        UMShareListener listener = mListener;
        SHARE_MEDIA platform = mPlatform;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onCancel(platform));
        }
    }
}
