/*
 * Adapts the vivo push SDK to the IPushClient contract: each call fetches the SDK's PushClient for
 * the stored application context and forwards to it. init must run first, since it stores that
 * context and initializes the SDK. Turning push on or off reports the new status through PmPush
 * only when the SDK answers with state 0. Alias and topic calls only log their results, and the
 * alias and tag getters log instead of returning anything.
 */
package com.zenlavex.push.core.client;

import android.content.Context;

import com.vivo.push.PushClient;
import com.zenlavex.push.PmPush;
import com.zenlavex.push.core.IPushClient;
import com.zenlavex.push.core.PmPushManager;
import com.zenlavex.push.logs.PushLog;

import java.util.List;

/**
 * 厂商推送（vivo）接入 PmPush：别名、标签（vivo 的 topic）与推送开关交给厂商客户端，
 * 开关的结果经 PmPush.transmitConnectStatusChanged 通知。
 */
public class VivoPushClient implements IPushClient {
    public static final int PLATFORM_CODE = 5;
    public static final String PLATFORM_NAME = "vivo";

    private Context mContext;

    /**
     * Relies on mContext, so it works only after init.
     */
    private PushClient client() {
        return PushClient.getInstance(mContext);
    }

    @Override
    public void init(Context context) {
        // The application context is kept so the client does not hold an activity.
        mContext = context.getApplicationContext();
        client().initialize();
    }

    @Override
    public int getPlatformCode() {
        return PLATFORM_CODE;
    }

    @Override
    public String getPlatformName() {
        return PLATFORM_NAME;
    }

    @Override
    public int checkSupportPush() {
        // Maps the SDK's support check to 1 when supported and 0 otherwise.
        return client().isSupport() ? 1 : 0;
    }

    @Override
    public void register() {
        client().turnOnPush(state -> {
            PushLog.d("vivo 开启推送：" + state);
            // Any other state is only logged, and the status stays as it was.
            if (state == 0) {
                PmPush.transmitConnectStatusChanged(mContext, PmPushManager.STATUS_CONNECTED);
            }
        });
    }

    @Override
    public void unRegister() {
        client().turnOffPush(state -> {
            PushLog.d("vivo 关闭推送：" + state);
            if (state == 0) {
                PmPush.transmitConnectStatusChanged(mContext, PmPushManager.STATUS_DISCONNECT);
            }
        });
    }

    @Override
    public void bindAlias(String alias) {
        client().bindAlias(alias, state -> PushLog.d("vivo 绑定别名 " + alias + "：" + state));
    }

    @Override
    public void unBindAlias(String alias) {
        client().unBindAlias(alias, state -> PushLog.d("vivo 解绑别名 " + alias + "：" + state));
    }

    @Override
    public void onPush() {
        // Turning push on is the same as registering; offPush likewise unregisters.
        register();
    }

    @Override
    public void offPush() {
        unRegister();
    }

    @Override
    public String getPushToken() {
        return client().getRegId();
    }

    @Override
    public void getAlias() {
        PushLog.d("vivo 别名：" + client().getAlias());
    }

    @Override
    public void getTags() {
        PushLog.d("vivo 标签：" + client().getTopics());
    }

    @Override
    public void addTags(List<String> tags) {
        for (String tag : tags) {
            client().setTopic(tag, state -> PushLog.d("vivo 添加标签 " + tag + "：" + state));
        }
    }

    @Override
    public void deleteTags(List<String> tags) {
        for (String tag : tags) {
            client().delTopic(tag, state -> PushLog.d("vivo 删除标签 " + tag + "：" + state));
        }
    }

    @Override
    public void cleanTags() {
        // Deletes each topic the SDK currently reports.
        deleteTags(client().getTopics());
    }

    /**
     * The tags become exactly the given ones: the others are deleted, the new ones added.
     */
    @Override
    public void setTags(List<String> tags) {
        List<String> old = client().getTopics();
        // Example: current topics [a, b, c] and wanted [b, d] leave old as [a, c], which is
        // deleted; then b and d are both added, so b is set again.
        old.removeAll(tags);
        deleteTags(old);
        addTags(tags);
    }
}
