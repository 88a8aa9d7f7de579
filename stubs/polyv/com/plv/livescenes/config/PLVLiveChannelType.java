// Stand-in for the Polyv live SDK's PLVLiveChannelType: the channel type a login answers. The
// stand-in has one, a cloud-class channel.
package com.plv.livescenes.config;

public enum PLVLiveChannelType {
    CLOUD_CLASS
}
