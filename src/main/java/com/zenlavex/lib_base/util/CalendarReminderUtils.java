/*
 * Inserts events with an alert reminder into the device calendar provider, creating a local
 * calendar account when none is found, and opens a calendar app at a given time. addCalendarEvent
 * gets a calendar id from checkAndAddCalendarAccount, inserts the event row, then inserts a
 * reminder row keyed on the new event id. addReminder writes through the provider on API 24 and
 * above, and otherwise hands the fields to the calendar app's insert screen. The open methods fall
 * back to a fixed vendor content URI when no activity handles the standard intent.
 */
package com.zenlavex.lib_base.util;

import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import java.util.TimeZone;

public class CalendarReminderUtils {
    /**
     * Provider table URIs for the calendar lookup, event insert and delete, and reminder insert;
     * EVENT_URI is also the data of the insert-screen intent.
     */
    private static Uri CALENDAR_URI = CalendarContract.Calendars.CONTENT_URI;
    public static Uri EVENT_URI = CalendarContract.Events.CONTENT_URI;
    private static Uri REMINDER_URI = CalendarContract.Reminders.CONTENT_URI;
    private static final String TAG = "CalendarReminderUtils";

    /**
     * Creates an owner-level, visible, synced local calendar in the device's default time zone and
     * returns its row id, or -1 when the insert returns null.
     */
    private static long addCalendarAccount(Context context) {
        TimeZone timeZone = TimeZone.getDefault();
        ContentValues value = new ContentValues();
        value.put(CalendarContract.Calendars.NAME, "示例日历");
        value.put(CalendarContract.Calendars.ACCOUNT_NAME, "示例日历");
        value.put(CalendarContract.Calendars.ACCOUNT_TYPE, "calendar.example");
        value.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, "示例日历");
        value.put(CalendarContract.Calendars.VISIBLE, 1);
        value.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE);
        value.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        value.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        value.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.getID());
        value.put(CalendarContract.Calendars.OWNER_ACCOUNT, "示例日历");
        value.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);
        // Creating a calendar row requires a sync-adapter URI whose account name and type match
        // the values being inserted.
        Uri calendarUri = CALENDAR_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, "示例日历")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, "calendar.example")
                .build();
        Uri result = context.getContentResolver().insert(calendarUri, value);
        return result == null ? -1 : ContentUris.parseId(result);
    }

    /**
     * Convenience overload that inserts with no description and no location.
     */
    public static String addCalendarEvent(Context context, String title, long begin, long end, float minutes) {
        return addCalendarEvent(context, title, null, begin, end, minutes, null);
    }

    /**
     * desc and eventLocation are only used on the pre-N path; the direct insert drops them.
     */
    public static void addReminder(Context context, String title, long begin, long end, float minutes, String desc, String eventLocation) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            addCalendarEvent(context, title, begin, end, minutes);
        } else {
            goCalendarAddReminder(context, title, begin, end, desc, eventLocation);
        }
    }

    /**
     * After a successful insert this re-queries instead of returning addId, so the result is
     * whatever row the lookup now finds first, or -1 if it still finds none.
     */
    private static int checkAndAddCalendarAccount(Context context) {
        int oldId = checkCalendarAccount(context);
        if (oldId >= 0) {
            return oldId;
        } else {
            long addId = addCalendarAccount(context);
            if (addId >= 0) {
                return checkCalendarAccount(context);
            } else {
                return -1;
            }
        }
    }

    /**
     * Reads every calendar with no selection and returns the _ID of the first row, not a specific
     * account; a null cursor, an empty result or any exception gives -1, and the cursor is closed
     * in finally.
     */
    private static int checkCalendarAccount(Context context) {
        Cursor cursor = context.getContentResolver().query(CALENDAR_URI, null, null, null, null);
        if (cursor == null) {
            if (cursor != null) {
                cursor.close();
            }
            return -1;
        }
        try {
            int count = cursor.getCount();
            Log.d(TAG, "日历账户数：" + count);
            if (count > 0) {
                cursor.moveToFirst();
                return cursor.getInt(cursor.getColumnIndex(CalendarContract.Calendars._ID));
            } else {
                return -1;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        } finally {
            cursor.close();
        }
    }

    /**
     * Scans every event row and deletes each one whose title equals the given title exactly; a
     * null context returns at once.
     */
    public static void deleteCalendarEvent(Context context, String title) {
        if (context == null) {
            return;
        }
        Cursor eventCursor = context.getContentResolver().query(EVENT_URI, null, null, null, null);
        if (eventCursor != null) {
            try {
                int count = eventCursor.getCount();
                if (count > 0) {
                    eventCursor.moveToFirst();
                    while (!eventCursor.isAfterLast()) {
                        String eventTitle = eventCursor.getString(eventCursor.getColumnIndex("title"));
                        // A null or empty title matches nothing, so the scan deletes no rows.
                        if (!TextUtils.isEmpty(title) && title.equals(eventTitle)) {
                            // Calendars._ID is the shared BaseColumns "_id" column, so this reads
                            // the event row's own id.
                            int id = eventCursor.getInt(eventCursor.getColumnIndex(CalendarContract.Calendars._ID));
                            Uri deleteUri = ContentUris.withAppendedId(EVENT_URI, id);
                            int rows = context.getContentResolver().delete(deleteUri, null, null);
                            if (rows == -1) {
                                return;
                            }
                        }
                        eventCursor.moveToNext();
                    }
                }
            } finally {
                eventCursor.close();
            }
        } else {
            if (eventCursor != null) {
                eventCursor.close();
            }
        }
    }

    /**
     * Opens the calendar app's prefilled insert screen, so nothing is saved until the user
     * confirms; NEW_TASK lets a non-activity context start it, and ActivityNotFoundException is
     * not caught here.
     */
    public static void goCalendarAddReminder(Context context, String title, long begin, long end, String desc, String eventLocation) {
        Intent intent = new Intent(Intent.ACTION_INSERT)
                .setData(EVENT_URI)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, begin)
                .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, end)
                .putExtra(CalendarContract.Events.TITLE, title)
                .putExtra(CalendarContract.Events.EVENT_LOCATION, eventLocation)
                .putExtra(CalendarContract.Events.DESCRIPTION, desc)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Views the calendar with a "time/epoch" type; if no activity handles it, the vendor URI is
     * tried.
     */
    public static void openCalendar(Context context) {
        if (context == null) {
            return;
        }
        try {
            Intent launchIntent = new Intent(Intent.ACTION_VIEW)
                    .addCategory(Intent.CATEGORY_DEFAULT)
                    .setDataAndType(CALENDAR_URI, "time/epoch")
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(launchIntent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            // Time 0 makes the fallback open the bare time path with no id appended.
            openOPPOCalendarOrDate(context, 0);
        }
    }

    public static void openCalendarOrDate(Context context, long time) {
        if (context == null) {
            return;
        }
        try {
            Uri.Builder uriBuilder = CalendarContract.CONTENT_URI.buildUpon();
            uriBuilder.appendPath("time");
            ContentUris.appendId(uriBuilder, time);
            context.startActivity(new Intent(Intent.ACTION_VIEW).setData(uriBuilder.build()));
        } catch (ActivityNotFoundException activityNotFoundException) {
            activityNotFoundException.printStackTrace();
            openOPPOCalendarOrDate(context, time);
        }
    }

    /**
     * Last-resort launcher on a fixed vendor authority; a failure here is only logged.
     */
    public static void openOPPOCalendarOrDate(Context context, long time) {
        if (context == null) {
            return;
        }
        try {
            Uri.Builder uriBuilder = Uri.parse("content://com.coloros.calendar").buildUpon();
            uriBuilder.appendPath("time");
            // A time of zero or less opens the time path without a millisecond id.
            if (time > 0) {
                ContentUris.appendId(uriBuilder, time);
            }
            context.startActivity(new Intent(Intent.ACTION_VIEW).setData(uriBuilder.build()));
        } catch (ActivityNotFoundException activityNotFoundException) {
            activityNotFoundException.printStackTrace();
        }
    }

    /**
     * Returns a user-facing status string rather than throwing: empty for a null context, a
     * message when no calendar id is found, one when the event insert fails, and one for reminder
     * success or failure.
     */
    public static String addCalendarEvent(Context context, String title, String description, long begin, long end, float minutes, String location) {
        if (context == null) {
            return "";
        }
        int id = checkAndAddCalendarAccount(context);
        Log.d(TAG, "日历账户ID：" + id);
        if (id < 0) {
            // The toast is shown in addition to returning the same message.
            Toast.makeText(context, "未知日历账户", Toast.LENGTH_LONG).show();
            return "未知日历账户";
        }

        ContentValues eventValues = new ContentValues();
        eventValues.put(CalendarContract.Events.TITLE, title);
        eventValues.put(CalendarContract.Events.DESCRIPTION, description);
        // An empty or null location is left out of the row instead of being stored.
        if (!TextUtils.isEmpty(location)) {
            eventValues.put(CalendarContract.Events.EVENT_LOCATION, location);
        }
        eventValues.put(CalendarContract.Events.CALENDAR_ID, id);
        eventValues.put(CalendarContract.Events.DTSTART, begin);//起始提醒时间
        eventValues.put(CalendarContract.Events.DTEND, end);//结束提醒时间
        eventValues.put(CalendarContract.Events.HAS_ALARM, 1);
        // The event zone is fixed, independent of the device default that the created calendar
        // uses, so begin and end are taken as UTC millis shown in that zone.
        eventValues.put(CalendarContract.Events.EVENT_TIMEZONE, "Asia/Shanghai");

        Uri calendarEventUri = context.getContentResolver().insert(EVENT_URI, eventValues);
        // Without an event URI there is no id to attach a reminder to, so no reminder is inserted.
        if (calendarEventUri == null) {
            return "添加失败，请前往日历手动添加";
        }

        ContentValues reminderValues = new ContentValues();
        // The new event id is the last path segment of the inserted URI.
        reminderValues.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(calendarEventUri));
        // Alert lead time before DTSTART; for example, 15 fires the alert 15 minutes before the
        // event begins.
        reminderValues.put(CalendarContract.Reminders.MINUTES, minutes);
        reminderValues.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);

        Uri calendarReminderUri = context.getContentResolver().insert(REMINDER_URI, reminderValues);
        Log.d(TAG, (calendarReminderUri == null) ? "添加提醒失败" : ("添加提醒成功:\n" + calendarReminderUri.toString()));
        return (calendarReminderUri == null) ? "添加提醒失败" : "添加提醒成功,请前往手机日历查看";
    }
}
