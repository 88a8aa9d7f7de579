/*
 * Singleton behind the push API: it holds an IPushClient, forwards each call to it, and turns push
 * events into intents for this app. Calls made before init, or after init with a null client, only
 * log through PushLog and return 0 or an empty string. Events go through send, which hands them to
 * the IPushDispatcher when one is set and broadcasts them otherwise. The transmit methods use the
 * Context they are given, so they work even if init never ran.
 */
package com.zenlavex.push;

import android.content.Context;
import android.content.Intent;

import com.zenlavex.push.core.IPushClient;
import com.zenlavex.push.core.IPushInitCallback;
import com.zenlavex.push.core.PmPushManager;
import com.zenlavex.push.core.dispatcher.IPushDispatcher;
import com.zenlavex.push.core.receiver.impl.AbstractPushReceiver;
import com.zenlavex.push.entity.PmPushMsg;
import com.zenlavex.push.logs.PushLog;

import java.util.List;
import java.util.Map;

/**
 * PmPush 的实现：调用转给已初始化的推送客户端（未初始化时只记日志），
 * 推送事件以广播（action + 本应用包名的 category）发给 {@link AbstractPushReceiver}
 */
final class _PmPush {
    private static final _PmPush INSTANCE = new _PmPush();

    private Context mContext;
    /**
     * Takes effect only when init(Context) copies it into mClient; setting it after init changes
     * nothing until init runs again.
     */
    private IPushClient mRegisteredClient;
    /**
     * Null until init; each init replaces it, even with null.
     */
    private IPushClient mClient;
    private IPushDispatcher mDispatcher;

    private _PmPush() {
    }

    static _PmPush get() {
        return INSTANCE;
    }

    void setIPushClient(IPushClient client) {
        mRegisteredClient = client;
    }

    void setIPushDispatcher(IPushDispatcher dispatcher) {
        mDispatcher = dispatcher;
    }

    void init(Context context) {
        init(context, mRegisteredClient);
    }

    void init(Context context, IPushClient client) {
        // Keeps the application context so the singleton holds no Activity; the client's init
        // receives the same context.
        mContext = context.getApplicationContext();
        mClient = client;
        if (mClient != null) {
            mClient.init(mContext);
        }
    }

    void init(Context context, IPushInitCallback initCallback) {
        // The callback builds the client from the application context; a null return leaves every
        // push call a logged no-op.
        init(context, initCallback.onInitPushClient(context.getApplicationContext()));
    }

    Context getContext() {
        return mContext;
    }

    /**
     * Logs the skipped call with any argument but returns mClient either way, so each caller must
     * check for null.
     */
    private IPushClient client(String call) {
        if (mClient == null) {
            PushLog.d("推送客户端未初始化，忽略：" + call);
        }
        return mClient;
    }

    int getPlatformCode() {
        IPushClient client = client("getPlatformCode");
        return client == null ? 0 : client.getPlatformCode();
    }

    String getPlatformName() {
        IPushClient client = client("getPlatformName");
        return client == null ? "" : client.getPlatformName();
    }

    int checkSupportPush() {
        IPushClient client = client("checkSupportPush");
        return client == null ? 0 : client.checkSupportPush();
    }

    void register() {
        IPushClient client = client("register");
        if (client != null) client.register();
    }

    void unRegister() {
        IPushClient client = client("unRegister");
        if (client != null) client.unRegister();
    }

    void bindAlias(String alias) {
        IPushClient client = client("bindAlias " + alias);
        if (client != null) client.bindAlias(alias);
    }

    void unBindAlias(String alias) {
        IPushClient client = client("unBindAlias " + alias);
        if (client != null) client.unBindAlias(alias);
    }

    void onPush() {
        IPushClient client = client("onPush");
        if (client != null) client.onPush();
    }

    void offPush() {
        IPushClient client = client("offPush");
        if (client != null) client.offPush();
    }

    String getPushToken() {
        IPushClient client = client("getPushToken");
        return client == null ? "" : client.getPushToken();
    }

