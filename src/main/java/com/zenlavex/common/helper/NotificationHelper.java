/*
 * Builds and posts system notifications from one shared instance. On construction it registers
 * three channels on API 26+, and the fluent setters fill instance fields. getNotification or
 * sendNotification then turn those fields into a Notification, through either the platform channel
 * builder (API 26+) or the compat builder, and OR in any extra flags. On the channel path the
 * chosen channel's sound, vibration and light settings are rewritten from mDefaults and
 * re-registered before the builder is returned. Static helpers check whether notifications are
 * allowed and open system settings pages. Setter values are never reset, so they carry over to
 * every later notification built by the same instance.
 */
package com.zenlavex.common.helper;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.zenlavex.common.R;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 通知
 */

public class NotificationHelper extends ContextWrapper {
    /**
     * Created lazily by getInstance; volatile so the double-checked lock there publishes a fully
     * constructed instance to other threads.
     */
    private static volatile NotificationHelper sNotificationHelper;
    /**
     * Filled on first use by getNotificationManager; read it through that method, not directly.
     */
    private NotificationManager mNotificationManager;

    /**
     * Starts as the first entry of CHANNEL_ID and is changed with setChannel. Both builders and
     * the channel lookup in getChannelNotification use it.
     */
    public String mChannelId = "default";

    private RemoteViews remoteViews;
    private PendingIntent intent;
    private long[] mPattern;
    private Uri mSound;
    /**
     * Sound mode: -1 silences the notification, and on the channel path also turns vibration and
     * lights off. 0 leaves the compat builder untouched but enables sound, vibration and lights on
     * the channel path. Any other value is treated as Notification.DEFAULT_* flags.
     */
    private int mDefaults;
    private boolean mVibrateEnable;
    private boolean ongoing = true;
    private int priority = 3;
    private boolean onlyAlertOnce = true;
    private String ticker = "";
    /**
     * 0 means unset: the builders call setWhen only for a non-zero value, so the notification
     * otherwise keeps the builder's own timestamp.
     */
    private long when = 0;
    /**
     * Extra Notification.flags bits ORed into the built notification; null or empty adds nothing.
     */
    private int[] flags;

    /**
     * CHANNEL_ID and CHANNEL_NAME are paired by index in initNotificationChannel, so they must
     * keep the same length and order.
     */
    public static final String[] CHANNEL_ID = {"default", "update", "audio"};

    private static final String[] CHANNEL_NAME = {"默认", "更新", "音频"};

    /**
     * Registers the channels at once, so any id from CHANNEL_ID is usable as soon as the
     * constructor returns.
     */
    public NotificationHelper(Context context) {
        super(context);
        initNotificationChannel();
    }

    /**
     * Only the first caller's context is wrapped; contexts passed on later calls are ignored.
     */
    public static NotificationHelper getInstance(Context context) {
        if (sNotificationHelper == null) {
            synchronized (NotificationHelper.class) {
                if (sNotificationHelper == null) {
                    sNotificationHelper = new NotificationHelper(context);
                }
            }
        }
        return sNotificationHelper;
    }

