package com.zenlavex.push;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import androidx.annotation.NonNull;

import com.zenlavex.push.core.IPushClient;
import com.zenlavex.push.core.IPushInitCallback;
import com.zenlavex.push.core.PmPushManager;
import com.zenlavex.push.core.dispatcher.IPushDispatcher;
import com.zenlavex.push.core.receiver.impl.AbstractPushReceiver;
import com.zenlavex.push.entity.PmPushMsg;
import com.zenlavex.push.logs.ILogger;
import com.zenlavex.push.logs.PushLog;

import java.util.List;
import java.util.Map;

/**
 * @category 推送客户端
 */
public final class PmPush {

    private PmPush() {
        // Throws even when the constructor is reached through reflection.
        throw new UnsupportedOperationException("PmPush不支持实例化");
    }

    /**
     * @category 设置日志对象
     */
    public static void setLogger(@NonNull ILogger logger) {
        PushLog.setLogger(logger);
    }

    /**
     * @category 设置是否输出日志
     */
    public static void debug(boolean debug) {
        PushLog.debug(debug);
    }

    /**
     * @category 注册第三方推送客户端
     */
    public static void setIPushClient(@NonNull IPushClient client) {
        // Used by init(Context) but ignored by init(Context, IPushClient).
        _PmPush.get().setIPushClient(client);
    }

    /**
     * @category 设置推送消息中转分发器
     */
    public static void setIPushDispatcher(@NonNull IPushDispatcher pushDispatcher) {
        _PmPush.get().setIPushDispatcher(pushDispatcher);
    }

    /**
     * @category 初始化推送SDK
     * @effect 使用用户注册的IPushClient优先注册
     */
    public static void init(@NonNull Context context) {
        // Initializes with the client registered through setIPushClient.
        _PmPush.get().init(context);
    }

    /**
     * @category 使用指定的IPushClient进行初始化推送
     * @effect 不使用用户注册的IPushClient，优先于并忽略IPushClient注册
     * @param client
     */
    public static void init(@NonNull Context context, @NonNull IPushClient client) {
        // The client given here takes precedence over, and ignores, any client registered through
        // setIPushClient.
        _PmPush.get().init(context, client);
    }

    /**
     * @category 使用初始化回调进行初始化推送
     * @param initCallback 初始化回调
     */
    public static void init(@NonNull Context context, @NonNull IPushInitCallback initCallback) {
        _PmPush.get().init(context, initCallback);
    }


    /**
     * @category 获取上下文
     */
    public static Context getContext() {
        // registerPushReceiver registers through this context and takes the category from its
        // package name.
        return _PmPush.get().getContext();
    }

    /**
     * @category 获取支持的推送厂商编码
     */
    public static int getPlatformCode() {
        return _PmPush.get().getPlatformCode();
    }

    /**
     * @category 获取支持的推送厂商名称
     */
    public static String getPlatformName() {
        return _PmPush.get().getPlatformName();
    }

    /**
     * @category 获取连接状态
     */
    public static int getConnectStatus() {
        // Unlike the other getters, this reads PmPushManager rather than _PmPush.
        return PmPushManager.get().getConnectStatus();
    }

    /**
     * @category 检查是否支持推送
     */
    public static int checkSupportPush() {
        return _PmPush.get().checkSupportPush();
    }

    /**
     * @category 注册SDK
     */
    public static void register() {
        _PmPush.get().register();
    }


    /**
     * @category 注销SDK
     */
    public static void unRegister() {
        _PmPush.get().unRegister();
    }


    /**
     * @category 绑定别名
     */
    public static void bindAlias(String alias) {
        _PmPush.get().bindAlias(alias);
    }

    /**
     * @category 取消绑定别名
     */
    public static void unBindAlias(String alias) {
        _PmPush.get().unBindAlias(alias);
    }

    /**
     * @category 开启推送
     */
    public static void onPush() {
        _PmPush.get().onPush();
    }

    /**
     * @category 关闭推送
     */
    public static void offPush() {
        _PmPush.get().offPush();
    }

    /**
     * @category 获取推送token
     */
    public static String getPushToken() {
        return _PmPush.get().getPushToken();
    }

    /**
     * @category 获取别名
     */
    public static void getAlias() {
        // Returns nothing; this call yields no alias to the caller.
        _PmPush.get().getAlias();
    }

    /**
     * @category 获取标签
     */
    public static void getTags() {
        // Returns nothing; this call yields no tags to the caller.
        _PmPush.get().getTags();
    }

    /**
     * @category 添加标签
     */
    public static void addTags(List<String> tags) {
        _PmPush.get().addTags(tags);
    }

    /**
     * @category 删除标签
     */
    public static void deleteTags(List<String> tags) {
        _PmPush.get().deleteTags(tags);
    }

