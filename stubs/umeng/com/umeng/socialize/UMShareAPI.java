// Stand-in for UMeng's share/sign-in entry point. No platform app (WeChat) can be handed the
// request on this host, so a sign-in ends like a user who backs out of it: onCancel, never
// onComplete. The answer comes later on the main thread, as the real one does, so callers that show
// a loading dialog after the call still get it closed.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {

    private static UMShareAPI sInstance;

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onCancel(platform, 0));
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
