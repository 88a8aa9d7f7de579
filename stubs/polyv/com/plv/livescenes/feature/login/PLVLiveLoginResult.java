// Stand-in for the Polyv live SDK's PLVLiveLoginResult: the channel a live login opened.
package com.plv.livescenes.feature.login;

import com.plv.livescenes.config.PLVLiveChannelType;

public class PLVLiveLoginResult {
    private final PLVLiveChannelType channelType;
    private final String langType;

    PLVLiveLoginResult(PLVLiveChannelType channelType, String langType) {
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
