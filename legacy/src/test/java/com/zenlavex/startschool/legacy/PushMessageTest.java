package com.zenlavex.startschool.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.zenlavex.base.utils.SomeUtils;
import com.zenlavex.startschool.ui.DefaultWebViewActivity;
import com.zenlavex.startschool.ui.MainActivity;
import com.zenlavex.startschool.ui.studyclass.MyWorkListActivity;
import com.zenlavex.startschool.ui.studyclass.NoticeActivity;
import com.zenlavex.testing.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

/**
 * L31, the push message receiver, sent the broadcasts the push service sends: a message with the
 * app in the foreground asks in a dialog and opens its page; in the background it is a notification
 * that opens the page; an opened notification with a link opens the web page; a message without
 * its data shows nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {
    private static final String NOTICE = "{\"openType\":\"0\",\"directoryType\":\"0\",\"pageType\":\"25\",\"baseParam\":\"104\"}";

    @Test
    public void messageShownAndOpened() {
        Screens.launch();
        MainActivity main = Screens.startNext();
        Screens.forgetStarted();
        Context app = RuntimeEnvironment.getApplication();

        // foreground: a dialog with the message; "看看" opens the class notices
        push("MESSAGE_RECEIVED", "cn.jpush.android.MESSAGE", "班级发布了新公告", NOTICE);
        Dialog ask = Screens.dialog();
        assertNotNull(ask);
        assertTrue(Screens.texts(ask.getWindow().getDecorView()).containsAll(List.of("班级发布了新公告", "取消", "看看")));
        Screens.withText(ask.getWindow().getDecorView(), "看看").performClick();
        Intent opened = Screens.nextIntent();
        assertEquals(NoticeActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("104", opened.getStringExtra("key_courseId"));
        ask.dismiss();

        // wrong input: a notification without its page shows nothing
        int shown = ShadowDialog.getShownDialogs().size();
        push("NOTIFICATION_RECEIVED", "cn.jpush.android.ALERT", "无数据", "{}");
        assertEquals(shown, ShadowDialog.getShownDialogs().size());

        // background: a notification whose tap opens the works page
        inBackground();
        push("MESSAGE_RECEIVED", "cn.jpush.android.MESSAGE", "作业有了新点评",
                "{\"openType\":\"0\",\"directoryType\":\"0\",\"pageType\":\"26\",\"baseParam\":\"104\"}");
        Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals("作业有了新点评", shadowOf(n).getContentText().toString());
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(MyWorkListActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("104", tap.getStringExtra("key_courseId"));

        // an opened notification with a link: the web page
        push("NOTIFICATION_OPENED", "cn.jpush.android.MESSAGE", "活动",
                "{\"openType\":\"1\",\"baseParam\":\"0\",\"url\":\"http:\\\\/\\\\/127.0.0.1\\\\/web\\\\/legacy\\\\/act.html\"}");
        Intent web = Screens.nextIntent();
        assertEquals(DefaultWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1/web/legacy/act.html", web.getStringExtra("webview_url"));
    }

    @Test
    public void messageWithoutItsPageInTheBackgroundShowsNothing() {
        Context app = RuntimeEnvironment.getApplication();
        inBackground();
        push("MESSAGE_RECEIVED", "cn.jpush.android.MESSAGE", "开学季", "{\"baseParam\":\"104\"}");
        assertTrue(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().isEmpty());
    }

    /** In the background a link's notification opens its web page, an update's the main screen. */
    @Test
    public void linkAndUpdateMessagesInTheBackgroundOpenAPage() {
        Context app = RuntimeEnvironment.getApplication();
        inBackground();
        push("MESSAGE_RECEIVED", "cn.jpush.android.MESSAGE", "活动",
                "{\"openType\":\"1\",\"baseParam\":\"0\",\"url\":\"http:\\\\/\\\\/127.0.0.1\\\\/web\\\\/legacy\\\\/act.html\"}");
        push("MESSAGE_RECEIVED", "cn.jpush.android.MESSAGE", "新版本", "{\"openType\":\"2\",\"directoryType\":\"3\",\"baseParam\":\"0\"}");
        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(2, shown.size());
        for (Notification n : shown) {
            Intent tap = shadowOf(n.contentIntent).getSavedIntent();
            boolean link = "活动".equals(shadowOf(n).getContentText().toString());
            assertNotNull("a page to open", tap.getComponent());
            assertEquals((link ? DefaultWebViewActivity.class : MainActivity.class).getName(), tap.getComponent().getClassName());
            if (link) assertEquals("http://127.0.0.1/web/legacy/act.html", tap.getStringExtra("webview_url"));
        }
    }

    /** A downloaded update is handed to the installer as a content uri it may read. */
    @Test
    public void updateIsInstalledThroughTheFileProvider() throws Exception {
        File apk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "update.apk");
        assertTrue(apk.createNewFile());
        SomeUtils.installApp(RuntimeEnvironment.getApplication(), apk);
        Intent install = Screens.nextIntent();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content", install.getData().getScheme());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    /** Puts the app's process in the background, where a push becomes a notification. */
    private static void inBackground() {
        Context app = RuntimeEnvironment.getApplication();
        ActivityManager.RunningAppProcessInfo p = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 1, null);
        p.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(List.of(p));
    }

    /** The broadcast the push service sends for this action (cn.jpush.android.intent.*). */
    private static void push(String action, String textKey, String text, String extra) {
        Intent i = new Intent("cn.jpush.android.intent." + action);
        i.addCategory("com.zenlavex.startschool");
        i.setPackage("com.zenlavex.startschool");
        i.putExtra(textKey, text);
        i.putExtra("cn.jpush.android.EXTRA", extra);
        RuntimeEnvironment.getApplication().sendBroadcast(i);
        Screens.idle();
    }
}
