/*
 * Base broadcast receiver that turns push event intents into typed callbacks. onReceive reads the
 * action, pulls that action's extras by the KEY_ names and calls the matching abstract method.
 * Subclasses only implement the five callbacks, and an intent whose action matches none of the
 * five constants is ignored.
 */
package com.zenlavex.push.core.receiver.impl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenlavex.push.core.PmPushManager;
import com.zenlavex.push.entity.PmPushMsg;

/**
 * 推送事件的接收者：按 action 分发到各个回调
 */
public abstract class AbstractPushReceiver extends BroadcastReceiver {
    public static final String ACTION_CONNECT_STATUS_CHANGED = "com.zenlavex.push.core.action.RECEIVE_CONNECT_STATUS_CHANGED";
    public static final String ACTION_NOTIFICATION = "com.zenlavex.push.core.action.RECEIVE_NOTIFICATION";
    public static final String ACTION_NOTIFICATION_CLICK = "com.zenlavex.push.core.action.RECEIVE_NOTIFICATION_CLICK";
    public static final String ACTION_MESSAGE = "com.zenlavex.push.core.action.RECEIVE_MESSAGE";
    public static final String ACTION_COMMAND_RESULT = "com.zenlavex.push.core.action.RECEIVE_COMMAND_RESULT";

    /**
     * Extra keys: a sender must use these exact names, or the callback gets the default value
     * instead.
     */
    public static final String KEY_CONNECT_STATUS = "connectStatus";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_COMMAND_TYPE = "commandType";
    public static final String KEY_RESULT_CODE = "resultCode";
    public static final String KEY_MESSAGE_ID = "messageId";
    public static final String KEY_COMMAND_MESSAGE = "commandMessage";
    public static final String KEY_COMMAND_DATA = "commandData";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (ACTION_CONNECT_STATUS_CHANGED.equals(action)) {
            // A missing status extra counts as disconnected.
            onConnectStatusChanged(context, intent.getIntExtra(KEY_CONNECT_STATUS, PmPushManager.STATUS_DISCONNECT));
        } else if (ACTION_NOTIFICATION.equals(action)) {
            // The message travels as a Serializable PmPushMsg, and the callback receives null when
            // the extra is absent.
            onNotification(context, (PmPushMsg) intent.getSerializableExtra(KEY_MESSAGE));
        } else if (ACTION_NOTIFICATION_CLICK.equals(action)) {
            onNotificationClick(context, (PmPushMsg) intent.getSerializableExtra(KEY_MESSAGE));
        } else if (ACTION_MESSAGE.equals(action)) {
            onMessageReceived(context, (PmPushMsg) intent.getSerializableExtra(KEY_MESSAGE));
        } else if (ACTION_COMMAND_RESULT.equals(action)) {
            // Missing numbers become 0 and missing strings become null. For example, an intent
            // carrying only a result code of 1 reaches onCommandResult(context, 0, 1, null, null,
            // null).
            onCommandResult(context, intent.getIntExtra(KEY_COMMAND_TYPE, 0), intent.getIntExtra(KEY_RESULT_CODE, 0),
                    intent.getStringExtra(KEY_MESSAGE_ID), intent.getStringExtra(KEY_COMMAND_MESSAGE), intent.getStringExtra(KEY_COMMAND_DATA));
        }
    }

    public abstract void onConnectStatusChanged(Context context, int connectStatus);

    public abstract void onNotification(Context context, PmPushMsg msg);

    public abstract void onNotificationClick(Context context, PmPushMsg msg);

    public abstract void onMessageReceived(Context context, PmPushMsg msg);

    public abstract void onCommandResult(Context context, int commandType, int resultCode, String messageId, String message, String cmdData);
}
