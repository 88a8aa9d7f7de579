/*
 * Bridges hardware and system media buttons to the app's event bus through a single
 * MediaSessionCompat. A lazily created shared instance builds the session in
 * addMediaButtonReceiver. That step registers QDMediaButtonReceiver as the session's media button
 * receiver and installs a callback that turns button intents and transport commands into
 * MediaButtonEvent posts on RxBus. Key intents pass through dispatchMediaButtonIntent to
 * checkIntentAction, which maps key codes to play, pause, next and previous events. The session is
 * the only mutable state: addMediaButtonReceiver replaces it and releaseMediaSession frees it.
 */
package com.zenlavex.common.helper.mediaplayer.receiver;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.zenlavex.common.event.course.MediaButtonEvent;
import com.zenlavex.lib_base.base.BaseApp;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.util.LogUtils;

public class MediaButtonReceiverUtils {
    private final Context mContext;
    /**
     * Shared instance created by the first getInstance call; volatile so the double-checked
     * locking there hands other threads a fully built object.
     */
    private static volatile MediaButtonReceiverUtils mInstance;

    public MediaButtonReceiverUtils(Context context) {
        this.mContext = context;
    }

    /**
     * Current session, null before addMediaButtonReceiver runs and after releaseMediaSession.
     */
    private MediaSessionCompat mMediaSession;

    /**
     * Later calls return the instance made by the first call and ignore their own context, so the
     * first caller's context is the one the session is built with.
     */
    public static MediaButtonReceiverUtils getInstance(Context context) {
        if (mInstance == null) {
            synchronized (MediaButtonReceiverUtils.class) {
                if (mInstance == null) {
                    mInstance = new MediaButtonReceiverUtils(context);
                }
            }
        }
        return mInstance;
    }

    /**
     * 添加媒体按钮接收者
     */
    public void addMediaButtonReceiver() {
        // Points at QDMediaButtonReceiver in this app's package; the same component goes into both
        // the broadcast intent and the session constructor.
        ComponentName mediaButtonReceiverComponent = new ComponentName(mContext.getPackageName(), QDMediaButtonReceiver.class.getName());
        // Releases any earlier session first, so repeated calls leave only one session registered.
        if (mMediaSession != null) {
            mMediaSession.release();
            mMediaSession = null;
        }
        // From Android 12 (API 31) a PendingIntent must declare its mutability, so FLAG_IMMUTABLE
        // is used there; older versions use FLAG_UPDATE_CURRENT.
        int flag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT;
        // Built from the application context rather than mContext; request code 1 plus the
        // explicit component identify this broadcast.
        PendingIntent mPendingIntent = PendingIntent.getBroadcast(BaseApp.getInstance(), 1, new Intent(Intent.ACTION_MEDIA_BUTTON).setComponent(mediaButtonReceiverComponent), flag);
        mMediaSession = new MediaSessionCompat(mContext, "QdMediaSession", mediaButtonReceiverComponent, mPendingIntent);
        mMediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
        mMediaSession.setCallback(new MediaSessionCompat.Callback() {

            @Override
            public boolean onMediaButtonEvent(Intent mediaButtonEvent) {
                // Lets checkIntentAction post an event for the key, then returns whatever the
                // default callback handling reports.
                MediaButtonReceiverUtils.dispatchMediaButtonIntent(MediaButtonReceiverUtils.this, mediaButtonEvent);
                return super.onMediaButtonEvent(mediaButtonEvent);
            }

            @Override
            public void onPlay() {
                super.onPlay();
                LogUtils.logD("MediaButton---- onMediaButtonEvent: onPlay");
                RxBus.getInstance().post(new MediaButtonEvent(MediaButtonEvent.PlayType.PLAY));
            }

            @Override
            public void onPause() {
                super.onPause();
                LogUtils.logD("MediaButton---- onMediaButtonEvent: onPause");
                RxBus.getInstance().post(new MediaButtonEvent(MediaButtonEvent.PlayType.PAUSE));
            }

            @Override
            public void onStop() {
                super.onStop();
                LogUtils.logD("MediaButton---- onMediaButtonEvent: onStop");
                // Stop is reported as PAUSE, matching the key-code mapping in checkIntentAction.
                RxBus.getInstance().post(new MediaButtonEvent(MediaButtonEvent.PlayType.PAUSE));
            }

            @Override
            public void onSkipToPrevious() {
                super.onSkipToPrevious();
                LogUtils.logD("MediaButton---- onMediaButtonEvent: onSkipToPrevious");
                RxBus.getInstance().post(new MediaButtonEvent(MediaButtonEvent.PlayType.PREVIOUS));
            }

            @Override
            public void onSkipToNext() {
                super.onSkipToNext();
                LogUtils.logD("MediaButton---- onMediaButtonEvent: onSkipToNext");
                RxBus.getInstance().post(new MediaButtonEvent(MediaButtonEvent.PlayType.NEXT));
            }
        });
        //true为激活状态
        if (!mMediaSession.isActive()) {
            // The session receives media button and transport callbacks only while it is active.
            mMediaSession.setActive(true);
        }
    }

