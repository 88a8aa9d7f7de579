/*
 * Checks for a newer app version, then downloads and installs it. A lazily created singleton keeps
 * the application context and the per-check options. Given an UpdateBean, the server version is
 * compared with AppRuntime.ver_name; when it is newer and has a download URL, a MyDownloadRunnable
 * thread fetches the APK. Download callbacks post messages to a static Handler, which redraws a
 * progress notification through updateNotification or hands the finished file to
 * SomeUtils.installApp. The notification objects, the last progress shown and the last refresh
 * time are static fields shared by all downloads.
 */
package com.zenlavex.startschool.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.zenlavex.base.AppRuntime;
import com.zenlavex.base.AppUiManager;
import com.zenlavex.base.entity.ApiEntity;
import com.zenlavex.base.net.HttpFileHelper;
import com.zenlavex.base.net.OnFileDownloadListener;
import com.zenlavex.base.ui.BaseActivity;
import com.zenlavex.base.utils.EncryptUtils;
import com.zenlavex.base.utils.SomeUtils;
import com.zenlavex.lib_base.util.LogUtils;
import com.zenlavex.lib_base.util.VersionUtils;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.entity.bean.UpdateBean;
import com.zenlavex.startschool.ui.base.AppBaseActivity;

import java.io.File;

/**
 * 类说明：全局检测应用版本
 *
 */
public final class UpdateHelper {

	/**
	 * Message codes for mHandler: a progress Bundle to draw, or a finished APK File to install.
	 */
	private static final int ACTION_UPDATE_NOTIFY = 1;
	private static final int ACTION_INSTALL_APK = 2;

	/**
	 * Keys of the Bundle that onProgress builds and updateNotification reads.
	 */
	private static final String KEY_NOTIFY_ID = "notify_id";
	private static final String KEY_PROGRESS = "progress";
	private static final String KEY_APK_FILE = "apk_file";

	private static UpdateHelper mInstance = null;
	/**
	 * Holds the application context set by the constructor, so it outlives any activity; the
	 * download runnable and the handler both use it.
	 */
	private static Context mContext = null;
	private static RemoteViews mRemoteView = null;
	private static NotificationManager mNotificationManger = null;
	private static Notification mNotification = null;

	/**
	 * Id of the notification currently built; a report with a different id, from another download
	 * URL, rebuilds the notification.
	 */
	private static int mNotificationId;
	/**
	 * Time in milliseconds of the last refresh that passed the rate limit.
	 */
	private static long preUpdateTime;
	/**
	 * Runs both message kinds on the looper this Handler was bound to when created, so download
	 * callbacks never touch the notification or start the install themselves.
	 */
	private static Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case ACTION_UPDATE_NOTIFY:
				updateNotification((Bundle) msg.obj);
				break;

