/*
 * Checks three stores under Robolectric: the login cookie kept by PmCacheHelper, the search
 * history and the reminder creation history. The login test writes a cookie, reads it back through
 * the helper and straight from the preferences file, then logs out. The search test expects a
 * repeated query name to update its row, not add one; the reminder test expects two ids of one
 * type to be kept apart. Each DAO test empties its table first, so rows left by other tests can't
 * change the counts.
 */
package com.zenlavex.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.zenlavex.common.db.dao.ReminderCreateHistory;
import com.zenlavex.common.db.dao.SearchHistory;
import com.zenlavex.common.db.util.ReminderCreateHistoryUtil;
import com.zenlavex.common.db.util.SearchHistoryDaoUtil;
import com.zenlavex.common.entity.user.account.LoginEntity;
import com.zenlavex.common.helper.cache.PmCacheHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The login store (PmCacheHelper, SharedPreferences where MMKV can't load) and the greenDAO search and reminder histories. */
@RunWith(RobolectricTestRunner.class)
public class CommonStoreTest {

    @Test
    public void storeKeepsAndClearsTheLoginUnderItsKeyNames() {
        Context context = RuntimeEnvironment.getApplication();
        // initialize comes before getInstance; a fresh store must report no login.
        PmCacheHelper.initialize(context);
        PmCacheHelper store = PmCacheHelper.getInstance();
        assertFalse(store.isUserLogin());

        LoginEntity.PMCookieBean cookie = new LoginEntity.PMCookieBean();
        cookie.setToken("t1");
        cookie.setTokenSecret("s1");
        store.updateUserCookie(cookie);

        assertTrue(store.isUserLogin());
        assertEquals("s1", store.getUserCookie().getTokenSecret());
        // Reads the raw preferences file "DefaultMMKV" under "data_UserCookie" to see what was
        // actually written.
        String kept = context.getSharedPreferences("DefaultMMKV", Context.MODE_PRIVATE).getString("data_UserCookie", "");
        // The cookie is kept as JSON with the token under COMMON_ACCESS_TOKEN; the stored text is
        // the failure message.
        assertTrue(kept, kept.contains("\"COMMON_ACCESS_TOKEN\":\"t1\""));

        // Logout has to clear both the login flag and the cookie, which then reads back as null.
        store.userLogout();
        assertFalse(store.isUserLogin());
        assertNull(store.getUserCookie());
    }

    @Test
    public void searchHistoryDaoInsertsQueriesAndDeletesRows() {
        SearchHistoryDaoUtil dao = new SearchHistoryDaoUtil(RuntimeEnvironment.getApplication());
        // The counts below assume an empty table.
        dao.deleteAll();
        dao.insertOrUpdateSearch(new SearchHistory(null, "会计", "1"));
        dao.insertOrUpdateSearch(new SearchHistory(null, "税务", "2"));
        // Same name "会计" again with time "3": expected to replace the first row.
        dao.insertOrUpdateSearch(new SearchHistory(null, "会计", "3"));

        List<SearchHistory> rows = dao.queryAllSearchHistory(true);
        // Two distinct names give two rows.
        assertEquals(2, rows.size());
        SearchHistory accounting = dao.querySearchHistoryByName("会计");
        // The later insert's time is the one kept.
        assertEquals("3", accounting.getTime());

        // Deletes by the id read back; afterwards the name lookup gives null and one row remains.
        assertTrue(dao.deleteSearchHistoryById(accounting.getId()));
        assertNull(dao.querySearchHistoryByName("会计"));
        assertEquals(1, dao.queryAllSearchHistory(true).size());
    }

    @Test
    public void reminderHistoryKeepsTwoRemindersOfOneType() {
        ReminderCreateHistoryUtil history = new ReminderCreateHistoryUtil(RuntimeEnvironment.getApplication());
        history.deleteAll();
        history.insertOrUpdateHistory(new ReminderCreateHistory(ReminderCreateHistory.RemindType.TYPE_LIVE_COURSE, "9001", "2025-03-01 10:00:00"));
        // Same type and time, ids 9001 and 9002: each must be found alone, so both rows survive.
        history.insertOrUpdateHistory(new ReminderCreateHistory(ReminderCreateHistory.RemindType.TYPE_LIVE_COURSE, "9002", "2025-03-01 10:00:00"));

        assertEquals(1, history.queryByReminderId(ReminderCreateHistory.RemindType.TYPE_LIVE_COURSE, "9001").size());
        assertEquals(1, history.queryByReminderId(ReminderCreateHistory.RemindType.TYPE_LIVE_COURSE, "9002").size());
    }
}
