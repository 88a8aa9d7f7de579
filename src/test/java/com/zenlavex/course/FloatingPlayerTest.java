/*
 * Plays lesson 1.1 of course 101 as xueyuan2, leaves the course page and follows the playback
 * through the shared FloatPlayManager player. Another page is then opened to find the lesson in
 * the mini-player and among posted notifications by their title. A media pause key is broadcast
 * straight to QDMediaButtonReceiver, and a tap on the mini-player is expected to start course 101
 * again marked as coming from the floating player.
 */
package com.zenlavex.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import com.zenlavex.common.helper.mediaplayer.FloatPlayManager;
import com.zenlavex.common.helper.mediaplayer.receiver.QDMediaButtonReceiver;
import com.zenlavex.testing.AppRoutes;
import com.zenlavex.testing.Login;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * C11: leaving a lesson while it plays keeps it in the floating mini-player and the notification;
 * the headset's pause key pauses it; a tap on the mini-player goes back to the course.
 */
@RunWith(RobolectricTestRunner.class)
public class FloatingPlayerTest {

    @Test
    public void lessonGoesOnInTheMiniPlayer() {
        Login.as("xueyuan2", "123456");
        Activity course = Screens.open("/Course/SpecialCourse", "courseId", 101);
        Screens.tap(course, "1.1 产品经理是做什么的");
        // Two seconds of playback time so playing has begun before the page is left.
        Screens.advance(2);
        course.findViewById(R.id.itv_back).performClick();
        // Still playing after back: leaving the page doesn't stop the shared player.
        assertTrue(FloatPlayManager.getInstance().getMediaPlayer().isPlaying());

        Activity list = Screens.open("/Course/FreeCourseList");
        Screens.waitFor(list, "1.1 产品经理是做什么的");
        // Looks for any posted notification whose title is the lesson name.
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue("the lesson in the notification", shadowOf(notifications).getAllNotifications().stream()
                .anyMatch(n -> "1.1 产品经理是做什么的".equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)))));

        Intent pause = new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PAUSE));
        // The component makes the broadcast explicit, so it reaches this receiver directly; only
        // the key's down event is sent.
        RuntimeEnvironment.getApplication().sendBroadcast(pause.setComponent(new ComponentName(list, QDMediaButtonReceiver.class)));
        // Lets the broadcast and its effects run before the check.
        Screens.settle();
        assertFalse(FloatPlayManager.getInstance().getMediaPlayer().isPlaying());

        list.findViewById(R.id.cly_float_player_bg).performClick();
        // The intent the tap started, checked for course id and origin.
        Intent back = AppRoutes.nextIntent();
        assertEquals(101, back.getIntExtra("courseId", 0));
        assertEquals("fromFloatingPlayer", back.getStringExtra("from"));
    }
}
