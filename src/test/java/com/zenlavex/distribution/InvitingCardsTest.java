/*
 * Robolectric tests for the inviting cards and invite reward screens. Each flow is first started
 * while logged out, to check the redirect to the login screen, and then again after Login.as.
 * Tests wait with until for adapters or fragment bindings to fill, and read the test server's
 * course enrolments to see the free days a share grants. Share results are produced either through
 * Shares.share or by calling shareSuccessReturn on the activity directly.
 */
package com.zenlavex.distribution;

import static com.zenlavex.testing.Flows.fragment;
import static com.zenlavex.distribution.Shares.share;
import static com.zenlavex.testing.Screens.text;
import static com.zenlavex.testing.Flows.toast;
import static com.zenlavex.testing.Flows.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zenlavex.common.event.user.ShareCardSuccessEvent;
import com.zenlavex.distribution.ui.act.InviteRewardActivity;
import com.zenlavex.distribution.ui.act.InvitingCardsActivity;
import com.zenlavex.distribution.ui.frag.InviteBecomeMemberFragment;
import com.zenlavex.distribution.ui.frag.InviteOfflineFragment;
import com.zenlavex.testing.AppRoutes;
import com.zenlavex.testing.Flows;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.startschool.ui.act.DefaultLoginActivity;
import com.zenlavex.startschool.ui.act.MainActivity;
import com.zenlavex.stubserver.Data;
import com.zenlavex.stubserver.Json;
import com.zenlavex.testing.Login;
import com.zenlavex.testing.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** M18 inviting cards (a share through UMeng ends as cancelled), M19 invite reward with its two pages, opened from the my tab by an in-person student; a logged-out user is sent to log in first. */
@RunWith(RobolectricTestRunner.class)
public class InvitingCardsTest {

    @Test
    public void cardsOfTheUserAreSharedAndTheShareEndsCancelled() {
        // With no user logged in, the route does not open the cards; the next intent targets
        // DefaultLoginActivity instead.
        ARouterHelper.getInstance().startActivity("/Distribution/InvitingCards", "subjectType", 6, "showType", 1);
        assertEquals(DefaultLoginActivity.class.getName(), AppRoutes.nextIntent().getComponent().getClassName());

        Login.as("zhangsan", "123456");
        InvitingCardsActivity cards = AppRoutes.start("/Distribution/InvitingCards", "subjectType", 6, "showType", 1);
        // The card adapter is set only once the data arrives, so its presence marks loading as
        // done.
        until(() -> cards.getBinding().dsvCards.getAdapter() != null);
        assertEquals(3, cards.getBinding().dsvCards.getAdapter().getItemCount());
        assertEquals("好友报名立减30元，你可得50元奖励", text(cards.findViewById(R.id.tv_share_invite_tips)));

        cards.getBinding().tvShareInvite.performClick();
        // After share(0) the test waits for the cancelled toast, and the cards screen must not
        // close.
        share(0);
        until(() -> toast().equals("分享已取消"));
        assertFalse(cards.isFinishing());
    }

    @Test
    public void inviteRewardShowsTheMemberAndInPersonPages() {
        ARouterHelper.getInstance().startActivity("/Distribution/InviteReward");
        assertEquals(DefaultLoginActivity.class.getName(), AppRoutes.nextIntent().getComponent().getClassName());

        // wangwu signed up for an in-person course: the my tab's 邀请有礼 leads him to the invite reward
        Login.as("wangwu", "pass1234");
        MainActivity main = AppRoutes.start("/App/Main");
        // Tab index 3 is the my tab, whose 邀请有礼 entry leads to the invite reward.
        main.getBinding().tabFrag.getTabAt(3).view.performClick();
        // A one-element array lets the lambda passed to until store the view it finds, because a
        // local captured by a lambda must be effectively final.
        View[] invite = new View[1];
        until(() -> (invite[0] = main.findViewById(com.zenlavex.user.R.id.cly_invitation)) != null);
        invite[0].performClick();
        InviteRewardActivity reward = Flows.next(InviteRewardActivity.class);
        InviteBecomeMemberFragment member = fragment(reward, InviteBecomeMemberFragment.class);
        InviteOfflineFragment offline = fragment(reward, InviteOfflineFragment.class);
        // Both pages load on their own, so the wait covers both texts before either is checked.
        until(() -> offline.getBinding().tvMyReward.length() > 0 && member.getBinding().tvReductionInfo.length() > 0);
        assertEquals("好友通过你的邀请开通会员，你最高可得50元奖励", member.getBinding().tvReductionInfo.getText().toString());
        assertEquals("200", offline.getBinding().tvMyReward.getText().toString());
        assertEquals(2, offline.getBinding().rvRecordList.getAdapter().getItemCount());

        // Tapping the previous-page control on the first page only shows a toast.
        offline.getBinding().tvLast.performClick();
        assertEquals("已经是第一页", toast());

        // Sharing from the in-person page opens the cards with showType 3 and the reward shown
        // above, 200, as the price.
        offline.getBinding().tvShareInvite.performClick();
        Intent share = AppRoutes.nextIntent();
        assertEquals(InvitingCardsActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(3, share.getIntExtra("showType", 0));
        assertEquals("200", share.getStringExtra("price"));
    }

    @Test
    public void aSharedCourseCardGivesItsFreeDaysOnce() {
        Login.as("fxshare", "123456");
        InvitingCardsActivity cards = AppRoutes.start("/Distribution/InvitingCards", "courseId", 102, "subjectType", 1, "showType", 0, "freeDay", 3);
        until(() -> cards.getBinding().dsvCards.getAdapter() != null);
        assertEquals("分享邀请卡给好友，即可免费学习3天", text(cards.findViewById(R.id.tv_share_invite_tips)));
        List<ShareCardSuccessEvent> shared = new ArrayList<>();
        // The subscription is bound to the cards activity and collects each share-success event
        // into the list.
        RxBus.getInstance().toObservable(cards, ShareCardSuccessEvent.class).subscribe(shared::add).isDisposed();

        // Calls the success path directly instead of going through a share platform.
        cards.shareSuccessReturn();
        until(() -> shared.size() == 1);
        assertEquals(1, shared.get(0).getSubjectType());
        assertTrue(cards.isFinishing());
        long end = freeUntil();
        // Three free days were granted, so the end must lie more than two days ahead; the one-day
        // margin absorbs the time spent in the test.
        assertTrue(end > System.currentTimeMillis() + 2 * Data.DAY);

        // a second share gives no more days (the app shows its own failure text for this kind of answer)
        InvitingCardsActivity again = AppRoutes.start("/Distribution/InvitingCards", "courseId", 102, "subjectType", 1, "showType", 0);
        // Repeating the success on a new screen must produce the failure toast and leave the
        // stored end time unchanged.
        again.shareSuccessReturn();
        until(() -> toast().equals("获取数据失败,请稍后再试"));
        assertEquals(end, freeUntil());
    }

    /** When fxshare's days of course 102 end, by the course area's enrolments. */
    private static long freeUntil() {
        // Scans the enrolments for uid 10203 in course 102 and returns 0 when no row matches.
        for (JsonElement e : Json.arr(TestServer.get().data.section("course"), "enrolments")) {
            JsonObject o = e.getAsJsonObject();
            if (Json.num(o, "uid") == 10203 && Json.num(o, "courseId") == 102) return TestServer.get().data.time(o, "end");
        }
        return 0;
    }
}
