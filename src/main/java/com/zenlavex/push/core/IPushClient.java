/*
 * Vendor push client that _PmPush forwards each call to after init; its int and String queries
 * supply what _PmPush otherwise answers with 0 or an empty string.
 */
package com.zenlavex.push.core;

import android.content.Context;

import java.util.List;

/**
 * 第三方推送客户端（厂商推送）的接入
 */
public interface IPushClient {
    void init(Context context);

    int getPlatformCode();

    String getPlatformName();

    int checkSupportPush();

    void register();

    void unRegister();

    void bindAlias(String alias);

    void unBindAlias(String alias);

    void onPush();

    void offPush();

    String getPushToken();

    void getAlias();

    void getTags();

    void addTags(List<String> tags);

    void deleteTags(List<String> tags);

    void cleanTags();

    void setTags(List<String> tags);
}
