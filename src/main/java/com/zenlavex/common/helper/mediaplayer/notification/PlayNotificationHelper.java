/*
 * Shows an ongoing audio-playback notification for the current PlayInfo and routes its controls
 * back to FloatPlayManager through one shared instance from getInstance. updatePlayInfo or an
 * observer update stores the item in sPlayInfo; showNotification loads the cover bitmap
 * asynchronously, builds either custom RemoteViews or a MediaStyle notification backed by a
 * MediaSessionCompat, posts it, then registers the broadcast receiver and subscribes to player
 * updates. Button taps arrive as package-scoped broadcasts handled by HeadsetBroadcastReceiver,
 * while media-session callbacks map play, pause, skip and seek to the same player calls. Later
 * updates patch the cached Notification in place, and cleanNotification cancels it, clears the
 * item and unregisters the receiver.
 */
package com.zenlavex.common.helper.mediaplayer.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.session.MediaSession;
import android.os.Build;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.zenlavex.common.R;
import com.zenlavex.common.constants.Constant;
import com.zenlavex.common.helper.NotificationHelper;
import com.zenlavex.common.helper.mediaplayer.FloatPlayManager;
import com.zenlavex.common.helper.mediaplayer.PlaySubjectObservable;
import com.zenlavex.common.helper.mediaplayer.bean.PlayInfo;
import com.zenlavex.common.helper.mediaplayer.bean.PlayStatus;
import com.zenlavex.common.helper.mediaplayer.receiver.QDMediaButtonReceiver;
import com.zenlavex.lib_base.base.BaseApp;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.lib_base.util.AppUtils;
import com.zenlavex.lib_base.util.JsonParseUtil;
import com.zenlavex.lib_base.util.LogUtils;

import java.util.Observable;
import java.util.Observer;

public class PlayNotificationHelper implements Observer {
    /**
     * Id passed to notify and cancel; the only post passes this same field back in, so the value
     * stays the same across posts.
     */
    private int mNotificationId = 10001;
    /**
     * Last posted notification; null means nothing is shown, so updateNotification rebuilds
     * through showNotification instead of patching.
     */
    private Notification mNotification;
    private NotificationManager mNotificationManager;
    private static PlayNotificationHelper mNotificationHelper;
    /**
     * Current item, set by updatePlayInfo and update and cleared by cleanNotification; most
     * methods do nothing without it.
     */
    private PlayInfo sPlayInfo;
    MediaSessionCompat mMediaSession;
    /**
     * Kept across calls so later updates change only state and position while keeping the allowed
     * actions set on the first build.
     */
    private PlaybackStateCompat.Builder mPlaybackState;

    /**
     * Non-null means the receiver is registered; addReceiverAndObservable and cleanNotification
     * use it as the guard so registration and unregistration each happen once.
     */
    private static HeadsetBroadcastReceiver mHeadsetBroadcastReceiver;

    private RemoteViews mDefaultRemoteViews;
    private RemoteViews mBigRemoteViews;
    /**
     * Chooses between the custom RemoteViews layouts and the MediaStyle actions, both when
     * building and when updating.
     */
    private boolean mCustomView = false;