			case ACTION_INSTALL_APK:
				SomeUtils.installApp(mContext, (File) msg.obj);
				break;
			}
		}
	};

	private boolean isNotice; // 是否提示用户
	private boolean isChecking; // 是否正在检测版本
	private OnUpdateCallback mCallback; // 版本检测成功后回调
	/**
	 * Last progress drawn; starting at -1 lets the first 0% update through.
	 */
	private static int progress = -1;

	/**
	 * 全局检测应用版本
	 */
	public static void update(Context context, boolean isShowLoading) {
		update(context, isShowLoading, null);
	}

	/**
	 * 全局检测应用版本，检测成功后回调
	 */
	public static void update(Context context, boolean isShowLoading,
			OnUpdateCallback callback) {
		// Only the first call creates the instance, so later contexts are ignored; each call
		// replaces the notice flag and callback.
		if (mInstance == null)
			mInstance = new UpdateHelper(context);

		mInstance.updateConfig(isShowLoading, callback);
		mInstance.start();
	}

	private UpdateHelper(Context context) {
		mContext = context.getApplicationContext();
	}

	/**
	 * 配置参数
	 */
	private void updateConfig(boolean isShowLoading, OnUpdateCallback callback) {
		isNotice = isShowLoading;
		mCallback = callback;
	}

	/**
	 * 启动任务
	 */
	private void start() {
		// With notice on and no current activity, returns before marking the check as running.
		if (isNotice) {
			BaseActivity activity = AppUiManager.getInstance()
					.currentActivity();
			if (activity == null)
				return;

			// The loading dialog appears only on AppBaseActivity screens; other activities get
			// none.
			if (activity instanceof AppBaseActivity) {
				((AppBaseActivity) activity)
						.showLoadingDialog("版本检测中，请稍候...");
			}
		}

		if (!isChecking) {
			isChecking = true;

		}
	}

	/**
	 * Does nothing if there is no current activity or it is finishing; the current activity must
	 * be an AppBaseActivity or the cast throws ClassCastException.
	 */
	public static void update(Context context, final UpdateBean updateBean) {
		final AppBaseActivity currActivity = (AppBaseActivity) AppUiManager
				.getInstance().currentActivity();
		if (currActivity == null || currActivity.isFinishing())
			return;

		// These stripped strings only feed the log line; the decision below compares the raw
		// version strings through VersionUtils.
		String onlineVer = updateBean.getCurVersion().replace(".", "")
				.replace("v", "").replace("V", "");
		String currVer = AppRuntime.ver_name.replace(".", "");
		LogUtils.d(String.format("onlineVersion : %s, localAppVersion : %s",
				onlineVer, currVer));
		if (mInstance == null)
			mInstance = new UpdateHelper(context);

		// Downloads at once, with no dialog, only when the server version is higher and a URL is
		// present.
		if (VersionUtils.compareVersion(updateBean.getCurVersion(), AppRuntime.ver_name) > 0
				&& !TextUtils.isEmpty(updateBean.getDownUrl())) {
			currActivity.showToast("更新包下载中...");
			String downUrl = updateBean.getDownUrl();
			new Thread(new MyDownloadRunnable(downUrl)).start();
		}
	}

	/**
	 * 版本信息检测结果处理
	 */
	private void handleUpdateResult(ApiEntity<UpdateBean> entity) {
		final AppBaseActivity currActivity = (AppBaseActivity) AppUiManager
				.getInstance().currentActivity();
		if (currActivity == null || currActivity.isFinishing())
			return;

		// 关闭进度转圈
		if (isNotice)
			currActivity.closeLoadingDialog();

		final UpdateBean result = entity.getResult();
		if (entity.isOk()) {
			// A success with no result or no version counts as already up to date, and the
			// callback is then not invoked.
			if (result == null || TextUtils.isEmpty(result.getCurVersion())) {

				if (isNotice)
					currActivity.showToast("当前已是最新版本");
				return;
			}

			// The callback fires on every successful check that carries a version, whether or not
			// that version is newer.
			if (mCallback != null)
				mCallback.updateCallback();

			String onlineVer = result.getCurVersion().replace(".", "");
			String currVer = AppRuntime.ver_name.replace(".", "");
			LogUtils.d(String.format(
					"onlineVersion : %s, localAppVersion : %s", onlineVer,
					currVer));

			if (VersionUtils.compareVersion(result.getCurVersion(), AppRuntime.ver_name) > 0) {
				if (TextUtils.isEmpty(result.getDownUrl())) {
					if (isNotice)
						currActivity.showToast("下载地址为空，请稍候再试");
				} else {
					AlertDialog.Builder builder = new AlertDialog.Builder(
							currActivity);
					builder.setTitle("更新提示")
							.setMessage(result.getTips())
							.setPositiveButton("马上更新",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int which) {
											dialog.dismiss();
											currActivity.showToast("更新包下载中...");
											new Thread(
													new MyDownloadRunnable(
															result.getDownUrl()))
													.start();
										}
									});

					// A forced update gets only the positive button.
					if (!result.isForceUpdate()) {
						builder.setNegativeButton("下次在说",
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog, int which) {
										dialog.dismiss();
									}
								});
					}

					builder.show();

				}
			} else {
				if (isNotice)
					currActivity.showToast("当前已是最新版本");
			}
		} else {
			if (isNotice)
				currActivity.showToast("版本检测失败，请稍候再试");
		}
	}

	/**
	 * 下载安装包
	 */
	static class MyDownloadRunnable implements Runnable {
		private String mApkUrl;

		public MyDownloadRunnable(String apkUrl) {
			mApkUrl = apkUrl;
		}

		public void run() {
			LogUtils.d("apk url : " + mApkUrl);

			// The file name and notification id both come from the MD5 of the URL, so repeat
			// downloads of one URL reuse the same file name and notification.
			final String apkName = "wshipm_"
					+ EncryptUtils.md5(mApkUrl) + ".apk.tmp";

			final int notifiyId = EncryptUtils.md5(mApkUrl).hashCode();

			HttpFileHelper.download(mContext, mApkUrl, apkName,
					new OnFileDownloadListener() {

						private String filePath = "";

						@Override
						public void onStart(File file) {
							// 设置新文件名，去掉.tmp后缀
							filePath = file.getAbsolutePath();
							// The recorded path is the final name without ".tmp"; onSuccess
							// renames the finished download to it and onProgress passes it on for
							// the install intent.
							filePath = filePath.replace(".tmp", "");

							LogUtils.d("start download : " + filePath);
						}

						@Override
						public void onFailure(Exception e) {
							NotificationManager manger = (NotificationManager) mContext
									.getSystemService(Context.NOTIFICATION_SERVICE);
							// Cancels every notification this app shows, not only the download
							// one.
							manger.cancelAll();
						}

						@Override
						public void onSuccess(File file) {
							LogUtils.d("--> onSuccess()");

							File apkFile = new File(filePath);
							// The renamed file, not the temporary one, is what the handler
							// installs.
							file.renameTo(apkFile);

							Message msg = mHandler
									.obtainMessage(ACTION_INSTALL_APK);
							msg.obj = apkFile;
							mHandler.sendMessage(msg);
						}

						@Override
						public void onProgress(long curr, long total) {
							Message msg = mHandler
									.obtainMessage(ACTION_UPDATE_NOTIFY);
							Bundle data = new Bundle();
							// Percent from bytes: 512 of 2048 gives 25; multiplying before
							// dividing keeps the fraction from truncating to 0.
							int progress = (int) (100 * curr / total);
							data.putInt(KEY_PROGRESS, progress);
							data.putInt(KEY_NOTIFY_ID, notifiyId);
							data.putString(KEY_APK_FILE, filePath);
							msg.obj = data;
							mHandler.sendMessage(msg);
						}

					});
		}
	}

	private static void updateNotification(Bundle data) {
		int tempNotifyId = data.getInt(KEY_NOTIFY_ID, 0);
		int tempProgress = data.getInt(KEY_PROGRESS, 0);

		// 限制刷新频率，进度100%时总是刷新
		long now = System.currentTimeMillis();
		// Drops updates less than 150 ms apart unless at 100%: after one shown at 1000 ms, one at
		// 1100 ms is dropped and one at 1200 ms is shown.
		if (tempProgress != 100 && now - preUpdateTime < 150)
			return;

		// The time is stored before the same-progress check, so a repeated value still restarts
		// the 150 ms window.
		preUpdateTime = now;

		if (tempProgress == progress)
			return;

		progress = tempProgress;
		LogUtils.d("-->　updateNotification（）: " + tempNotifyId + ", " + progress);

		// Builds the notification on first use or when a download with another id reports; later
		// calls only change the RemoteViews and post it again.
		if (mNotification == null || tempNotifyId != mNotificationId) {
			// 初始化通知条
			mNotificationManger = (NotificationManager) mContext
					.getSystemService(Context.NOTIFICATION_SERVICE);
			mRemoteView = new RemoteViews(mContext.getPackageName(),
					R.layout.remote_apk_download);

			mNotification = new NotificationCompat.Builder(mContext)
					.setFullScreenIntent(null, false).setContent(mRemoteView)
					.setDefaults(NotificationCompat.DEFAULT_LIGHTS)
					.setSmallIcon(R.drawable.ic_launcher).build();
			mNotification.icon = R.drawable.ic_launcher;
			// Assigning FLAG_NO_CLEAR replaces all other flags and keeps the user from clearing
			// the notification.
			mNotification.flags = Notification.FLAG_NO_CLEAR;

			mNotificationId = tempNotifyId;
		}

		// 更新title
		if (progress < 100) {
			mRemoteView.setTextViewText(R.id.remote_dl_title_tv, "下载中"
					+ progress + "%");
		} else {
			// At 100% a tap on the notification opens the package installer for the APK path
			// carried in the Bundle.
			mRemoteView.setTextViewText(R.id.remote_dl_title_tv, "下载完成，点击安装");

			Intent notifyIntent = new Intent(Intent.ACTION_VIEW);
			// From Android 7.0 on a file uri may not leave the app: the installer gets the
			// FileProvider's content uri and the right to read it.
			notifyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
			notifyIntent.setAction(Intent.ACTION_VIEW);
			File apkFile = new File(data.getString(KEY_APK_FILE, ""));
			// getUriForFile needs a FileProvider declared with the authority packageName +
			// ".fileprovider" that covers the APK's directory; older releases get a plain file
			// uri.
			notifyIntent.setDataAndType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
					? FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", apkFile)
					: Uri.fromFile(apkFile),
					"application/vnd.android.package-archive");
			// The request code is the notify id, and FLAG_UPDATE_CURRENT updates the extras of an
			// existing PendingIntent with the same id.
			PendingIntent pendIntent = PendingIntent.getActivity(mContext,
					tempNotifyId, notifyIntent,
					PendingIntent.FLAG_UPDATE_CURRENT);

			mNotification.contentIntent = pendIntent;
		}

		// 更新时间和进度
		mRemoteView.setTextViewText(R.id.remote_dl_date_tv,
				SomeUtils.getDateString("M月dd日 HH:mm"));
		// RemoteViews calls setProgress on the progress bar by name, passing the 0–100 value.
		mRemoteView.setInt(R.id.remote_dl_progress, "setProgress", progress);

		// Posting again under the same id updates the notification in place.
		mNotificationManger.notify(mNotificationId, mNotification);
	}

	/**
	 * 版本检测回调
	 */
	public interface OnUpdateCallback {
		/**
		 * Called by the check-result handling after a successful response that carries a version,
		 * before any dialog is shown.
		 */
		public void updateCallback();
	}
}