    /**
     * Pre-O builder. Each optional field is applied only when set: the custom content view when
     * non-null, the tap intent when non-null, the ticker when non-empty and the time when
     * non-zero. Auto-cancel is always on, so tapping removes the notification.
     */
    private NotificationCompat.Builder getNotificationCompat(String title, String content) {
        NotificationCompat.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //Android O上对Notification进行了修改，如果设置的targetSDKVersion>=26建议使用此种方式创建通知栏
            builder = new NotificationCompat.Builder(getApplicationContext(), mChannelId);

        } else {
            builder = new NotificationCompat.Builder(getApplicationContext(), mChannelId);
            builder.setPriority(Notification.PRIORITY_DEFAULT);

        }
        builder.setContentTitle(title);
        builder.setContentText(content);
        //小图标
        builder.setSmallIcon(R.drawable.ic_logo);
        //大图标
        builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_logo));
        // Applied after the version branch, so on pre-O this value replaces the PRIORITY_DEFAULT
        // set above.
        builder.setPriority(priority);
        builder.setOnlyAlertOnce(onlyAlertOnce);
        builder.setOngoing(ongoing);
        if (remoteViews != null) {
            builder.setContent(remoteViews);
        }
        if (intent != null) {
            builder.setContentIntent(intent);
        }
        if (ticker != null && ticker.length() > 0) {
            builder.setTicker(ticker);
        }
        if (when != 0) {
            builder.setWhen(when);
        }
        // Example: setDefaults(-1) gives no sound and a one-entry vibration pattern of 0 ms.
        // setDefaults(Notification.DEFAULT_SOUND) sets the defaults flag and additionally sets the
        // Uri passed to setSound, if there is one.
        if (mDefaults == -1) {
            builder.setSound(null);
            builder.setVibrate(new long[]{0});
        } else if (mDefaults != 0) { //设置默认铃声类型
            builder.setDefaults(mDefaults);
            if (mSound != null) {
                builder.setSound(mSound);
            }
        }
        builder.setAutoCancel(true);
        return builder;
    }

    //判断渠道是否被用户手动关闭
    private void checkChannel(String id) {
        // On O+, if the user has set this channel to IMPORTANCE_NONE, opens that channel's
        // settings page and shows a toast asking them to turn it on. Below O it does nothing.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            int importance;
            NotificationChannel channel = getNotificationManager().getNotificationChannel(id);
            importance = channel.getImportance();
            if (importance == NotificationManager.IMPORTANCE_NONE) {

                Intent intent = new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, this.getPackageName());
                intent.putExtra(Settings.EXTRA_CHANNEL_ID, channel.getId());
                startActivity(intent);

                Toast.makeText(this, "请手动将通知打开", Toast.LENGTH_SHORT).show();

            }
        }
    }


    /**
     * Fetches the system service once and reuses it afterwards.
     */
    private NotificationManager getNotificationManager() {
        if (mNotificationManager == null) {
            mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return mNotificationManager;
    }


    /**
     * Puts both sets of extras on one intent, so either settings screen finds the package. The
     * activity receives the result under request code 101. Any exception while starting it falls
     * back to the general settings screen.
     */
    public static void gotoNotificationSetting(Activity activity) {
        ApplicationInfo appInfo = activity.getApplicationInfo();
        String pkg = activity.getApplicationContext().getPackageName();
        int uid = appInfo.uid;
        try {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            //这种方案适用于 API 26, 即8.0（含8.0）以上可以用
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, pkg);
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, uid);
            //这种方案适用于 API21——25，即 5.0——7.1 之间的版本可以使用
            intent.putExtra("app_package", pkg);
            intent.putExtra("app_uid", uid);

            activity.startActivityForResult(intent, 101);
        } catch (Exception e) {
            //出现异常则跳转到系统设置界面
            activity.startActivityForResult(new Intent(android.provider.Settings.ACTION_SETTINGS), 101);
        }
    }

    /**
     * On O+, an app-wide importance of IMPORTANCE_NONE returns false at once. Otherwise, and on
     * every version below O, the answer comes from AppOpsManager.checkOpNoThrow for
     * OP_POST_NOTIFICATION, reached by reflection. Returns true only for MODE_ALLOWED; any
     * reflection failure returns false.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static boolean isNotificationEnabled(Context context) {
        //8.0手机以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager mNotificationManager = ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
            if (mNotificationManager.getImportance() == NotificationManager.IMPORTANCE_NONE)
                return false;
        }
        String CHECK_OP_NO_THROW = "checkOpNoThrow";
        String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";

        AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;

        Class appOpsClass = null;
        try {
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod(CHECK_OP_NO_THROW, Integer.TYPE, Integer.TYPE,
                    String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION);

            // The field is static, so the argument to get is ignored. The value read is the op
            // code passed to checkOpNoThrow together with this app's uid and package.
            int value = (Integer) opPostNotificationValue.get(Integer.class);
            return ((Integer) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);


        } catch (ClassNotFoundException | NoSuchMethodException | NoSuchFieldException
                | InvocationTargetException | IllegalAccessException e) {
            e.printStackTrace();
            return false;
        }


    }


    /**
     * API 26+ builder. Besides building, it edits the current channel's alert settings from
     * mDefaults, mSound and mPattern and re-registers the channel, so calling it changes the
     * channel even if the builder is discarded. If the channel id is not registered, the channel
     * step is skipped and only the builder is returned.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public Notification.Builder getChannelNotification(String title, String content) {
        Notification.Builder builder = new Notification.Builder(getApplicationContext(), mChannelId)
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(R.drawable.ic_logo)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_logo))
                .setOngoing(ongoing)
                .setOnlyAlertOnce(onlyAlertOnce)
                .setAutoCancel(true);

        if (remoteViews != null) {
            builder.setCustomContentView(remoteViews);
        }
        if (intent != null) {
            builder.setContentIntent(intent);
        }
        if (ticker != null && ticker.length() > 0) {
            builder.setTicker(ticker);
        }
        if (when != 0) {
            builder.setWhen(when);
        }
        NotificationChannel channel = getNotificationManager().getNotificationChannel(mChannelId);
        if (channel != null) {
            if (mDefaults == -1) {
                channel.setSound(null, null);
                channel.enableVibration(false);
                channel.enableLights(false);
            } else if (mDefaults > 0) {
                // Only an exact single flag picks a case. Example: DEFAULT_VIBRATE (2) enables
                // vibration only, while DEFAULT_LIGHTS | DEFAULT_VIBRATE (6) matches no case and
                // falls to default, which sets the sound.
                switch (mDefaults) {
                    case Notification.DEFAULT_LIGHTS:
                        channel.enableLights(true);
                        break;
                    case Notification.DEFAULT_VIBRATE:
                        channel.enableVibration(true);
                        break;
                    case Notification.DEFAULT_SOUND:
                    default:
                        // Without a custom Uri the system default notification sound is used.
                        channel.setSound(mSound == null ? Settings.System.DEFAULT_NOTIFICATION_URI : mSound, Notification.AUDIO_ATTRIBUTES_DEFAULT);
                        break;
                }
            } else {
                // Reached for 0 and for negatives other than -1: vibration, lights and sound are
                // all enabled.
                channel.enableVibration(true);
                channel.enableLights(true);
                channel.setSound(mSound == null ? Settings.System.DEFAULT_NOTIFICATION_URI : mSound, Notification.AUDIO_ATTRIBUTES_DEFAULT);

            }
            // Applied on every call, after the channel was first created with VISIBILITY_PUBLIC in
            // createNotificationChannel.
            channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            if (mPattern != null) {
                channel.setVibrationPattern(mPattern);
            }
            // Hands the edited channel object back to the manager.
            getNotificationManager().createNotificationChannel(channel);
        }
        return builder;
    }

    /**
     * Builds without posting: picks the builder by API level, then ORs in each extra flag.
     * Example: setFlags(Notification.FLAG_NO_CLEAR) keeps the notification when the user clears
     * all.
     */
    public Notification getNotification(String title, String content) {

        Notification notification = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? getChannelNotification(title, content).build() : getNotificationCompat(title, content).build();

        if (flags != null && flags.length > 0) {
            for (int flag : flags) {
                notification.flags |= flag;
            }
        }
        return notification;
    }

    //创建通知渠道
    public void initNotificationChannel() {
        // Channels exist only from API 26, so below that nothing is registered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            for (int i = 0; i < CHANNEL_ID.length; i++) {
                createNotificationChannel(CHANNEL_ID[i], CHANNEL_NAME[i]);
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    private void createNotificationChannel(String channelId, String channelName) {
        int importance = NotificationManager.IMPORTANCE_DEFAULT;
        //创建NotificationChannel
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        //渠道是否绕过免打扰模式
        channel.canBypassDnd();
        //设置绕过免打扰模式
        channel.setBypassDnd(true);
        //设置在锁屏界面上显示这条通知
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        channel.setLightColor(Color.GREEN);
        //是否显示角标
        channel.canShowBadge();
        channel.enableLights(true);
        channel.getAudioAttributes();
        channel.getGroup();
        channel.shouldShowLights();
        getNotificationManager().createNotificationChannel(channel);
    }

    /**
     * Posts a notification built elsewhere, for example by getNotification, under the given id; a
     * later post with the same id replaces it.
     */
    public void notify(int id, Notification notification) {
        if (getNotificationManager() != null) {
            getNotificationManager().notify(id, notification);
        }
    }

    /**
     * Builds and posts in one step. Only the pre-O path also uses the content intent as a
     * full-screen intent. Flags are ORed exactly as in getNotification.
     */
    public void sendNotification(int id, String title, String content) {
        Notification notification = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? getChannelNotification(title, content).build() : getNotificationCompat(title, content)
                .setFullScreenIntent(intent, true)
                .build();
        if (flags != null && flags.length > 0) {
            for (int flag : flags) {
                notification.flags |= flag;
            }
        }
        getNotificationManager().notify(id, notification);
    }

    /**
     * Setters store into fields and return this for chaining. The values stay on the shared
     * instance for every later build until changed.
     */
    public NotificationHelper setChannel(String channelId) {
        mChannelId = channelId;
        return this;
    }

    public NotificationHelper setContent(RemoteViews remoteViews) {
        this.remoteViews = remoteViews;
        return this;
    }

    public NotificationHelper setContentIntent(PendingIntent intent) {
        this.intent = intent;
        return this;
    }

    /**
     * See mDefaults for how -1, 0 and other values are handled on each path.
     */
    public NotificationHelper setDefaults(int defaults) {
        this.mDefaults = defaults;
        return this;
    }

    /**
     * The varargs array is stored as given and ORed in at build time.
     */
    public NotificationHelper setFlags(int... flags) {
        this.flags = flags;
        return this;
    }

    public NotificationHelper setOngoing(boolean ongoing) {
        this.ongoing = ongoing;
        return this;
    }

    public NotificationHelper setOnlyAlertOnce(boolean onlyAlertOnce) {
        this.onlyAlertOnce = onlyAlertOnce;
        return this;
    }

    public NotificationHelper setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public NotificationHelper setSound(Uri sound) {
        this.mSound = sound;
        return this;
    }

    public NotificationHelper setTicker(String ticker) {
        this.ticker = ticker;
        return this;
    }

    public NotificationHelper setVibrate(long[] pattern) {
        this.mPattern = pattern;
        return this;
    }

    public NotificationHelper setVibrateEnable(boolean vibrateEnable) {
        this.mVibrateEnable = vibrateEnable;
        return this;
    }

    public NotificationHelper setWhen(long when) {
        this.when = when;
        return this;
    }

    /**
     * A null or empty id opens the app details page; otherwise the settings page for that one
     * channel opens.
     */
    public void startNotificationSetting(String channelId) {
        if (TextUtils.isEmpty(channelId)) {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);

        } else {
            Intent intent = new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, this.getPackageName());
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, channelId);
            startActivity(intent);
        }
    }
}
