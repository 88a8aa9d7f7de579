/*
 * Logs in as chenyi and checks the message center. The list is expected to hold three rows with
 * the newest first. Tapping a row lowers the unread count on the server and redraws that row in
 * the read colour, and marking all read disables the button while keeping the rows.
 */
package com.zenlavex.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlavex.testing.Login;
import com.zenlavex.user.ui.user.act.MessageCenterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageCenterTest {

    /** U9: the list, newest first; a tapped message and then all are marked read; with none unread the button is off. */
    @Test
    public void messagesGetRead() {
        Login.as("chenyi", "123456");
        MessageCenterActivity page = Flow.open("/User/MessageCenter");
        TextView markAll = Flow.withText(page.getWindow().getDecorView(), "全部已读");
        RecyclerView list = page.findViewById(com.zenlavex.lib_base.R.id.rv_list);
        // The list fills asynchronously, so the test waits for three rows and an enabled mark-all
        // button together.
        Flow.waitFor("the messages", () -> list.getChildCount() == 3 && markAll.isEnabled());
        assertNotNull(Flow.withText(list.getChildAt(0), "直播提醒"));

        list.getChildAt(0).performClick();
        // The unread count for uid 10009 is expected to fall to one after this single tap.
        Flow.waitFor("the message read", () -> Flow.unread(10009) == 1);
        int readColor = page.getColor(com.zenlavex.lib_base.R.color.common_level3_base_color);
        Flow.waitFor("the tapped row drawn as read", () -> Flow.withText(list.getChildAt(0), "直播提醒").getCurrentTextColor() == readColor);
        markAll.performClick();
        Flow.waitFor("all read", () -> !markAll.isEnabled());
        assertEquals(0, Flow.unread(10009));
        // Marking everything read keeps all three rows in the list.
        assertTrue(list.getChildCount() == 3);
    }
}
