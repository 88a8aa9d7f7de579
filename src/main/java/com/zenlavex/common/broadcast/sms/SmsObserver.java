/*
 * Watches the SMS inbox URI after register and, on a change, queries unread inbox rows newest
 * first and passes one row's sender and body to the listener. The constructor gives the observer a
 * main-looper handler, so onChange and its query run on the main thread. register and unregister
 * both use the context given to the constructor.
 */
package com.zenlavex.common.broadcast.sms;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.zenlavex.lib_base.util.LogUtils;

/**
 * 监听方式接收短信
 */
public class SmsObserver extends ContentObserver {

    private static final String TAG = "SmsReceiver2";
    private static final String SMS_INBOX = "content://sms/inbox";
    private Context mContext;
    private ReceiveSmsMessageListener mListener;
    private long lastTime;

    public SmsObserver(Context context) {
        super(new Handler(Looper.getMainLooper()));
        mContext = context;
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        // A change within 1000 ms of the last handled one is skipped: with lastTime at 5000, a
        // change at 5800 is ignored and one at 6000 is handled.
        if (System.currentTimeMillis() - lastTime < 1000) {
            return;
        }
        lastTime = System.currentTimeMillis();
        Cursor cursor = mContext.getContentResolver().query(Uri.parse(SMS_INBOX),
                new String[]{"_id", "address", "body", "date"},
                "read=?",
                new String[]{"0"},
                "date DESC");
        if (cursor == null) {
            return;
        }
        // 有回调时只取第一条未读信息
        while (cursor.moveToNext()) {
            String phoneNumber = cursor.getString(cursor.getColumnIndex("address"));
            String content = cursor.getString(cursor.getColumnIndex("body"));
            // 短信内容可能包含验证码，不写入日志
            LogUtils.logD(TAG, "短信号码：--" + phoneNumber);
            if (mListener != null) {
                mListener.onReceive(phoneNumber, content);
                break;
            }
        }
        if (!cursor.isClosed()) {
            cursor.close();
        }
    }

    public void register() {
        // Passing true makes changes to URIs below the inbox path notify this observer as well.
        mContext.getContentResolver().registerContentObserver(Uri.parse(SMS_INBOX), true, this);
    }

    /**
     * 注册回调接口
     */
    public void setReceiveSmsMessageListener(ReceiveSmsMessageListener listener) {
        this.mListener = listener;
    }

    public void unregister() {
        mContext.getContentResolver().unregisterContentObserver(this);
    }

}
