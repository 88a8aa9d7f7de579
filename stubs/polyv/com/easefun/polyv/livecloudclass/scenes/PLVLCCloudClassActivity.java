// Stand-in for the Polyv live SDK's cloud-class room PLVLCCloudClassActivity. The room itself is
// not stood in: launchLive / launchPlayback start this empty activity with the request in its
// extras (EXTRA_*), which is where the app hands over to the live room. Outside a test the activity
// needs a manifest entry; without one the launch answers an error.
package com.easefun.polyv.livecloudclass.scenes;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.text.TextUtils;

import com.easefun.polyv.livecommon.module.utils.result.PLVLaunchResult;
import com.plv.livescenes.config.PLVLiveChannelType;
import com.plv.livescenes.playback.video.PLVPlaybackListType;

public class PLVLCCloudClassActivity extends Activity {
    public static final String EXTRA_IS_LIVE = "isLive";
    public static final String EXTRA_CHANNEL_ID = "channelId";
    public static final String EXTRA_VID = "vid";
    public static final String EXTRA_VIEWER_ID = "viewerId";
    public static final String EXTRA_VIEWER_NAME = "viewerName";

    public static PLVLaunchResult launchLive(Activity activity, String channelId, PLVLiveChannelType channelType,
                                             String viewerId, String viewerName, String viewerAvatar,
                                             String langType) {
        return launch(activity, channelId, null, viewerId, viewerName, true);
    }

    public static PLVLaunchResult launchPlayback(Activity activity, String channelId,
                                                 PLVLiveChannelType channelType, String vid, String tempStoreFileId,
                                                 String viewerId, String viewerName, String viewerAvatar,
                                                 PLVPlaybackListType playbackListType, String langType) {
        if (TextUtils.isEmpty(vid)) {
            return PLVLaunchResult.error("回放视频id为空");
        }
        return launch(activity, channelId, vid, viewerId, viewerName, false);
    }

    private static PLVLaunchResult launch(Activity activity, String channelId, String vid, String viewerId,
                                          String viewerName, boolean isLive) {
        if (activity == null) {
            return PLVLaunchResult.error("activity为空");
        }
        if (TextUtils.isEmpty(channelId)) {
            return PLVLaunchResult.error("频道号为空");
        }
        Intent intent = new Intent(activity, PLVLCCloudClassActivity.class)
                .putExtra(EXTRA_IS_LIVE, isLive)
                .putExtra(EXTRA_CHANNEL_ID, channelId)
                .putExtra(EXTRA_VID, vid)
                .putExtra(EXTRA_VIEWER_ID, viewerId)
                .putExtra(EXTRA_VIEWER_NAME, viewerName);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            return PLVLaunchResult.error("直播间无法打开");
        }
        return PLVLaunchResult.success();
    }
}