    /**
     * Handles audio-output changes plus the tap actions sent by the notification's PendingIntents.
     */
    private class HeadsetBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            LogUtils.logD("\u901A\u77E5\u680F------\u70B9\u51FB\uFF1A" + action);
            // Output is leaving the headset, so playback pauses rather than continuing on the
            // speaker.
            if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(action)) {//音频线断开
                FloatPlayManager.getInstance().pause();//暂停
            } else if (Intent.ACTION_SCREEN_ON.equals(action)) {//亮屏时不处理

            } else if ("QD_INTENT_ACTION_CLICK_ROOT_VIEW".equals(action)) {//点击CONTENT：跳转
                // A root tap only opens the play page while an item is current.
                if (null != sPlayInfo) {
                    jumpPlayPage(sPlayInfo);
                }
            } else if ("QD_INTENT_ACTION_CLICK_BACKWARD".equals(action)) {//快退
                // Offsets are in milliseconds, so this is 15 seconds back.
                forwardBackward(-15 * 1000L);
            } else if ("QD_INTENT_ACTION_CLICK_FORWARD".equals(action)) {//快进
                forwardBackward( 15 * 1000L);
            } else if ("QD_INTENT_ACTION_CLICK_PAUSE".equals(action)) {//暂停/播放
                FloatPlayManager.getInstance().playOrPause();
            } else if ("QD_INTENT_ACTION_CLICK_CLOSE".equals(action)) {//关闭
                // Removes the notification and unregisters this receiver first, then clears the
                // player's data.
                cleanNotification(mNotificationId);
                FloatPlayManager.getInstance().clearPlayAndData(true);
            }
        }
    }

    /**
     * Moves the position by time milliseconds, clamped to the range 0 to duration; e.g. duration
     * 60000 at 50000 plus 15000 gives 65000, clamped to 60000, and position 10000 minus 15000
     * gives -5000, set to 0.
     */
    private void forwardBackward(long time){
        if(sPlayInfo != null) {
            // A paused item is resumed first, so any skip also starts playback.
            if (PlayStatus.PLAYER_STATUS_PAUSE == sPlayInfo.getPlayStatus()) {
                FloatPlayManager.getInstance().play();
            }
            if(FloatPlayManager.getInstance().getMediaPlayer() != null){
                long timeDuration = FloatPlayManager.getInstance().getMediaPlayer().getDuration();
                long currentPosition = FloatPlayManager.getInstance().getMediaPlayer().getCurrentPosition();
                // Skips the seek when duration is unknown (0 or less) or the position is already
                // at or past the end.
                if(timeDuration > 0 && currentPosition < timeDuration ){
                    currentPosition = currentPosition + time;
                    if(currentPosition >= 0){
                        currentPosition = Math.min(currentPosition, timeDuration);
                    }else{
                        currentPosition = 0;
                    }
                    FloatPlayManager.getInstance().seekTo(currentPosition);
                }
            }
        }
    }

    /**
     * Builds a broadcast PendingIntent limited to this package; every call uses request code 1,
     * but the actions differ, so each tap gets its own PendingIntent.
     */
    private PendingIntent getClickPending(String clickAction) {
        Intent clickIntent = new Intent(clickAction);
        clickIntent.setPackage(BaseApp.getInstance().getPackageName());
        // From API 31 a mutability flag is required, so immutable is used there; older versions
        // replace extras of an existing match.
        return PendingIntent.getBroadcast(BaseApp.getInstance(), 1, clickIntent
                , Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Fills cover, play/pause icon, title and course name only when an item is set; the four click
     * handlers are attached in every case.
     */
    private RemoteViews getCustomRemoteView(Bitmap bitmap, int layoutId) {
        RemoteViews mRemoteViews = new RemoteViews(BaseApp.getInstance().getPackageName(), layoutId);
        if (null != sPlayInfo) {
            mRemoteViews.setImageViewBitmap(R.id.iv_def_cover, bitmap);
            mRemoteViews.setImageViewResource(R.id.iv_play_pause, getPauseIcon(sPlayInfo.getPlayStatus()));
            mRemoteViews.setTextViewText(R.id.tv_def_title, sPlayInfo.getTitle());
            mRemoteViews.setTextViewText(R.id.tv_def_nickname, sPlayInfo.getCourseName());
        }
        mRemoteViews.setOnClickPendingIntent(R.id.iv_backward, getClickPending("QD_INTENT_ACTION_CLICK_BACKWARD"));
        mRemoteViews.setOnClickPendingIntent(R.id.iv_forward, getClickPending("QD_INTENT_ACTION_CLICK_FORWARD"));
        mRemoteViews.setOnClickPendingIntent(R.id.iv_play_pause, getClickPending("QD_INTENT_ACTION_CLICK_PAUSE"));
        mRemoteViews.setOnClickPendingIntent(R.id.tv_close, getClickPending("QD_INTENT_ACTION_CLICK_CLOSE"));
        return mRemoteViews;
    }

    /**
     * Creates the shared instance on first use and returns it on each later call.
     */
    public static PlayNotificationHelper getInstance() {
        if (mNotificationHelper == null) {
            synchronized (ARouterHelper.class) {
                mNotificationHelper = new PlayNotificationHelper();
            }
        }
        return mNotificationHelper;
    }

    /**
     * Fetches the system NotificationManager once and reuses it.
     */
    private synchronized NotificationManager getNotificationManager() {
        if (mNotificationManager == null) {
            mNotificationManager = (NotificationManager) BaseApp.getInstance().getSystemService(BaseApp.getInstance().NOTIFICATION_SERVICE);
        }
        return mNotificationManager;
    }

    /**
     * Shows the action the button will perform: the pause icon while playing or prepared, the play
     * icon for stop, pause, error and any other status.
     */
    private int getPauseIcon(int playStatus) {
        switch (playStatus) {
            case PlayStatus.PLAYER_STATUS_STOP:
            case PlayStatus.PLAYER_STATUS_PAUSE:
                return R.drawable.ic_notify_play_arrow;
            case PlayStatus.PLAYER_STATUS_PLAY:
            case PlayStatus.PLAYER_STATUS_PREPARED:
                return R.drawable.ic_notify_pause_arrow;
            case PlayStatus.PLAYER_STATUS_ERROR:
                return R.drawable.ic_notify_play_arrow;
            default:
                return R.drawable.ic_notify_play_arrow;
        }
    }

    /**
     * Posts only when notifications are enabled, an item is set and its cover URL is http or
     * https; otherwise nothing is shown and mNotification stays as it was.
     */
    private void showNotification() {
        if (NotificationManagerCompat.from(BaseApp.getInstance()).areNotificationsEnabled()
                && null != sPlayInfo
                && !TextUtils.isEmpty(sPlayInfo.getCoverUrl())
                && (sPlayInfo.getCoverUrl().startsWith("http:") || sPlayInfo.getCoverUrl().startsWith("https:"))) {
            // The bitmap arrives in a callback, so the notification is built and posted only after
            // the load finishes.
            ImageLoaderUtils.getBitMapByUrl(BaseApp.getInstance(), sPlayInfo.getCoverUrl(), bitmap -> {
                if(bitmap == null){
                    // A failed load falls back to the app logo, so a notification is still posted.
                    bitmap = BitmapFactory.decodeResource(BaseApp.getInstance().getResources(), R.drawable.ic_logo);
                }
                showNotification(buildNotifyInstance(bitmap), mNotificationId);
                LogUtils.logD("\u901A\u77E5\u680F updatePlayInfo:---------\u6784\u9020\u901A\u77E5\u680F>>" + JsonParseUtil.parseToJson(sPlayInfo));
            });
        }
    }

    /**
     * Returns null without an item; otherwise ensures the channel and builds either layout.
     */
    private Notification buildNotifyInstance(Bitmap bitmap) {
        if (sPlayInfo == null) return null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26 and later a notification must name an existing channel; creating one with
            // an id that already exists does not reset the user's settings for it.
            NotificationChannel channel = new NotificationChannel(NotificationHelper.CHANNEL_ID[2], "音频", NotificationManager.IMPORTANCE_LOW);
            channel.enableVibration(false);
            getNotificationManager().createNotificationChannel(channel);
        }

        // Root taps are delivered as a broadcast carrying the media id, handled by the receiver's
        // root-view branch.
        Intent openUpPendingIntent = new Intent("QD_INTENT_ACTION_CLICK_ROOT_VIEW");//点击root view
        openUpPendingIntent.putExtra("MUSIC_KEY_MEDIA_ID", sPlayInfo.getId());
        openUpPendingIntent.setPackage(BaseApp.getInstance().getPackageName());
        PendingIntent openUpPendingIntentPI = PendingIntent.getBroadcast(BaseApp.getInstance(), 1,
                openUpPendingIntent
                , Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(BaseApp.getInstance(), NotificationHelper.CHANNEL_ID[2]);
        builder.setContentIntent(openUpPendingIntentPI)//点击root view时触发intent
                .setTicker("\u97F3\u9891\u64AD\u653E")  //通知首次出现在通知栏时显示的文字
                .setSmallIcon(R.drawable.ic_logo)//设置通知小ICON
                .setLargeIcon(bitmap)//设置通知大ICON
                .setWhen(System.currentTimeMillis())
                .setOngoing(true)//设置通知为一个正在进行的通知（如播放音乐）
                .setOnlyAlertOnce(true)
                .setPriority(1);//整个属性 -2~2
        if (mCustomView) {
            mDefaultRemoteViews = getCustomRemoteView(bitmap, R.layout.audio_notify_default_controller);
            mBigRemoteViews = getCustomRemoteView(bitmap, R.layout.audio_notify_big_controller);

            builder.setCustomContentView(mDefaultRemoteViews)
                    .setCustomBigContentView(mBigRemoteViews);
        } else {
            androidx.media.app.NotificationCompat.MediaStyle mediaStyle = new androidx.media.app.NotificationCompat.MediaStyle();
            // Replaces any earlier session; the null check below covers initSession swallowing an
            // exception and leaving no session.
            initSession();
            if (mMediaSession == null) {
                mMediaSession = new MediaSessionCompat(BaseApp.getInstance(), "QdMediaSession"
                        , new ComponentName(BaseApp.getInstance(), QDMediaButtonReceiver.class)
                        , openUpPendingIntentPI);
            }
            // Indices refer to the actions added below in order, so the compact view shows rewind,
            // play/pause and forward, while close (index 0) appears only expanded.
            mediaStyle.setShowActionsInCompactView(1, 2, 3)
                    .setMediaSession(mMediaSession.getSessionToken())
                    .setShowCancelButton(true);
            // Order matters: updateNotification replaces actions[2] as the play/pause button.
            builder.addAction(R.drawable.ic_notify_closed_caption, "关闭", getClickPending("QD_INTENT_ACTION_CLICK_CLOSE"))
                    .addAction(R.drawable.ic_notify_fast_rewind, "快退", getClickPending("QD_INTENT_ACTION_CLICK_BACKWARD"))
                    .addAction(getPauseIcon(sPlayInfo.getPlayStatus()), "播放/暂停", getClickPending("QD_INTENT_ACTION_CLICK_PAUSE"))
                    .addAction(R.drawable.ic_notify_fast_forward, "快进", getClickPending("QD_INTENT_ACTION_CLICK_FORWARD"))

                    .setContentTitle(sPlayInfo.getTitle())
                    .setContentText(TextUtils.isEmpty(sPlayInfo.getTutorName()) ? sPlayInfo.getCourseName() : sPlayInfo.getTutorName())
                    .setStyle(mediaStyle);
        }
        return builder.build();
    }

    /**
     * Text and icon change at once; the cover comes later in a callback and lands on the same
     * RemoteViews object, so it appears on the next notify.
     */
    private void updateRemoteViews(RemoteViews mRemoteViews) {
        if (null != mRemoteViews && null != sPlayInfo) {
            if (sPlayInfo.getCoverUrl().startsWith("http:") || sPlayInfo.getCoverUrl().startsWith("https:")) {
                ImageLoaderUtils.getBitMapByUrl(BaseApp.getInstance(), sPlayInfo.getCoverUrl(), bitmap -> {
                    if (bitmap != null) {
                        mRemoteViews.setImageViewBitmap(R.id.iv_def_cover, bitmap);
                    }
                });
            }
            mRemoteViews.setImageViewResource(R.id.iv_play_pause, getPauseIcon(sPlayInfo.getPlayStatus()));
            mRemoteViews.setTextViewText(R.id.tv_def_title, sPlayInfo.getTitle());
            mRemoteViews.setTextViewText(R.id.tv_def_nickname, sPlayInfo.getCourseName());
        }
    }

    /**
     * Transport controls from the session: skip next and previous act as 15-second seeks, the same
     * as fast forward and rewind.
     */
    private final MediaSessionCompat.Callback sessionCb = new MediaSessionCompat.Callback() {
        @Override
        public void onPlay() {
            super.onPlay();
            FloatPlayManager.getInstance().play();
        }

        @Override
        public void onPause() {
            super.onPause();
            FloatPlayManager.getInstance().pause();
        }

        @Override
        public void onSkipToNext() {
            super.onSkipToNext();
            forwardBackward( 15 * 1000L);
        }

        @Override
        public void onSkipToPrevious() {
            super.onSkipToPrevious();
            forwardBackward( -15 * 1000L);
        }

        @Override
        public void onFastForward() {
            super.onFastForward();
            forwardBackward( 15 * 1000L);
        }

        @Override
        public void onRewind() {
            super.onRewind();
            forwardBackward( -15 * 1000L);
        }

        @Override
        public void onSeekTo(long pos) {
            super.onSeekTo(pos);
            FloatPlayManager.getInstance().seekTo(pos);
            if (sPlayInfo != null) {
                // Stores the new position so updatePlaybackState reports it to the session.
                sPlayInfo.setLastCurrentPosition(pos);
                updatePlaybackState();
            }
        }
    };

    /**
     * Registers the receiver once, guarded by the static field, and subscribes this object to
     * player updates on every call.
     */
    public void addReceiverAndObservable() {

        if (mHeadsetBroadcastReceiver == null) {
            mHeadsetBroadcastReceiver = new HeadsetBroadcastReceiver();
            IntentFilter mFilter = new IntentFilter();
            mFilter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);// 耳机断开
            mFilter.addAction(Intent.ACTION_SCREEN_OFF);            // 黑屏
            mFilter.addAction(Intent.ACTION_SCREEN_ON);             // 亮屏
            mFilter.addAction(Intent.ACTION_USER_PRESENT);          // 解锁

            mFilter.addAction("QD_INTENT_ACTION_CLICK_ROOT_VIEW");
            mFilter.addAction("QD_INTENT_ACTION_CLICK_LAST");
            mFilter.addAction("QD_INTENT_ACTION_CLICK_NEXT");
            mFilter.addAction("QD_INTENT_ACTION_CLICK_BACKWARD");
            mFilter.addAction("QD_INTENT_ACTION_CLICK_FORWARD");
            mFilter.addAction("QD_INTENT_ACTION_CLICK_PAUSE");
            mFilter.addAction("QD_INTENT_ACTION_CLICK_CLOSE");

            // The flags overload exists from API 33; RECEIVER_NOT_EXPORTED keeps other apps out.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                BaseApp.getInstance().registerReceiver(mHeadsetBroadcastReceiver, mFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                BaseApp.getInstance().registerReceiver(mHeadsetBroadcastReceiver, mFilter);
            }
        }
        // Runs on every call, including each post from showNotification.
        FloatPlayManager.getInstance().addObservable(this);
    }

    public void cleanNotification() {
        cleanNotification(this.mNotificationId);
    }

    /**
     * Releases any earlier session and sets up a new one: metadata, flags, playback state, then
     * the callback, all before setActive so controls are handled as soon as it is live; an
     * exception is logged and leaves mMediaSession as set so far.
     */
    public void initSession() {
        try {
            if (mMediaSession != null) {
                mMediaSession.release();
                mMediaSession = null;
            }
            mMediaSession = new MediaSessionCompat(BaseApp.getInstance(), "QdMediaSession"
                    , new ComponentName(BaseApp.getInstance(), QDMediaButtonReceiver.class)
                    , getClickPending("QD_MEDIA_BUTTON"));
            updateMetadata();
            mMediaSession.setFlags(MediaSession.FLAG_HANDLES_MEDIA_BUTTONS | MediaSession.FLAG_HANDLES_TRANSPORT_CONTROLS);
            updatePlaybackState();
            mMediaSession.setCallback(sessionCb);
            mMediaSession.setActive(true);
            LogUtils.logD("\u901A\u77E5\u680F initSession:-----" + mMediaSession);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logD("\u901A\u77E5\u680F initSession:----Exception>>" + e.getLocalizedMessage());
        }

    }

    /**
     * Brings the app forward or launches it, then opens the page for the play type; other types
     * only bring the app forward.
     */
    public void jumpPlayPage(PlayInfo playInfo) {
        LogUtils.logD("\u901A\u77E5\u680F------\u70B9\u51FBCONTENT\uFF1A\u8DF3\u8F6C----" + playInfo.getId() + "  BaseApp.mIsFront:" + BaseApp.mIsFront);
        if (AppUtils.isRunning(BaseApp.getInstance(), BaseApp.getInstance().getPackageName())) {
            if (!BaseApp.mIsFront) {
                AppUtils.setTopApp(BaseApp.getInstance());
            }
        } else {
            AppUtils.runApp(BaseApp.getInstance(), BaseApp.getInstance().getPackageName());
        }
        switch (playInfo.getPlayType()) {
            case Constant.PLAY_TYPE.SPECIAL_COURSE:
                ARouterHelper.getInstance().startActivity("/Course/SpecialCourse", "courseId"
                        , Integer.valueOf(playInfo.getCourseId()), "from", "fromFloatingPlayer");
                break;
            case Constant.PLAY_TYPE.SKILL_COURSE://视频
                ARouterHelper.getInstance().startActivity("/Course/TaskByVideo", "taskId"
                        , String.valueOf(playInfo.getId()), "taskName"
                        , playInfo.getTitle(), "isTeacher"
                        , Boolean.FALSE, "from", "fromFloatingPlayer");
                break;
        }
    }

    /**
     * Stores the item and attempts a post; returns this so calls can be chained.
     */
    public PlayNotificationHelper updatePlayInfo(PlayInfo playInfo) {
        sPlayInfo = playInfo;
        showNotification();
        LogUtils.logD("\u901A\u77E5\u680F updatePlayInfo:---------\u66F4\u65B0\u64AD\u653E\u6E90\u4FE1\u606F>>" + JsonParseUtil.parseToJson(sPlayInfo));
        return this;
    }

    /**
     * Reports playing only for PLAYER_STATUS_PLAY and paused for every other status, at speed 1;
     * it reads sPlayInfo directly, so a current item is required.
     */
    public void updatePlaybackState() {

        // The first call also sets the allowed actions; later calls keep them and change only
        // state and position.
        if (mPlaybackState == null) {
            mPlaybackState = new PlaybackStateCompat.Builder();
            mPlaybackState.setState(PlayStatus.PLAYER_STATUS_PLAY == sPlayInfo.getPlayStatus() ? PlaybackStateCompat.STATE_PLAYING : PlaybackStateCompat.STATE_PAUSED, sPlayInfo.getLastCurrentPosition(), 1)
                    .setActions(PlaybackStateCompat.ACTION_PLAY
                            | PlaybackStateCompat.ACTION_FAST_FORWARD | PlaybackStateCompat.ACTION_REWIND
                            | PlaybackStateCompat.ACTION_PLAY_PAUSE | PlaybackStateCompat.ACTION_SKIP_TO_NEXT
                            | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS | PlaybackStateCompat.ACTION_SEEK_TO)
                    .build();
        } else {
            LogUtils.logD("\u901A\u77E5\u680F \u66F4\u65B0\u64AD\u653E\u65F6\u95F4\uFF1A" + sPlayInfo.getLastCurrentPosition());
            mPlaybackState.setState(PlayStatus.PLAYER_STATUS_PLAY == sPlayInfo.getPlayStatus() ? PlaybackStateCompat.STATE_PLAYING : PlaybackStateCompat.STATE_PAUSED, sPlayInfo.getLastCurrentPosition(), 1)
                    .build();
        }

        // Without a session the state is kept in the builder only; IllegalStateException from the
        // session is caught so an update does not stop the caller.
        if (mMediaSession != null) {
            try {
                mMediaSession.setPlaybackState(mPlaybackState.build());
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Maps title, tutor as artist, course as album and duration into session metadata; any
     * exception, including one from a missing item or session, is caught and the metadata is left
     * unchanged.
     */
    public void updateMetadata() {
        try {
            MediaMetadataCompat.Builder metaData = new MediaMetadataCompat.Builder();
            metaData.putString(MediaMetadataCompat.METADATA_KEY_TITLE, sPlayInfo.getTitle())
                    .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, sPlayInfo.getTutorName())
                    .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, sPlayInfo.getCourseName())
                    .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, sPlayInfo.getDuration());
            mMediaSession.setMetadata(metaData.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reacts only to PlayInfo pushed by PlaySubjectObservable; statuses of -2 or below are stored
     * but do not refresh the notification.
     */
    @Override
    public void update(Observable o, Object arg) {
        if (o instanceof PlaySubjectObservable && arg instanceof PlayInfo) {
            sPlayInfo = (PlayInfo) arg;
            if (sPlayInfo.getPlayStatus() <= -2) return;
            updateNotification();
        }
    }

    /**
     * Patches and re-posts the cached notification when one exists; otherwise rebuilds it, which
     * waits on the cover load.
     */
    public void updateNotification() {
        if (mNotification != null) {
            LogUtils.logD("\u901A\u77E5\u680F PlayStatus:---------" + sPlayInfo.getPlayStatus());
            if (mCustomView) {
                updateRemoteViews(mDefaultRemoteViews);
                updateRemoteViews(mBigRemoteViews);
            } else {
                // Slot 2 is the play/pause action by the add order in buildNotifyInstance, so only
                // its icon is swapped.
                mNotification.actions[2] = new Notification.Action(getPauseIcon(sPlayInfo.getPlayStatus()), "播放/暂停", getClickPending("QD_INTENT_ACTION_CLICK_PAUSE"));
                updatePlaybackState();
            }
            // Re-notifying with the same id replaces the shown notification, and setOnlyAlertOnce
            // keeps it from alerting again.
            getNotificationManager().notify(mNotificationId, mNotification);
        } else {
            showNotification();
        }
    }

    /**
     * Cancels the notification, drops the cached notification and item, and unregisters the
     * receiver; the next post registers it again.
     */
    public void cleanNotification(int notificationId) {
        getNotificationManager().cancel(notificationId);
        mNotification = null;
        sPlayInfo = null;
        if (null != mHeadsetBroadcastReceiver) {
            BaseApp.getInstance().unregisterReceiver(mHeadsetBroadcastReceiver);
            mHeadsetBroadcastReceiver = null;
        }
    }

    /**
     * Ignores the null that buildNotifyInstance returns without an item; after posting, it
     * registers the receiver and observer.
     */
    private void showNotification(Notification mNotification, int mNotificationId) {
        if (mNotification != null) {
            this.mNotification = mNotification;
            this.mNotificationId = mNotificationId;
            getNotificationManager().notify(mNotificationId, mNotification);
            addReceiverAndObservable();
        }
    }

}
