/*
 * Receives broadcasts from the push SDK and turns each push into navigation inside the app. Every
 * branch parses the push's EXTRA JSON into a MessageBean, whose openType, directoryType, pageType
 * and baseParam fields choose the target screen, web page or update prompt. A custom message shows
 * as a system notification (built by showNotification) when the app is in the background, and as a
 * dialog (showDialog) when it is in the foreground. Confirming the dialog, or tapping a
 * notification, goes through the same routing: gotoPage for pages, then gotoStudyTask for study
 * tasks. mNotificationManager is the only state, fetched lazily and reused by this receiver
 * instance.
 */
package com.zenlavex.startschool.service;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.gson.Gson;
import com.zenlavex.base.utils.SdkUtils;
import com.zenlavex.lib.helper.JsonHelper;
import com.zenlavex.lib_base.util.LogUtils;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.blwsplayer.BlwsPlayerActivity;
import com.zenlavex.startschool.entity.bean.MessageBean;
import com.zenlavex.startschool.entity.bean.UpdateBean;
import com.zenlavex.startschool.entity.pushbean.TaskTypeBean;
import com.zenlavex.startschool.storage.PMNewsSpf;
import com.zenlavex.startschool.ui.AccountLoginActivity;
import com.zenlavex.startschool.ui.AllCourseActivity;
import com.zenlavex.startschool.ui.BindPhoneActivity;
import com.zenlavex.startschool.ui.BuyCourseActivity;
import com.zenlavex.startschool.ui.BuyMemberActivity;
import com.zenlavex.startschool.ui.CourseDetailActivity;
import com.zenlavex.startschool.ui.DefaultWebViewActivity;
import com.zenlavex.startschool.ui.FreeCourseActivity;
import com.zenlavex.startschool.ui.KnowledgeActivity;
import com.zenlavex.startschool.ui.LiveCourseDetailActivity;
import com.zenlavex.startschool.ui.LoadingActivity;
import com.zenlavex.startschool.ui.MainActivity;
import com.zenlavex.startschool.ui.MyCourseActivity;
import com.zenlavex.startschool.ui.MyFeedBackActivity;
import com.zenlavex.startschool.ui.MyInviteNumActivity;
import com.zenlavex.startschool.ui.OffLineCourseActivity;
import com.zenlavex.startschool.ui.RegisterCourseActivity;
import com.zenlavex.startschool.ui.SingleLiveCourseDetailActivity;
import com.zenlavex.startschool.ui.studyclass.ClockWorkActivity;
import com.zenlavex.startschool.ui.studyclass.ExamDescriptionActivity;
import com.zenlavex.startschool.ui.studyclass.ImageOrTextTaskActivity;
import com.zenlavex.startschool.ui.studyclass.MyWorkListActivity;
import com.zenlavex.startschool.ui.studyclass.NoticeActivity;
import com.zenlavex.startschool.ui.studyclass.OfflineTaskActivity;
import com.zenlavex.startschool.ui.studyclass.StudentStudyPageActivity;
import com.zenlavex.startschool.ui.studyclass.StudyLivePlayerActivity;
import com.zenlavex.startschool.ui.studyclass.VideoTaskActivity;
import com.zenlavex.startschool.util.CustomActivityManager;
import com.zenlavex.startschool.util.CustomDialogShowMsg;
import com.zenlavex.startschool.util.CustomToastDialog;
import com.zenlavex.startschool.util.UpdateHelper;

/**
 * 自定义接收器
 */
public class PushMsgReceiver extends BroadcastReceiver {
	/**
	 * Null until showNotification first needs it; from then on this receiver instance reuses it
	 * for every notification it posts.
	 */
	NotificationManager mNotificationManager;