    /**
     * @category 清空标签
     */
    public static void cleanTags() {
        _PmPush.get().cleanTags();
    }

    /**
     * @category 重新设置标签
     */
    public static void setTags(List<String> tags) {
        _PmPush.get().setTags(tags);
    }

    /**
     * @category 注册PmPushReceiver
     */
    public static void registerPushReceiver(AbstractPushReceiver pmPushReceiver) {
        // The receiver is registered for all five event actions at once: connection status,
        // notification, notification click, message and command result.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.zenlavex.push.core.action.RECEIVE_CONNECT_STATUS_CHANGED");
        filter.addAction("com.zenlavex.push.core.action.RECEIVE_NOTIFICATION");
        filter.addAction("com.zenlavex.push.core.action.RECEIVE_NOTIFICATION_CLICK");
        filter.addAction("com.zenlavex.push.core.action.RECEIVE_MESSAGE");
        filter.addAction("com.zenlavex.push.core.action.RECEIVE_COMMAND_RESULT");
        // Intents that name a category other than this package's name do not match this filter.
        filter.addCategory(getContext().getPackageName());
        // The flags overload exists from API 33. RECEIVER_NOT_EXPORTED stops other apps from
        // delivering to this receiver. Older versions use the two-argument form, which takes no
        // export flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getContext().registerReceiver(pmPushReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getContext().registerReceiver(pmPushReceiver, filter);
        }
    }

    /**
     * @category 推送连接状态改变
     * @effect 根据实际第三方通知类型回调本方法
     * @param status 连接状态
     */
    public static void transmitConnectStatusChanged(Context context, int status) {
        // Vendor integrations call the transmit methods to feed events into the common path. The
        // events then reach the receivers registered above.
        _PmPush.get().transmitConnectStatusChanged(context, status);
    }


    /**
     * @category 推送通知
     * @effect 根据实际第三方通知类型回调本方法
     * @param notificationId 通知Id
     * @param title 通知标题
     * @param content 通知内容
     * @param jumpPage 通知跳转页面
     * @param extras 扩展参数
     */
    public static void transmitNotification(Context context, String notificationId, String title, String content,
                               String jumpPage, Map<String, String> extras) {
        _PmPush.get().transmitNotification(context, notificationId, title, content, jumpPage, extras);
    }

    /**
     * @category 推送通知
     * @effect 根据实际第三方通知类型回调本方法
     * @param notificationId 通知Id
     * @param title 通知标题
     * @param content 通知内容
     * @param imgUrl 通知图片地址
     * @param jumpPage 通知跳转页面
     * @param extras 扩展参数
     */
    public static void transmitNotification(Context context, String notificationId, String title, String content,
                               String imgUrl, String jumpPage, Map<String, String> extras) {
        // Same as the overload above, plus an image URL for the notification.
        _PmPush.get().transmitNotification(context, notificationId, title, content, imgUrl, jumpPage, extras);
    }

    /**
     * @category 点击通知
     * @effect 根据实际第三方通知类型回调本方法
     * @param notificationId 通知Id
     * @param title 通知标题
     * @param content 通知内容
     * @param jumpPage 通知跳转页面
     * @param extras 扩展参数
     */
    public static void transmitNotificationClick(Context context, String notificationId, String title, String content,
                                    String jumpPage, Map<String, String> extras) {
        _PmPush.get().transmitNotificationClick(context, notificationId, title, content, jumpPage, extras);
    }

    /**
     * @category 收到消息
     * @effect 根据实际第三方消息类型回调本方法
     * @param messageId 消息Id
     * @param content 消息内容
     * @param extras 扩展参数
     */
    public static void transmitMessage(Context context, String messageId, String content,
                          Map<String, String> extras) {
        _PmPush.get().transmitMessage(context, messageId, content, extras);
    }

    /**
     * @category 收到消息
     * @effect 根据实际第三方消息类型回调本方法
     * @param pmPushMsg 推送消息
     */
    public static void transmitMessage(Context context, PmPushMsg pmPushMsg) {
        // Overload for callers that already hold a PmPushMsg instead of separate fields.
        _PmPush.get().transmitMessage(context, pmPushMsg);
    }

    /**
     * @category 指令消息执行结果
     * @effect 根据实际第三方指令类型回调本方法
     * @param commandType 指令类型
     * @param resultCode 结果码
     * @param messageId 消息Id
     * @param message 消息
     * @param cmdData 指令数据
     */
    public static void transmitCommandResult(Context context, int commandType, int resultCode,
                                String messageId, String message, String cmdData) {
        _PmPush.get().transmitCommandResult(context, commandType, resultCode, messageId, message, cmdData);
    }

}
