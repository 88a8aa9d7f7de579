// Stand-in for the Polyv live SDK's PLVPlaybackLoginResult: the channel a replay login opened.
package com.plv.livescenes.feature.login;

import com.plv.livescenes.config.PLVLiveChannelType;

public class PLVPlaybackLoginResult {
    private final PLVLiveChannelType channelType;
    private final String langType;

    PLVPlaybackLoginResult(PLVLiveChannelType channelType, String langType) {
        this.channelType = channelType;
        this.langType = langType;
    }

    public PLVLiveChannelType getChannelTypeNew() {
        return channelType;
    }

    public String getLangType() {
        return langType;
    }
}