	/**
	 * Dispatches on the broadcast action and handles three push actions; any other action, a
	 * missing extras bundle or a null parse result does nothing. Each branch parses EXTRA into a
	 * MessageBean, replaces its title with a fixed string and sets its content to the pushed text.
	 */
	@Override
	public void onReceive(final Context context, Intent intent) {
		Bundle bundle = null;
		String action = intent.getAction();
		LogUtils.d(action);
		// Custom message branch: the pushed text is stored under the MESSAGE key.
		if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(action)) {
			bundle = intent.getExtras();
			if(bundle != null) {
				Log.d("PushMsgReceiver", "收到了自定义消息。消息内容是：" + bundle.getString("cn.jpush.android.MESSAGE"));
				String content = bundle.getString("cn.jpush.android.MESSAGE");
				String extraJson = bundle.getString("cn.jpush.android.EXTRA");
				LogUtils.d("Message content : " + content);
				LogUtils.d("Message extraJson : " + extraJson);
				// Only a non-null bean continues; its routing fields all come from this EXTRA
				// JSON, not from the message text.
				MessageBean msg = JsonHelper.parseObject(extraJson,
						MessageBean.class);
				if(msg != null) {
					// The fixed title overwrites any title carried in the JSON, so notifications
					// and dialogs always show the same heading.
					msg.setTitle("示例课堂");
					msg.setContent(content);//设置推送消息内容
					LogUtils.d(JsonHelper.toJSONString(msg));
					//判断App是否运行, 否:则运行App  是:判断是前后台推送
					if(!SdkUtils.isRunning(context, "com.zenlavex.startschool")){
						SdkUtils.runApp(context, "com.zenlavex.startschool");
					}else if(msg.getOpenType() != null) {
						//运行
						if(SdkUtils.isAppBroughtToBackground(context)) {
							//退到后台状态:in background
							showNotification(context, msg);
						}else {
							//前台状态:in foreground
							showDialog(context, msg);
						}
					}
				}		
			}
		} else if("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(action)) {
			// Notification-arrival branch: the text comes from ALERT rather than MESSAGE, and
			// while the app runs in the background this branch does nothing.
			bundle = intent.getExtras();
			if(bundle != null) {
				String content = bundle.getString("cn.jpush.android.ALERT");
				String extraJson = bundle.getString("cn.jpush.android.EXTRA");
				LogUtils.d("Message content : " + content);
				LogUtils.d("Message extraJson : " + extraJson);
				MessageBean msg = JsonHelper.parseObject(extraJson,
						MessageBean.class);
				if(msg != null) {
					msg.setTitle("示例课堂");
					msg.setContent(content);
					LogUtils.d(JsonHelper.toJSONString(msg));
					// Stricter than the custom-message branch: both openType and baseParam must be
					// present before anything happens.
					if(msg.getOpenType() != null && msg.getBaseParam() != null) {
						//判断App是否运行, 否:则运行App  是:前台时弹框
						if(!SdkUtils.isRunning(context, "com.zenlavex.startschool")){
							SdkUtils.runApp(context, "com.zenlavex.startschool");
						}else if(!SdkUtils.isAppBroughtToBackground(context)) {
							//前台状态:in foreground
							showDialog(context, msg);
						}
					}

				}
			}
		} else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(action)) {
			// Notification-tapped branch: it routes immediately, without checking whether the app
			// is in the foreground, and reads the text from MESSAGE.
			bundle = intent.getExtras();
			if(bundle != null) {
				String content = bundle.getString("cn.jpush.android.MESSAGE");
				String extraJson = bundle.getString("cn.jpush.android.EXTRA");
				LogUtils.d("Message content : " + content);
				LogUtils.d("Message extraJson : " + extraJson);
				MessageBean msg = JsonHelper.parseObject(extraJson,
						MessageBean.class);
				if(msg != null) {
					msg.setTitle("示例课堂");
					msg.setContent(content);
					if(msg.getOpenType() != null && msg.getBaseParam() != null) {
						// openType "0" routes to an in-app page, "1" to a web page, and "2" with
						// directoryType "3" to an update prompt. Any other value is ignored.
						switch (msg.getOpenType()) {
							case "0"://跳转页面
								gotoPage(context, msg);
								break;
							case "1"://跳转网页
								Intent intentUrl = new Intent(context, DefaultWebViewActivity.class);
								intentUrl.putExtra("webview_title", "");
								// Backslashes are removed so that JSON-escaped slashes such as
								// "\/" become plain "/" before the URL is loaded.
								String url = msg.getUrl().replace("\\", "");
								intentUrl.putExtra("webview_url", url);
								// NEW_TASK is required because startActivity is called with a
								// receiver's Context rather than an Activity. CLEAR_TOP brings an
								// existing instance forward by finishing the activities above it.
								intentUrl.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
								context.startActivity(intentUrl);
								break;
							case "2":
								switch (msg.getDirectoryType()) {
									case "3":
										//判断App是否运行, 否:则运行App
										if(!SdkUtils.isRunning(context, "com.zenlavex.startschool")){
											SdkUtils.runApp(context, "com.zenlavex.startschool");
										}
										UpdateBean updateBean = new UpdateBean();
										updateBean.setCurVersion(msg.getCurVersion());
										updateBean.setDownUrl(msg.getDownUrl().replace("\\", ""));
										// The boolean is turned into an int flag: forced gives 1,
										// otherwise 0.
										updateBean.setIsForceUpdate(msg.isIsForceUpdate() ? 1 : 0);
										updateBean.setTips(msg.getUpgradeContent());
										UpdateHelper.update(context, updateBean);
										break;
								}
								break;
						}
					}
				}
			}
		}
	}

	/**
	 * Opens MainActivity with no extras; gotoPage uses it for directoryType "0", pageType "1".
	 */
	private void gotoMain(Context context) {
		Intent intent = new Intent(context, MainActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/**
	 * 显示推送通知栏消息
	 * @param context
	 * @param bean
	 */
	private void showNotification(Context context, MessageBean bean) {
		// Neither argument may be null; if one is, nothing is posted.
		if(context==null||bean==null){
			return;
		}
		// When the app is not running, the page targets chosen below resolve to LoadingActivity.
		// The exceptions are web pages and the task pages that setIntent fills in.
		boolean isAppAlive = SdkUtils.isRunning(context, context.getPackageName());
		//其余类型（更新及未列出的页面）打开首页
		Intent notifyIntent = new Intent(context, isAppAlive? MainActivity.class : LoadingActivity.class);
		notifyIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
		// Only pages "25" and "26" under directory "0", pages "23" and "24" under directory "1",
		// and web links get a specific target here. Everything else opens the default.
		switch (bean.getOpenType()) {
			case "0"://跳转页面
				switch (bean.getDirectoryType()) {
					case "0":
						switch (bean.getPageType()) {
							case "25":
								notifyIntent.setClass(context, isAppAlive? NoticeActivity.class : LoadingActivity.class);
								// baseParam is passed as the course id under key_courseId, the
								// same extra gotoPage uses for these pages.
								notifyIntent.putExtra("key_courseId", bean.getBaseParam());
								notifyIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
								break;
							case "26":
								notifyIntent.setClass(context, isAppAlive? MyWorkListActivity.class : LoadingActivity.class);
								notifyIntent.putExtra("key_courseId", bean.getBaseParam());
								notifyIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
								break;
						}
						break;
					case "1":
						switch (bean.getPageType()) {
							case "23":
								// setIntent changes the class and flags on this same intent in
								// place. If extParam yields no bean or an unlisted task type, the
								// default target stays.
								setIntent(context, notifyIntent, bean);
								break;
							case "24":
								notifyIntent.setClass(context, isAppAlive? StudentStudyPageActivity.class : LoadingActivity.class);
								notifyIntent.putExtra("key_courseId", bean.getBaseParam());
								notifyIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
								break;
						}
						break;
				}
				break;
			case "1"://跳转网页
				// The web view is chosen whether or not the app is running, unlike the page
				// targets above.
				notifyIntent.setClass(context, DefaultWebViewActivity.class);
				notifyIntent.putExtra("webview_title", "");
				notifyIntent.putExtra("webview_url", bean.getUrl().replace("\\", ""));
				break;
		}
		// The manager is fetched lazily on the first notification and then cached in the field.
		if(mNotificationManager==null){
			mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		}
		// Only the low 32 bits of the current time are kept, so the id may be negative. Using it
		// as both the PendingIntent request code and the notification id keeps each notification
		// separate. Without a distinct request code, FLAG_UPDATE_CURRENT would overwrite the
		// extras of an earlier matching PendingIntent.
		int id = (int) System.currentTimeMillis();
		PendingIntent pendingIntent = PendingIntent.getActivity(context, id, notifyIntent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		NotificationCompat.Builder mbuilder = new NotificationCompat.Builder(context);
		// The title also serves as the ticker, the default sound plays, and the launcher icon is
		// the small icon.
		mbuilder.setFullScreenIntent(null, false).setDefaults(Notification.DEFAULT_SOUND).setContentTitle(bean.getTitle())
				.setContentText(bean.getContent()).setContentIntent(pendingIntent)
				.setTicker(bean.getTitle()).setSmallIcon(R.drawable.ic_launcher);
		mNotificationManager.notify(id, mbuilder.build());
	}

	/**
	 * 设置开启任务的intent
	 * @param context
	 * @param intent
	 * @param bean
	 */
	private void setIntent(Context context, Intent intent,  MessageBean bean) {
		// extParam holds JSON whose taskType picks the task screen. Every case passes baseParam as
		// taskId and uses setFlags, which replaces the caller's CLEAR_TOP with NEW_TASK alone.
		// Task type "7" and unlisted types leave the intent as it was.
		Gson gson = new Gson();
		TaskTypeBean taskTypeBean = gson.fromJson(bean.getExtParam(), TaskTypeBean.class);
		if(taskTypeBean!=null){
			switch (taskTypeBean.getTaskType()){
				case "1"://视频
					intent.setClass(context, VideoTaskActivity.class);
					intent.putExtra("taskId", bean.getBaseParam());
					intent.putExtra("taskName", "");
					intent.putExtra("isTeacher", false);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					break;
				case "2"://直播
				// Types "2", "3" and "4" all open the same live player.
				case "3":
				case "4":
					intent.setClass(context, StudyLivePlayerActivity.class);
					intent.putExtra("taskId", bean.getBaseParam());
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					break;
				case "5"://线下课
					intent.setClass(context, OfflineTaskActivity.class);
					intent.putExtra("taskId", bean.getBaseParam());
					intent.putExtra("isTeacher", false);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					break;
				case "6"://打卡
					intent.setClass(context, ClockWorkActivity.class);
					intent.putExtra("taskId", bean.getBaseParam());
					intent.putExtra("isTeacher", false);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					break;
				// The exam screen gets an empty titleName, just as the video case above gets an
				// empty taskName.
				case "8"://考试
					intent.setClass(context, ExamDescriptionActivity.class);
					intent.putExtra("taskId", bean.getBaseParam());
					intent.putExtra("titleName", "");
					intent.putExtra("isTeacher", false);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					break;
				case "9"://作业
					intent.setClass(context, ImageOrTextTaskActivity.class);
					intent.putExtra("taskId", bean.getBaseParam());
					intent.putExtra("isTeacher", false);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					break;
			}
		}
	}

	/**
	 * A dialog needs the top Activity tracked by CustomActivityManager; if there is none, the
	 * message is silently dropped. Cancel only dismisses the dialog, while confirm routes the bean
	 * through goToActivity.
	 */
	private void showDialog(final Context context, final MessageBean bean) {
		Activity topActivity = CustomActivityManager.getInstance().getTopActivity();
		if(topActivity!=null){
			CustomDialogShowMsg.showTitleMsg(context, topActivity, "", bean.getContent(),
					"取消", "看看", new CustomDialogShowMsg.CallBackDialog() {
				@Override
				public void onCancel(Dialog dialog) {
					dialog.dismiss();
				}

				@Override
				public void onConfirm(Dialog dialog) {
					// context and bean are captured as final so the callback can use them after
					// onReceive has returned.
					goToActivity(context, bean);
				}
			});
		}
	}

	/**
	 * 跳转到对应的页面
	 * @param bean
	 */
	private void goToActivity(Context context, MessageBean bean) {
		// Uses the same openType routing as the notification-tapped branch of onReceive; the
		// dialog's confirm button calls it.
		switch (bean.getOpenType()) {
			case "0"://跳转页面
				gotoPage(context, bean);
				break;
			case "1"://跳转网页
				Intent intent = new Intent(context, DefaultWebViewActivity.class);
				intent.putExtra("webview_title", "");
				String url = bean.getUrl().replace("\\", "");
				intent.putExtra("webview_url", url);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
				break;
			case "2":
				switch (bean.getDirectoryType()) {
					case "3":
						//判断App是否运行, 否:则运行App
						if(!SdkUtils.isRunning(context, "com.zenlavex.startschool")) {
							SdkUtils.runApp(context, "com.zenlavex.startschool");
						}
						UpdateBean updateBean = new UpdateBean();
						updateBean.setCurVersion(bean.getCurVersion());
						updateBean.setDownUrl(bean.getDownUrl().replace("\\", ""));
						// Forced gives 1 here, otherwise 2.
						updateBean.setIsForceUpdate(bean.isIsForceUpdate() ? 1 : 2);
						updateBean.setTips(bean.getUpgradeContent());
						UpdateHelper.update(context, updateBean);
						break;
				}
				break;
		}
	}

	/**
	 * 根据pagetype类型跳转到不同的页面
	 * @param context
	 * @param msg
	 */
	private void gotoPage(Context context, MessageBean msg) {
		// Two-level dispatch: directoryType "0" or "1" first, then pageType. Unmatched values at
		// either level start no activity.
		switch (msg.getDirectoryType()) {
			case "0":
				switch (msg.getPageType()) {
					case "1":
						gotoMain(context);
						break;
					case "2":
						Intent intentxy = new Intent(context, MainActivity.class);
						// Under directoryType "0", pageTypes that open MainActivity differ only in
						// key_pageindex: "2" gives 1, "13" and "14" give 2 (with liveIndex 0 or
						// 1), and "15" gives 3.
						intentxy.putExtra("key_pageindex", 1);
						intentxy.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(intentxy);
						break;
					case "12"://进入全部课程
						// For pageType "12", baseParam is a course-type code mapped to a fixed
						// key_coursepos1. The mapping is: "-1" to 0, "14" to 1, "19" to 2, "20" to
						// 3, "41" to 4, "45" to 5, "56" to 6, "58" to 7, "60" to 8, "54" to 9, "6"
						// to 10, "4" to 11. key_coursepos2 is always -1. Code "0" opens the
						// free-course screen instead, and any other code opens nothing.
						Intent intent17 = new Intent(context, AllCourseActivity.class);
						// key_coursetype_param1 is set before the switch, so it carries baseParam
						// even in cases that go on to start a different activity.
						intent17.putExtra("key_coursetype_param1", msg.getBaseParam());
						switch (msg.getBaseParam()){
							case "-1":
								intent17.putExtra("key_coursetype", msg.getBaseParam());
								intent17.putExtra("key_coursepos1", 0);
								intent17.putExtra("key_coursepos2", -1);
								intent17.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
								context.startActivity(intent17);
								break;
							case "14":
								intent17.putExtra("key_coursetype", msg.getBaseParam());
								intent17.putExtra("key_coursepos1", 1);
								intent17.putExtra("key_coursepos2", -1);
								intent17.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
								context.startActivity(intent17);
								break;
							case "19":
								intent17.putExtra("key_coursetype", msg.getBaseParam());
								intent17.putExtra("key_coursepos1", 2);
								intent17.putExtra("key_coursepos2", -1);
								intent17.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
								context.startActivity(intent17);
								break;
							case "20":
								intent17.putExtra("key_coursetype", msg.getBaseParam());
								intent17.putExtra("key_coursepos1", 3);
								intent17.putExtra("key_coursepos2", -1);
								intent17.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
								context.startActivity(intent17);
								break;
							case "41":
								intent17.putExtra("key_coursetype", msg.getBaseParam());
								intent17.putExtra("key_coursepos1", 4);
								intent17.putExtra("key_coursepos2", -1);
								intent17.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
								context.startActivity(intent17);
								break;
							case "45":
								intent17.putExtra("key_coursetype", msg.getBaseParam());
								intent17.putExtra("key_coursepos1", 5);
								intent17.putExtra("key_coursepos2", -1);
								intent17.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
								context.startActivity(intent17);
								break;
							case "56":
								intent17.putExtra("key_coursetype", msg.getBaseParam());
								intent17.putExtra("key_coursepos1", 6);
								intent17.putExtra("key_coursepos2", -1);
								intent17.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
								context.startActivity(intent17);
								break;
							case "58":
								intent17.putExtra("key_coursetype", msg.getBaseParam());
								intent17.putExtra("key_coursepos1", 7);
								intent17.putExtra("key_coursepos2", -1);
								intent17.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
								context.startActivity(intent17);
								break;
							case "60":
								intent17.putExtra("key_coursetype", msg.getBaseParam());
								intent17.putExtra("key_coursepos1", 8);
								intent17.putExtra("key_coursepos2", -1);
								intent17.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
								context.startActivity(intent17);
								break;
							case "54":
								intent17.putExtra("key_coursetype", msg.getBaseParam());
								intent17.putExtra("key_coursepos1", 9);
								intent17.putExtra("key_coursepos2", -1);
								intent17.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
								context.startActivity(intent17);
								break;
							// Codes "6" and "4" are the only ones that also send
							// key_coursetype_param2 as "-1".
							case "6":
								intent17.putExtra("key_coursetype", msg.getBaseParam());
								intent17.putExtra("key_coursetype_param2", "-1");
								intent17.putExtra("key_coursepos1", 10);
								intent17.putExtra("key_coursepos2", -1);
								intent17.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
								context.startActivity(intent17);
								break;
							case "4":
								intent17.putExtra("key_coursetype", msg.getBaseParam());
								intent17.putExtra("key_coursetype_param2", "-1");
								intent17.putExtra("key_coursepos1", 11);
								intent17.putExtra("key_coursepos2", -1);
								intent17.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
								context.startActivity(intent17);
								break;
							case "0"://进入免费课程
								Intent intent18 = new Intent(context, FreeCourseActivity.class);
								intent18.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
								context.startActivity(intent18);
								break;
						}
						break;
					case "9":
						// pageType "9" opens the registration screen at key_pageindex 0, and "11"
						// opens it at index 1.
						Intent intent9 = new Intent(context, RegisterCourseActivity.class);
						intent9.putExtra("key_pageindex", 0);
						intent9.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(intent9);
						break;
					case "11":
						Intent intent11 = new Intent(context, RegisterCourseActivity.class);
						intent11.putExtra("key_pageindex", 1);
						intent11.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(intent11);
						break;
					case "13":
						Intent intent13 = new Intent(context, MainActivity.class);
						intent13.putExtra("key_pageindex", 2);
						intent13.putExtra("liveIndex", 0);
						intent13.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(intent13);
						break;
					case "14":
						Intent intent14 = new Intent(context, MainActivity.class);
						intent14.putExtra("key_pageindex", 2);
						intent14.putExtra("liveIndex", 1);
						intent14.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(intent14);
						break;
					case "15":
						Intent intentbq = new Intent(context, MainActivity.class);
						intentbq.putExtra("key_pageindex", 3);
						intentbq.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(intentbq);
						break;
					case "25"://直接进入通知
						Intent intent81 = new Intent(context, NoticeActivity.class);
						intent81.putExtra("key_courseId", msg.getBaseParam());
						intent81.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(intent81);
						break;
					case "26"://直接进入作业列表
						Intent intent82 = new Intent(context, MyWorkListActivity.class);
						intent82.putExtra("key_courseId", msg.getBaseParam());
						intent82.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(intent82);
						break;
				}
				break;
			case "1":
				switch (msg.getPageType()) {
					case "4"://根据ID直接进入课程购买界面
						// The purchase screen gets key_frompage 1 for pageType "4", which also
						// passes courseType. pageType "5" gives 0 and "21" gives 2.
						Intent intent2 = new Intent(context, BuyCourseActivity.class);
						intent2.putExtra("key_courseId", msg.getBaseParam());
						intent2.putExtra("key_coursetype", msg.getCourseType());
						intent2.putExtra("key_frompage", 1);
						intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(intent2);
						break;
					case "5":
						Intent intent21 = new Intent(context, BuyCourseActivity.class);
						intent21.putExtra("key_courseId", msg.getBaseParam());
						intent21.putExtra("key_frompage", 0);
						intent21.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(intent21);
						break;
					case "21":
						Intent intent22 = new Intent(context, BuyCourseActivity.class);
						intent22.putExtra("key_courseId", msg.getBaseParam());
						intent22.putExtra("key_frompage", 2);
						intent22.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(intent22);
						break;
					case "6"://播放页
						// pageTypes "6" and "7" build identical player intents.
						Intent intentPlay6 = new Intent(context, BlwsPlayerActivity.class);
						intentPlay6.putExtra("key_courseId", msg.getBaseParam());
						intentPlay6.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(intentPlay6);
						break;
					case "7"://播放页
						Intent intentPlay7 = new Intent(context, BlwsPlayerActivity.class);
						intentPlay7.putExtra("key_courseId", msg.getBaseParam());
						intentPlay7.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(intentPlay7);
						break;
					case "8":
						Intent intent1 = new Intent(context, CourseDetailActivity.class);
						intent1.putExtra("key_courseId", msg.getBaseParam());
						intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(intent1);
						break;
					case "20":
						Intent intent991 = new Intent(context, KnowledgeActivity.class);
						intent991.putExtra("key_courseId", msg.getBaseParam());
						intent991.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(intent991);
						break;
					case "10"://直接进入线下课
						Intent intent16 = new Intent(context, OffLineCourseActivity.class);
						// baseParam becomes key_imgpos: "1" gives 0, "2" gives 1, "3" gives 3 and
						// "4" gives 2. Any other value leaves key_imgpos unset, but the screen
						// still opens.
						switch (msg.getBaseParam()){
							case "1":
								intent16.putExtra("key_imgpos", 0);
								break;
							case "2":
								intent16.putExtra("key_imgpos", 1);
								break;
							case "3":
								intent16.putExtra("key_imgpos", 3);
								break;
							case "4":
								intent16.putExtra("key_imgpos", 2);
								break;
						}
						intent16.putExtra("from", "offline");
						intent16.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(intent16);
						break;
					case "2"://购买vip
						// The login-gated pages below open their target only when PMNewsSpf
						// reports a logged-in user. Otherwise they open the login screen with a
						// distinct key_frompage: "2" gives 0, "3" gives 1, "16" gives 2, "17"
						// gives 3, "18" gives 4 and "19" gives 5.
						if(PMNewsSpf.getInstance().isUserLogin()){
							Intent intent3 = new Intent(context, BuyMemberActivity.class);
							// Purchase and renewal open the same screen, told apart by
							// key_boolean_renewal: false here, true for pageType "3".
							intent3.putExtra("key_boolean_renewal", false);
							intent3.putExtra("key_frompage", 1);
							intent3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
							context.startActivity(intent3);
						}else {
							Intent intent4 = new Intent(context, AccountLoginActivity.class);
							intent4.putExtra("key_frompage", 0);
							intent4.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
							context.startActivity(intent4);
						}
						break;
					case "3"://vip续费
						if(PMNewsSpf.getInstance().isUserLogin()){
							Intent intent6 = new Intent(context, BuyMemberActivity.class);
							intent6.putExtra("key_frompage", 1);
							intent6.putExtra("key_boolean_renewal", true);
							intent6.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
							context.startActivity(intent6);
						}else {
							Intent intent7 = new Intent(context, AccountLoginActivity.class);
							intent7.putExtra("key_frompage", 1);
							intent7.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
							context.startActivity(intent7);
						}
						break;
					case "16"://直接进入我的课程
						if(PMNewsSpf.getInstance().isUserLogin()){
							Intent intent8 = new Intent(context, MyCourseActivity.class);
							intent8.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
							context.startActivity(intent8);
						}else {
							Intent intent9 = new Intent(context, AccountLoginActivity.class);
							intent9.putExtra("key_frompage", 2);
							intent9.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
							context.startActivity(intent9);
						}
						break;
					case "17"://直接进入邀请码
						if(PMNewsSpf.getInstance().isUserLogin()){
							Intent intent10 = new Intent(context, MyInviteNumActivity.class);
							intent10.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
							context.startActivity(intent10);
						}else {
							Intent intent11 = new Intent(context, AccountLoginActivity.class);
							intent11.putExtra("key_frompage", 3);
							intent11.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
							context.startActivity(intent11);
						}
						break;
					case "18"://直接进入我的反馈
						if(PMNewsSpf.getInstance().isUserLogin()){
							Intent intent12 = new Intent(context, MyFeedBackActivity.class);
							intent12.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
							context.startActivity(intent12);
						}else {
							Intent intent13 = new Intent(context, AccountLoginActivity.class);
							intent13.putExtra("key_frompage", 4);
							intent13.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
							context.startActivity(intent13);
						}
						break;
					case "19"://直接进入绑定手机号
						if(PMNewsSpf.getInstance().isUserLogin()){
							Intent intent14 = new Intent(context, BindPhoneActivity.class);
							intent14.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
							context.startActivity(intent14);
						}else {
							Intent intent15 = new Intent(context, AccountLoginActivity.class);
							intent15.putExtra("key_frompage", 5);
							intent15.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
							context.startActivity(intent15);
						}
						break;
					case "22"://直播详情
						// liveCourseType "0" opens the single-course detail and "1" the series
						// detail. Both pass the id under "courseId" rather than key_courseId.
						switch (msg.getLiveCourseType()) {
							case "0":
								Intent intentSingle = new Intent(context, SingleLiveCourseDetailActivity.class);
								intentSingle.putExtra("courseId", msg.getBaseParam());
								intentSingle.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
								context.startActivity(intentSingle);
								break;
							case "1":
								Intent intentSeries = new Intent(context, LiveCourseDetailActivity.class);
								intentSeries.putExtra("courseId", msg.getBaseParam());
								intentSeries.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
								context.startActivity(intentSeries);
								break;
						}
						break;
					case "23"://开启对应的学习任务
						// Study tasks start through each activity's own showPage helper instead of
						// an intent built here, so the flags are whatever those helpers set.
						gotoStudyTask(context, msg.getExtParam(), msg.getBaseParam());
						break;
					case "24"://直接进入课程学习界面
						Intent intent90 = new Intent(context, StudentStudyPageActivity.class);
						intent90.putExtra("key_courseId", msg.getBaseParam());
						intent90.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(intent90);
						break;
				}
				break;
		}
	}

	/**
	 * 通知点击跳转到学习任务详情界面
	 * @param mContext
	 * @param extParam
	 * @param baseParam
	 */
	private void gotoStudyTask(Context mContext, String extParam, String baseParam) {
		// Parses extParam into a TaskTypeBean and opens the screen for its task type, always as a
		// student (isTeacher false). Type "7" shows a toast from a string resource instead of
		// opening a screen. A null bean or an unlisted type does nothing.
		Gson gson = new Gson();
		TaskTypeBean taskTypeBean = gson.fromJson(extParam, TaskTypeBean.class);
		if(taskTypeBean!=null){
			switch (taskTypeBean.getTaskType()){
				case "1"://视频
					VideoTaskActivity.showPage(mContext, baseParam, "", false);
					break;
				case "2"://直播
				// Types "2", "3" and "4" share the live player, matching setIntent.
				case "3":
				case "4":
					StudyLivePlayerActivity.showPage(mContext, baseParam);
					break;
				case "5"://线下课
					OfflineTaskActivity.showPage(mContext, baseParam, false);
					break;
				case "6"://打卡
					ClockWorkActivity.showPage(mContext, baseParam, false);
					break;
				case "7"://pc
					CustomToastDialog.showCustomToastDialogSigh(mContext.getString(R.string.support_pc_look_data), mContext);
					break;
				case "8"://考试
					ExamDescriptionActivity.showPage(mContext, baseParam, "", false);
					break;
				case "9"://作业
					ImageOrTextTaskActivity.showPage(mContext, baseParam, false);
					break;
				default:
					break;
			}
		}
	}
}
