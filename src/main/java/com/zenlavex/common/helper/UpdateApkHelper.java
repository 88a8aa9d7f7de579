/*
 * Turns download progress into a status notification through one app-wide instance. Callers pass a
 * Bundle with a notification id, a progress percent and an APK file path. updateNotification
 * allows at most one update per 150 ms, except at 100. It ignores repeated progress values and
 * rebuilds the RemoteViews layout when the id changes. The first update that gets through builds a
 * tap intent that opens the APK for install and creates the NotificationHelper; later updates only
 * swap in the refreshed layout and resend under the given id.
 */
package com.zenlavex.common.helper;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.RemoteViews;

import androidx.core.content.FileProvider;

import com.zenlavex.common.R;
import com.zenlavex.lib_base.util.FileIOUtils;
import com.zenlavex.lib_base.util.LogUtils;
import com.zenlavex.lib_base.util.TimeUtils;

import java.io.File;

public class UpdateApkHelper {
    private NotificationHelper mNotificationHelper;
    private static UpdateApkHelper sUpdateApkHelper;
    /**
     * Wall-clock time of the last call that got past the throttle in updateNotification.
     */
    private long mPreUpdateTime;
    /**
     * Bundle keys that updateNotification reads; callers must store the id, percent and APK path
     * under these names.
     */
    public static String KEY_NOTIFY_ID = "notify_id";
    public static String KEY_PROGRESS = "mProgress";
    public static String KEY_APK_FILE = "apk_file";
    private Context mContext;
    private RemoteViews mRemoteView;
    private int mNotificationId;
    /**
     * Starts at -1 so the first progress value, even 0, counts as a change and is shown.
     */
    private int mProgress = -1;
    
    private UpdateApkHelper(Context context) {
        // Only the application context is kept, since the singleton outlives whichever caller
        // created it.
        mContext = context.getApplicationContext();
    }
    
    /**
     * Only the first caller's context is used; contexts passed on later calls are ignored.
     */
    public static UpdateApkHelper getInstance(Context context) {
        if (sUpdateApkHelper == null) {
            synchronized (NotificationHelper.class) {
                if (sUpdateApkHelper == null) {
                    sUpdateApkHelper = new UpdateApkHelper(context);
                }
            }
        }
        return sUpdateApkHelper;
    }
    
    public void updateNotification(Bundle bundle) {
        // A missing id or progress key reads as 0.
        final int notifyId = bundle.getInt(KEY_NOTIFY_ID, 0);
        final int progress = bundle.getInt(KEY_PROGRESS, 0);
        
        // Throttle updates to one every 150 ms, except for the final one
        final long time = System.currentTimeMillis();
        // Example: last update at 1000 ms, a call at 1100 ms with 40 returns early, while one at
        // 1100 ms with 100 still goes through.
        if (progress != 100 && time - mPreUpdateTime < 150) {
            return;
        } else {
            // The timestamp moves even when the progress below turns out unchanged.
            mPreUpdateTime = System.currentTimeMillis();
        }
        // A repeated value is skipped, so sending 100 twice posts only one completion
        // notification.
        if (progress != mProgress) {
            mProgress = progress;
            LogUtils.logD("-->　updateNotification（）: " + notifyId + ", " + mProgress);
            // A new notification id gets a fresh layout, so a different download does not reuse
            // the previous one's views.
            if (mRemoteView == null || notifyId != mNotificationId) {
                mRemoteView = new RemoteViews(mContext.getPackageName(), R.layout.layout_notification_download_apk_state);
                mNotificationId = notifyId;
            }
            // Below 100 the title shows the percent being downloaded; at 100 or above it reads as
            // download complete, tap to install.
            if (mProgress < 100) {
                mRemoteView.setTextViewText(R.id.remote_dl_title_tv, "下载中" + mProgress + "%");
            } else {
                mRemoteView.setTextViewText(R.id.remote_dl_title_tv, "下载完成，点击安装");
            }
            mRemoteView.setTextViewText(R.id.remote_dl_date_tv, TimeUtils.getDateToString(System.currentTimeMillis(), "M月dd日 HH:mm"));
            // Sets the progress bar by naming its setter, since RemoteViews applies the call by
            // method name in the notification's process.
            mRemoteView.setInt(R.id.remote_dl_progress, "setProgress", mProgress);
            
            // Runs once per instance, so the tap intent keeps the APK path and request code from
            // the first bundle that gets here.
            if (mNotificationHelper == null) {
                final Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Intent.ACTION_VIEW);
                final int sdkVersion = Build.VERSION.SDK_INT;
                Uri data;
                if (sdkVersion >= 24) {
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    data = FileProvider.getUriForFile(mContext,
                            "com.zenlavex.startschool.fileprovider",
                            new File(bundle.getString(UpdateApkHelper.KEY_APK_FILE, "")));
                } else {
                    data = Uri.fromFile(new File(bundle.getString(UpdateApkHelper.KEY_APK_FILE, "")));
                }
                intent.setDataAndType(data, "application/vnd.android.package-archive");
                // From Android 12 a PendingIntent must state its mutability, so IMMUTABLE is
                // chosen there.
                final int flag = sdkVersion >= Build.VERSION_CODES.S
                        ? PendingIntent.FLAG_IMMUTABLE
                        : PendingIntent.FLAG_UPDATE_CURRENT;
                // The notification id doubles as the request code, keeping intents for different
                // ids apart.
                PendingIntent mPendingIntent = PendingIntent.getActivity(mContext, notifyId, intent, flag);
                mNotificationHelper = new NotificationHelper(mContext);
                mNotificationHelper.setChannel(NotificationHelper.CHANNEL_ID[1])
                        .setContentIntent(mPendingIntent)
                        .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                        .setOngoing(false)
                        .setContent(mRemoteView)
                        .sendNotification(notifyId, mContext.getPackageName(), "");
            } else {
                // Later updates only replace the content view; channel, sound and tap intent stay
                // as first set.
                mNotificationHelper.setContent(mRemoteView)
                        .sendNotification(notifyId, mContext.getPackageName(), "");
            }
        }
    }
}
