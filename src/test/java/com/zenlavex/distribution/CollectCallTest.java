/*
 * Robolectric tests for the collect-call screens, each started through an app route after logging
 * in. Each test waits with until for the presenter's status entity or the bound text to load
 * before it checks any view. A friend's help is simulated by opening, through Shares, the share
 * link that the status entity carries. Results are checked both on a newly started screen and in
 * the test server's user data.
 */
package com.zenlavex.distribution;

import static com.zenlavex.distribution.Shares.friendOpens;
import static com.zenlavex.distribution.Shares.ownerOpens;
import static com.zenlavex.testing.Screens.text;
import static com.zenlavex.testing.Flows.toast;
import static com.zenlavex.testing.Flows.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.util.Collections;

import com.zenlavex.distribution.ui.act.CourseCallStatusActivity;
import com.zenlavex.distribution.ui.act.InvitingCardsActivity;
import com.zenlavex.distribution.ui.act.MemberCollectCallActivity;
import com.zenlavex.testing.AppRoutes;
import com.zenlavex.testing.Login;
import com.zenlavex.testing.TestServer;
import com.zenlavex.testing.Ui;
import com.zenlavex.stubserver.Json;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** M13 member collect-call: the count grows with each friend who helps through the share link; M14 course call status, shared as a card. */
@RunWith(RobolectricTestRunner.class)
public class CollectCallTest {

    @Test
    public void memberCallCountsEachFriendOnceAndGivesTheTrialWhenFull() {
        Login.as("fxcall", "123456");
        MemberCollectCallActivity call = AppRoutes.start("/Distribution/MemberCollectCall");
        until(() -> call.getPresenter().mCallMemberStatusEntity != null);
        assertEquals("已有0位好友助力", text(call.findViewById(R.id.tv_call_ready_count)));
        assertEquals("还差5位好友助力，即可免费获得7天会员", text(call.findViewById(R.id.tv_call_last_count)));

        String link = call.getPresenter().mCallMemberStatusEntity.getCodeUrl();
        // The owner opening their own link is refused. Opening it twice as friend 10001 counts
        // once: the second open reports that help was already given.
        assertTrue(ownerOpens(link).contains("不能为自己助力"));
        assertTrue(friendOpens(link, 10001).contains("已有1位好友助力"));
        assertTrue(friendOpens(link, 10001).contains("您已为TA助力过了"));
        // Four more friends bring the count from 1 to 5, which meets the "还差5位" target shown at
        // the start.
        for (int uid : new int[]{10002, 10003, 10004, 10005}) friendOpens(link, uid);

        // A new screen is started so the status is fetched again, rather than relying on the first
        // screen to refresh itself.
        MemberCollectCallActivity done = AppRoutes.start("/Distribution/MemberCollectCall");
        until(() -> done.getPresenter().mCallMemberStatusEntity != null);
        assertEquals("已有5位好友助力", text(done.findViewById(R.id.tv_call_ready_count)));
        assertEquals("集call完成，已获得7天会员体验", text(done.findViewById(R.id.tv_call_last_count)));
        assertEquals("立即体验", text(done.findViewById(R.id.tv_share_call)));
        // The trial is checked on the server side: user 10201's record carries memberType 5.
        assertEquals(5, Json.num(TestServer.get().users.byId(10201), "memberType"));
    }

    @Test
    public void courseCallIsSharedAsACardAndACourseWithoutCallIsRefused() {
        Login.as("zhangsan", "123456");
        CourseCallStatusActivity call = AppRoutes.start("/Distribution/CourseCallStatus", "courseId", 101, "freeDay", 7);
        until(() -> text(call.findViewById(R.id.tv_course_name)).length() > 0);
        assertEquals("产品经理入门30讲", text(call.findViewById(R.id.tv_course_name)));
        assertEquals("还差2位好友助力，即可免费学习", text(call.findViewById(R.id.tv_call_last_count)));
        call.getBinding().tvShareCall.performClick();
        // The share button starts the inviting cards, passing the call's subject id 8001, subject
        // type 3 and the 7 free days given at launch.
        Intent share = AppRoutes.nextIntent();
        assertEquals(InvitingCardsActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(8001, share.getIntExtra("subjectId", 0));
        assertEquals(3, share.getIntExtra("subjectType", 0));
        assertEquals(7, share.getIntExtra("freeDay", 0));

        // Course 102 is started without freeDay, and only the toast is awaited.
        AppRoutes.start("/Distribution/CourseCallStatus", "courseId", 102);
        until(() -> toast().equals("该课程暂未开启集call"));
    }

    @Test
    public void courseCallAvatarsShowNoGroupLeader() {
        Login.as("zhangsan", "123456");
        CourseCallStatusActivity call = AppRoutes.start("/Distribution/CourseCallStatus", "courseId", 101, "freeDay", 7);
        // Waits for at least one avatar row to be bound, then counts the 团长 texts across the list.
        until(() -> call.getBinding().rcyCall.getChildCount() > 0);
        assertEquals(0, Collections.frequency(Ui.texts(call.getBinding().rcyCall), "团长"));
    }
}
