/*
 * Drives live course 103 through its route. Before sign-up a room tap only shows a sign-up toast.
 * After the reservation tap, the same past room starts the live SDK's cloud-class activity in
 * replay mode. The reminder is then set against the Calendar provider declared here, once calendar
 * permissions are granted. A second test collapses the app bar and checks that the course name
 * shows white in the toolbar and coloured in the body. SkillCourseTest reuses that check.
 */
package com.zenlavex.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.CalendarContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;

import com.easefun.polyv.livecloudclass.scenes.PLVLCCloudClassActivity;
import com.zenlavex.testing.AppRoutes;
import com.zenlavex.testing.Login;
import com.zenlavex.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;


/**
 * C7: a live course: rooms need sign-up; a signed-up user enters the replay of a past room (the
 * main screen below the course opens the live SDK's room) and sets a reminder for the next one.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveCourseTest {

    /** The device's calendar: one account; events and reminders are stored. */
    public static class Calendar extends ContentProvider {
        /**
         * Returning true reports the provider as created, so Robolectric can register it under the
         * calendar authority.
         */
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Every query answers with one row whose _ID is 1, whatever the URI, projection or
            // selection. A lookup of calendars therefore finds exactly one account.
            MatrixCursor calendars = new MatrixCursor(new String[]{CalendarContract.Calendars._ID});
            calendars.addRow(new Object[]{1});
            return calendars;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Each insert, whether an event or a reminder, returns the given URI with id 1
            // appended: for example, an events URI comes back as that URI plus "/1".
            return ContentUris.withAppendedId(uri, 1);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Deletes and updates report zero rows affected.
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
        AppRoutes.start("/App/Main");
        Activity page = Screens.open("/Course/LiveCourse", "courseId", 103);
        // Before sign-up, the room tap must only produce the sign-up toast, and the toast text is
        // shown if the assertion fails.
        Screens.tap(page, "第1讲 增长模型");
        assertTrue(Ui.toast(), Ui.toast().contains("请先报名课程"));

        // The reservation tap signs the user up, so the same room tap now opens a room.
        Screens.tap(page, "预约直播");
        Screens.tap(page, "第1讲 增长模型");
        Intent room = AppRoutes.nextIntent();
        assertEquals(PLVLCCloudClassActivity.class.getName(), room.getComponent().getClassName());
        // The default of true makes a missing extra fail the check, so only an explicit false
        // (replay) passes.
        assertFalse("the replay, not the live room", room.getBooleanExtra(PLVLCCloudClassActivity.EXTRA_IS_LIVE, true));

        // Permissions and the provider must be in place before the reminder tap, because the
        // reminder reaches the calendar through CalendarContract.AUTHORITY.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        Robolectric.setupContentProvider(Calendar.class, CalendarContract.AUTHORITY);
        Screens.tap(page, "提醒我");
        assertTrue(Ui.toast(), Ui.toast().contains("直播提醒已设置"));
    }

    @Test
    public void courseNameShowsInTheToolbarOnceScrolledAndInTheBody() {
        Login.as("xueyuan1", "123456");
        Activity page = Screens.open("/Course/LiveCourse", "courseId", 103);
        Screens.waitFor(page, "用户增长直播课");
        assertNameInToolbarAndBody(page, "用户增长直播课");
    }

    /** Scrolls the page up as a finger does: the name turns white in the toolbar, and the body still shows it. */
    static void assertNameInToolbarAndBody(Activity page, String name) {
        ((AppBarLayout) page.findViewById(R.id.appbar)).setExpanded(false, false);
        // Collapsing without animation posts layout and colour work, which must run before colours
        // are read.
        Screens.settle();
        View toolbar = page.findViewById(R.id.toolbar);
        boolean inToolbar = false, inBody = false;
        // Each visible TextView whose whole text equals the name is sorted as a toolbar copy or a
        // body copy.
        for (TextView t : shown(page.getWindow().getDecorView(), name, new ArrayList<>())) {
            boolean ofToolbar = false;
            // Walks up the parents while they are Views, and marks the text as in the toolbar if
            // the toolbar is the text view itself or an ancestor.
            for (View v = t; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) ofToolbar |= v == toolbar;
            // A toolbar copy counts only when white. A body copy counts only when its colour is
            // neither fully transparent nor white, so an invisible or white body title does not
            // pass.
            if (ofToolbar) inToolbar |= t.getCurrentTextColor() == Color.WHITE;
            else inBody |= Color.alpha(t.getCurrentTextColor()) > 0 && t.getCurrentTextColor() != Color.WHITE;
        }
        assertTrue("the name is not in the toolbar", inToolbar);
        assertTrue("the name is not in the page's body", inBody);
    }

    /**
     * Depth-first search that skips any subtree whose root is INVISIBLE or GONE, and adds each
     * TextView whose text equals the given text exactly. contentEquals compares styled text by its
     * characters. It returns the list that was passed in, now filled.
     */
    private static List<TextView> shown(View v, String text, List<TextView> out) {
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) out.add((TextView) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) shown(((ViewGroup) v).getChildAt(i), text, out);
        return out;
    }
}
