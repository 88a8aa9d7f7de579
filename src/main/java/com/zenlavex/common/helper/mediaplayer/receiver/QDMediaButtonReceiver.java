/*
 * Receives media button broadcasts delivered to this component and turns each key press into a
 * MediaButtonEvent on RxBus. It handles only ACTION_MEDIA_BUTTON intents that carry a KeyEvent in
 * its down phase. Next, previous, play and pause keys post the matching PlayType, and every other
 * key is only logged.
 */
package com.zenlavex.common.helper.mediaplayer.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.zenlavex.common.event.course.MediaButtonEvent;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.util.LogUtils;

public class QDMediaButtonReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action != null && TextUtils.equals(action, Intent.ACTION_MEDIA_BUTTON)) {
            KeyEvent keyEvent = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
            // Only the down half of each press is used, so a press and its release post a single
            // event.
            if (keyEvent != null && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                int keyCode = keyEvent.getKeyCode();
                switch (keyCode) {
                    //下一首
                    case KeyEvent.KEYCODE_MEDIA_NEXT:
                        LogUtils.logD("MediaButton---- QDMediaButtonReceiver: 下一首");
                        RxBus.getInstance().post(new MediaButtonEvent(MediaButtonEvent.PlayType.NEXT));
                        break;
                    //上一首
                    case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                        LogUtils.logD("MediaButton---- QDMediaButtonReceiver: 上一首");
                        RxBus.getInstance().post(new MediaButtonEvent(MediaButtonEvent.PlayType.PREVIOUS));
                        break;
                    //播放
                    case KeyEvent.KEYCODE_MEDIA_PLAY:
                        LogUtils.logD("MediaButton---- QDMediaButtonReceiver: 播放");
                        RxBus.getInstance().post(new MediaButtonEvent(MediaButtonEvent.PlayType.PLAY));
                        break;
                    //暂停播放
                    case KeyEvent.KEYCODE_MEDIA_PAUSE:
                        // Unlike checkIntentAction in MediaButtonReceiverUtils, this switch has no
                        // KEYCODE_MEDIA_STOP case, so stop reaches the default branch and posts
                        // nothing.
                        LogUtils.logD("MediaButton---- QDMediaButtonReceiver: 暂停");
                        RxBus.getInstance().post(new MediaButtonEvent(MediaButtonEvent.PlayType.PAUSE));
                        break;
                    //普通耳机
                    case KeyEvent.KEYCODE_HEADSETHOOK:
                        // Headset hook presses are logged without posting an event.
                        LogUtils.logD("MediaButton---- QDMediaButtonReceiver 普通耳机 播放/暂停：" + keyCode);
                        break;
                    default:
                        LogUtils.logD("MediaButton---- QDMediaButtonReceiver keyCode：" + keyCode);
                        break;
                }
            }
        }
    }
}
