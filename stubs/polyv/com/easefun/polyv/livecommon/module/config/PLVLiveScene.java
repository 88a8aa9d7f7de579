// Stand-in for the Polyv live SDK's PLVLiveScene: which channel types the cloud-class room opens.
package com.easefun.polyv.livecommon.module.config;

import com.plv.livescenes.config.PLVLiveChannelType;

public class PLVLiveScene {

    public static boolean isCloudClassSceneSupportType(PLVLiveChannelType channelType) {
        return channelType == PLVLiveChannelType.CLOUD_CLASS;
    }
}
