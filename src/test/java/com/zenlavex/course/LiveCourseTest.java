package com.zenlavex.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CalendarContract;

import androidx.fragment.app.FragmentActivity;

import com.easefun.polyv.livecloudclass.scenes.PLVLCCloudClassActivity;
import com.zenlavex.common.event.JumpTorlevoClassEvent;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.startschool.helper.JumpTorlevoClassHelper;
import com.zenlavex.testing.Login;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

/**
 * C7: a live course: rooms need sign-up; a signed-up user enters the replay of a past room (the
 * room event, handled as the main screen does, opens the live SDK's room) and sets a reminder for
 * the next one.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveCourseTest {

    /** The device's calendar: one account; events and reminders are stored. */
    public static class Calendar extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor calendars = new MatrixCursor(new String[]{CalendarContract.Calendars._ID});
            calendars.addRow(new Object[]{1});
            return calendars;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return ContentUris.withAppendedId(uri, 1);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void signUpThenReplayAndReminder() {
        Login.as("xueyuan3", "123456");
        Activity page = Screens.open("/Course/LiveCourse", "courseId", 103);
        Screens.tap(page, "第1讲 增长模型");
        assertTrue(Screens.toast(), Screens.toast().contains("请先报名课程"));

        Screens.tap(page, "预约直播");
        AtomicReference<JumpTorlevoClassEvent> room = new AtomicReference<>();
        RxBus.getInstance().toObservable((FragmentActivity) page, JumpTorlevoClassEvent.class).subscribe(room::set).isDisposed();
        Screens.tap(page, "第1讲 增长模型");
        assertNotNull("no room event", room.get());
        assertTrue(room.get().isLivePlayback());
        JumpTorlevoClassHelper.checkToken(page, room.get());
        assertEquals(PLVLCCloudClassActivity.class.getName(), Screens.nextIntent().getComponent().getClassName());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        Robolectric.setupContentProvider(Calendar.class, CalendarContract.AUTHORITY);
        Screens.tap(page, "提醒我");
        assertTrue(Screens.toast(), Screens.toast().contains("直播提醒已设置"));
    }
}