    /**
     * Static entry point the anonymous callback uses to reach the outer instance's private
     * handler.
     */
    static void dispatchMediaButtonIntent(MediaButtonReceiverUtils utils, Intent event) {
        utils.checkIntentAction(event);
    }

    /**
     * Ignores intents whose action is not ACTION_MEDIA_BUTTON or that carry no KeyEvent. It acts
     * only on ACTION_DOWN, so one press, which also delivers an ACTION_UP, posts one event. For
     * example, a down event with KEYCODE_MEDIA_NEXT posts PlayType.NEXT.
     */
    private void checkIntentAction(Intent intent) {
        String action = intent.getAction();
        if (action != null && TextUtils.equals(action, Intent.ACTION_MEDIA_BUTTON)) {
            KeyEvent keyEvent = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
            if (keyEvent != null && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                int keyCode = keyEvent.getKeyCode();
                switch (keyCode) {
                    //下一首
                    case KeyEvent.KEYCODE_MEDIA_NEXT:
                        LogUtils.logD("MediaButton---- MediaSession: 下一首");
                        RxBus.getInstance().post(new MediaButtonEvent(MediaButtonEvent.PlayType.NEXT));
                        break;
                    //上一首
                    case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                        LogUtils.logD("MediaButton---- MediaSession: 上一首");
                        RxBus.getInstance().post(new MediaButtonEvent(MediaButtonEvent.PlayType.PREVIOUS));
                        break;
                    //播放
                    case KeyEvent.KEYCODE_MEDIA_PLAY:
                        LogUtils.logD("MediaButton---- MediaSession: 播放");
                        RxBus.getInstance().post(new MediaButtonEvent(MediaButtonEvent.PlayType.PLAY));
                        break;
                    //停止、暂停播放
                    case KeyEvent.KEYCODE_MEDIA_STOP:
                    case KeyEvent.KEYCODE_MEDIA_PAUSE:
                        LogUtils.logD("MediaButton---- MediaSession: 暂停");
                        RxBus.getInstance().post(new MediaButtonEvent(MediaButtonEvent.PlayType.PAUSE));
                        break;
                    //普通耳机
                    case KeyEvent.KEYCODE_HEADSETHOOK:
                        // The headset hook key is only logged; it posts no event here.
                        LogUtils.logD("MediaButton---- MediaSession 普通耳机 播放/暂停：" + keyCode);
                        break;
                    default:
                        // Any other key, including a combined play/pause key, is logged without
                        // posting.
                        LogUtils.logD("MediaButton---- MediaSession keyCode：" + keyCode);
                        break;
                }
            }
        }
    }

    /**
     * Frees the session and clears the field, and does nothing when no session exists;
     * addMediaButtonReceiver must run again before buttons are received.
     */
    public void releaseMediaSession() {
        if (mMediaSession != null) {
            mMediaSession.release();
            mMediaSession = null;
        }
    }

}
