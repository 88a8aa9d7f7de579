package com.zenlavex.startschool.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zenlavex.common.widget.SwitchView;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.ui.AccountLoginActivity;
import com.zenlavex.startschool.ui.LiveCourseDetailActivity;
import com.zenlavex.startschool.ui.LivePlayerActivity;
import com.zenlavex.testing.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * L12, a live course: its detail with its chat rooms; a member must sign up (free) before a room
 * opens; in the room on air a message sent shows in the room's list and an empty one is refused;
 * while its host has muted the room, he still speaks and a plain member's message is refused until
 * the host lifts it.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomTest {

    /** Taps the room of this name in the course's room list. */
    static void tapRoom(ListView rooms, String name) {
        for (int i = 0; i < rooms.getChildCount(); i++) {
            if (Screens.texts(rooms.getChildAt(i)).contains(name)) {
                rooms.performItemClick(rooms.getChildAt(i), i, 0);
                return;
            }
        }
        throw new AssertionError("no room " + name);
    }

    /** From the app's start, logged in as this user: the live course's page (found by search) with its rooms. */
    static LiveCourseDetailActivity liveCourse(String login) {
        LiveCourseDetailActivity detail = PlayerTest.openPlayer(login, "运营增长", "运营增长实战15讲");
        Screens.untilShown(detail.getWindow().getDecorView(), "第2讲 留存与活跃");
        Screens.settle(); // the page loads twice (created, resumed): both answers in before a tap
        Screens.forgetStarted();
        return detail;
    }

    @Test
    public void memberChatsInTheRoomOnAir() {
        LiveCourseDetailActivity detail = liveCourse("lgmember");
        ListView rooms = detail.findViewById(R.id.livecoursedetail_listview);
        tapRoom(rooms, "第2讲 留存与活跃"); // the room on air: sign up first
        Screens.untilToast("请先报名");
        detail.findViewById(R.id.livecoursedetail_bottomlayout_signup).performClick();
        Screens.until("signed up", () -> !detail.findViewById(R.id.livecoursedetail_bottomlayout_signup).isShown());
        Screens.pass(2500);

        // back on the course's page later: the room opens
        LiveCourseDetailActivity again = Screens.create(detail.getIntent());
        Screens.untilShown(again.getWindow().getDecorView(), "第2讲 留存与活跃");
        Screens.forgetStarted();
        tapRoom(again.findViewById(R.id.livecoursedetail_listview), "第2讲 留存与活跃");
        LivePlayerActivity live = Screens.startNext();
        Screens.until("in the room", () -> live.findViewById(R.id.editTextMessage) != null);

        EditText input = live.findViewById(R.id.editTextMessage);
        live.findViewById(R.id.buttonSendMessage).performClick();
        Screens.untilToast("请输入消息内容");
        input.setText("老师讲得好");
        live.findViewById(R.id.buttonSendMessage).performClick();
        Screens.untilShown(live.findViewById(R.id.messageListView), "老师讲得好");
        assertEquals("", input.getText().toString());

        // the host mutes the whole room: the server hands it to the chat room; the host still speaks
        live.findViewById(R.id.chatroom_gag_switchview).performClick();
        assertEquals("确定开启全员禁言?", ((TextView) Screens.dialog().findViewById(R.id.msgcontent)).getText().toString());
        Screens.dialog().findViewById(R.id.logout_back).performClick();
        Screens.pass(1500);
        assertTrue(((SwitchView) live.findViewById(R.id.chatroom_gag_switchview)).isOpened()); // on: the server took it
        input.setText("还能说话吗");
        live.findViewById(R.id.buttonSendMessage).performClick();
        Screens.untilShown(live.findViewById(R.id.messageListView), "还能说话吗");
        assertEquals("", input.getText().toString());
        Screens.pass(500);
        assertNotEquals("用户被禁言", ShadowToast.getTextOfLatestToast()); // the chat room took it from an admin

        // a plain member, on his own device, enters the muted room: his message is refused
        live.startActivity(new Intent(live, AccountLoginActivity.class));
        Screens.logIn("lgqasker", "123456");
        Screens.forgetStarted();
        LivePlayerActivity.showPage(live, "184", 0, 1, "1602", false);
        LivePlayerActivity member = Screens.startNext();
        Screens.until("in the room", () -> member.findViewById(R.id.editTextMessage) != null);
        Screens.pass(500);
        ((EditText) member.findViewById(R.id.editTextMessage)).setText("我也说一句");
        member.findViewById(R.id.buttonSendMessage).performClick();
        Screens.untilToast("全体禁言中");
        assertFalse(Screens.texts(member.findViewById(R.id.messageListView)).contains("我也说一句"));

        // the host lifts it: the member speaks
        member.startActivity(new Intent(member, AccountLoginActivity.class));
        Screens.logIn("lgmember", "123456");
        live.findViewById(R.id.chatroom_gag_switchview).performClick();
        Screens.dialog().findViewById(R.id.logout_back).performClick();
        Screens.pass(1500);
        member.findViewById(R.id.buttonSendMessage).performClick();
        Screens.untilShown(member.findViewById(R.id.messageListView), "我也说一句");
    }

    /** lgqasker, a member signed up for the course, in its room on air. */
    private static LivePlayerActivity membersRoom() {
        LiveCourseDetailActivity detail = liveCourse("lgqasker");
        tapRoom(detail.findViewById(R.id.livecoursedetail_listview), "第2讲 留存与活跃");
        LivePlayerActivity live = Screens.startNext();
        Screens.until("in the room", () -> live.findViewById(R.id.editTextMessage) != null);
        return live;
    }

    @Test
    public void aSentMessageShowsInsideTheListsVisibleArea() {
        LivePlayerActivity live = membersRoom();
        ((EditText) live.findViewById(R.id.editTextMessage)).setText("老师讲得好");
        live.findViewById(R.id.buttonSendMessage).performClick();
        View list = live.findViewById(R.id.messageListView);
        Screens.untilShown(list, "老师讲得好");
        View message = Screens.withText(list, "老师讲得好");
        Rect seen = new Rect();
        Rect area = new Rect();
        assertTrue(list.getGlobalVisibleRect(area));
        assertTrue("message not on screen", message.getGlobalVisibleRect(seen));
        assertTrue(seen + " outside the list's " + area, area.contains(seen) && seen.height() == message.getHeight());
        // the list takes the room's height down to the input, which stands at the room's foot
        Rect room = new Rect();
        Rect input = new Rect();
        live.findViewById(R.id.liveplayer_chatroom_viewpager).getGlobalVisibleRect(room);
        ((View) live.findViewById(R.id.editTextMessage).getParent()).getGlobalVisibleRect(input);
        assertEquals("the input's row " + input + " in the room " + room, room.bottom, input.bottom);
    }

    @Test
    public void onlyTheHostSeesAndTapsTheMuteSwitch() {
        LivePlayerActivity member = membersRoom();
        assertFalse(Screens.texts(member).contains("全体禁言"));
        assertFalse("a member sees the mute switch", member.findViewById(R.id.chatroom_gag_switchview).isShown());

        // the room's host, on his own device
        member.startActivity(new Intent(member, AccountLoginActivity.class));
        Screens.logIn("lgmember", "123456");
        Screens.forgetStarted();
        LivePlayerActivity.showPage(member, "184", 0, 1, "1602", false);
        LivePlayerActivity host = Screens.startNext();
        Screens.until("in the room", () -> host.findViewById(R.id.editTextMessage) != null);
        View row = (View) Screens.withText(host.getWindow().getDecorView(), "全体禁言").getParent();
        View mute = row.findViewById(R.id.chatroom_gag_switchview);
        assertTrue(mute.isShown());
        mute.performClick();
        assertEquals("确定开启全员禁言?", ((TextView) Screens.dialog().findViewById(R.id.msgcontent)).getText().toString());
    }

    @Test
    public void theCoursesHeaderComesFirstOnScreenAndItsRoomsAfter() {
        LiveCourseDetailActivity detail = liveCourse("lgqasker");
        View name = detail.findViewById(R.id.livecoursedetail_topview_title);
        View learners = detail.findViewById(R.id.livecoursedetail_topview_studycount);
        View firstRoom = Screens.withText(detail.findViewById(R.id.livecoursedetail_listview), "第1讲 增长从哪里来");
        Rect nameSeen = new Rect();
        Rect learnersSeen = new Rect();
        Rect roomSeen = new Rect();
        assertTrue("the name off screen", name.getGlobalVisibleRect(nameSeen));
        assertTrue("人正在参与 off screen", learners.getGlobalVisibleRect(learnersSeen));
        assertTrue("the first room off screen", firstRoom.getGlobalVisibleRect(roomSeen));
        assertTrue(nameSeen + " " + learnersSeen + " " + roomSeen, nameSeen.bottom <= learnersSeen.top && learnersSeen.bottom <= roomSeen.top);
    }
}
