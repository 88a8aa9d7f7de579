/*
 * Listens, after register, for the incoming-SMS broadcast and hands the first message part's
 * sender address and body to the listener; only the sender is logged. The listener is read when
 * each message arrives, so it may be set before or after register, and while it is null messages
 * are dropped. unregister needs the same context used in register, because the platform throws for
 * a receiver it does not hold.
 */
package com.zenlavex.common.broadcast.sms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import com.zenlavex.lib_base.util.LogUtils;

/**
 * 广播方式接收短信
 */
public class SmsBroadcastReceiver extends BroadcastReceiver {

    private static final String TAG = "SmsReceiver1";
    private ReceiveSmsMessageListener mListener;

    /**
     * Returns null when the platform builds no message from the intent; for an SMS split into
     * several parts, only the first part's text is kept.
     */
    private SmsMessage getSmsMessage(final Intent intent) {
        // 从 intent 中解析短信，只取第一条
        final SmsMessage[] smsMessages = Telephony.Sms.Intents.getMessagesFromIntent(intent);
        if (smsMessages == null || smsMessages.length == 0) {
            return null;
        }
        return smsMessages[0];
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // 如果是短信广播
        if (Telephony.Sms.Intents.SMS_RECEIVED_ACTION.equals(intent.getAction())) {
            final SmsMessage smsMessage = getSmsMessage(intent);
            if (smsMessage != null) {
                String phoneNumber = smsMessage.getOriginatingAddress();
                String content = smsMessage.getMessageBody();
                // 短信内容可能包含验证码，不写入日志
                LogUtils.logD(TAG, "短信号码：--" + phoneNumber);
                if (mListener != null) {
                    mListener.onReceive(phoneNumber, content);
                }
            }
        }
    }

    /**
     * 注册广播
     */
    public void register(Context context)  {
        IntentFilter intentFilter = new IntentFilter(Telephony.Sms.Intents.SMS_RECEIVED_ACTION);
        // 1000 equals IntentFilter.SYSTEM_HIGH_PRIORITY; for an ordered broadcast, receivers with
        // higher priority run first.
        intentFilter.setPriority(1000);
        context.registerReceiver(this, intentFilter);
    }

    /**
     * 注册回调接口
     */
    public void setReceiveSmsMessageListener(ReceiveSmsMessageListener listener) {
        this.mListener = listener;
    }

    /**
     * 销毁广播
     */
    public void unregister(Context context) {
        context.unregisterReceiver(this);
    }

}