    void getAlias() {
        IPushClient client = client("getAlias");
        if (client != null) client.getAlias();
    }

    void getTags() {
        IPushClient client = client("getTags");
        if (client != null) client.getTags();
    }

    void addTags(List<String> tags) {
        IPushClient client = client("addTags " + tags);
        if (client != null) client.addTags(tags);
    }

    void deleteTags(List<String> tags) {
        IPushClient client = client("deleteTags " + tags);
        if (client != null) client.deleteTags(tags);
    }

    void cleanTags() {
        IPushClient client = client("cleanTags");
        if (client != null) client.cleanTags();
    }

    void setTags(List<String> tags) {
        IPushClient client = client("setTags " + tags);
        if (client != null) client.setTags(tags);
    }

    void transmitConnectStatusChanged(Context context, int status) {
        // Recorded on PmPushManager before the intent carrying the same status is sent.
        PmPushManager.get().setConnectStatus(status);
        send(context, new Intent(AbstractPushReceiver.ACTION_CONNECT_STATUS_CHANGED)
                .putExtra(AbstractPushReceiver.KEY_CONNECT_STATUS, status));
    }

    void transmitNotification(Context context, String notificationId, String title, String content,
                              String jumpPage, Map<String, String> extras) {
        // Notifications given without an image URL carry null there.
        transmitNotification(context, notificationId, title, content, null, jumpPage, extras);
    }

    void transmitNotification(Context context, String notificationId, String title, String content,
                              String imgUrl, String jumpPage, Map<String, String> extras) {
        send(context, new Intent(AbstractPushReceiver.ACTION_NOTIFICATION).putExtra(AbstractPushReceiver.KEY_MESSAGE,
                new PmPushMsg(notificationId, title, content, imgUrl, jumpPage, extras)));
    }

    void transmitNotificationClick(Context context, String notificationId, String title, String content,
                                   String jumpPage, Map<String, String> extras) {
        send(context, new Intent(AbstractPushReceiver.ACTION_NOTIFICATION_CLICK).putExtra(AbstractPushReceiver.KEY_MESSAGE,
                new PmPushMsg(notificationId, title, content, null, jumpPage, extras)));
    }

    void transmitMessage(Context context, String messageId, String content, Map<String, String> extras) {
        // Plain messages carry no title, image URL or jump page; those PmPushMsg fields are null.
        transmitMessage(context, new PmPushMsg(messageId, null, content, null, null, extras));
    }

    void transmitMessage(Context context, PmPushMsg pmPushMsg) {
        send(context, new Intent(AbstractPushReceiver.ACTION_MESSAGE).putExtra(AbstractPushReceiver.KEY_MESSAGE, pmPushMsg));
    }

    void transmitCommandResult(Context context, int commandType, int resultCode, String messageId, String message, String cmdData) {
        send(context, new Intent(AbstractPushReceiver.ACTION_COMMAND_RESULT)
                .putExtra(AbstractPushReceiver.KEY_COMMAND_TYPE, commandType)
                .putExtra(AbstractPushReceiver.KEY_RESULT_CODE, resultCode)
                .putExtra(AbstractPushReceiver.KEY_MESSAGE_ID, messageId)
                .putExtra(AbstractPushReceiver.KEY_COMMAND_MESSAGE, message)
                .putExtra(AbstractPushReceiver.KEY_COMMAND_DATA, cmdData));
    }

    /**
     * 有中转分发器时交给它，否则发广播给 PmPush.registerPushReceiver 注册的接收者
     */
    private void send(Context context, Intent intent) {
        // Only receivers whose intent filter lists this package-name category match, since every
        // category on an intent must appear in the filter; setPackage also keeps delivery within
        // this app.
        intent.addCategory(context.getPackageName());
        intent.setPackage(context.getPackageName());
        // A dispatcher replaces the broadcast for every event and gets the intent with category
        // and package already set.
        if (mDispatcher != null) {
            mDispatcher.dispatch(context, intent);
        } else {
            context.sendBroadcast(intent);
        }
    }
}
