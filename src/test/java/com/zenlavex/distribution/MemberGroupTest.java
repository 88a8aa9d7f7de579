/*
 * Robolectric tests for the member group home, open-group list and group status screens. They log
 * in as members or non-members, or log out, and wait with until for adapters or bound text before
 * asserting. One test changes the orders area's memberGroup config in the shared test server and
 * restores it in a finally block. Sharing goes through Shares.share, and follow-up screens are
 * detected through AppRoutes.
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

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import java.util.Collections;
import com.google.gson.JsonObject;

import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.distribution.ui.act.MemberGroupIndexActivity;
import com.zenlavex.distribution.ui.act.MemberGroupListActivity;
import com.zenlavex.distribution.ui.act.MemberGroupStatusActivity;
import com.zenlavex.distribution.ui.frag.MemberGroupListFragment;
import com.zenlavex.testing.AppRoutes;
import com.zenlavex.testing.Login;
import com.zenlavex.testing.TestServer;
import com.zenlavex.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** M10 member group home, M11 the list of open groups, M12 a group's status and its share (on the orders area's groups). */
@RunWith(RobolectricTestRunner.class)
public class MemberGroupTest {

    @Test
    public void homeOffersTheGroupsToANonMemberAndNotToAMember() {
        Login.as("lisi", "abc12345");
        MemberGroupIndexActivity home = AppRoutes.start("/Distribution/MemberGroupIndex");
        until(() -> home.getBinding().rcyMemberGroup.getAdapter() != null);
        // A non-member sees the group price, the single purchase price, the group block and one
        // open group.
        assertEquals("199元开团", text(home.findViewById(R.id.tv_group_member)));
        assertEquals("399.0元/年 单买", text(home.findViewById(R.id.tv_member_price)));
        assertEquals(View.VISIBLE, home.getBinding().llyMemberGroup.getVisibility());
        assertEquals(1, home.getBinding().rcyMemberGroup.getAdapter().getItemCount());

        // Switching to a member on a new screen replaces the offer with a disabled notice.
        Login.as("zhangsan", "123456");
        MemberGroupIndexActivity member = AppRoutes.start("/Distribution/MemberGroupIndex");
        until(() -> text(member.findViewById(R.id.tv_state_tips)).length() > 0);
        assertEquals("会员拼团仅限非会员参与", text(member.findViewById(R.id.tv_state_tips)));
        assertFalse(member.getBinding().tvStateTips.isEnabled());
    }

    @Test
    public void homeWithoutTheUsersGroupListsTheOpenGroups() {
        JsonObject config = TestServer.get().data.section("orders").getAsJsonObject("memberGroup");
        // The config object lives in the shared server data, so isOpen is set back to 1 in
        // finally, even when an assertion fails, to keep later tests from seeing the changed
        // value.
        config.addProperty("isOpen", 0);
        try {
            Login.as("lisi", "abc12345");
            MemberGroupIndexActivity home = AppRoutes.start("/Distribution/MemberGroupIndex");
            until(() -> home.getBinding().rcyMemberGroup.getAdapter() != null);
            assertEquals(1, home.getBinding().rcyMemberGroup.getAdapter().getItemCount());
            // More groups leads to the list screen, checked through the next started activity.
            home.getBinding().tvMoreGroup.performClick();
            assertTrue(AppRoutes.startNext() instanceof MemberGroupListActivity);
        } finally {
            config.addProperty("isOpen", 1);
        }
    }

    @Test
    public void listShowsTheOpenGroupsAndJoiningAsksALoggedOutUserToLogIn() {
        // The user is logged out first, so joining from the list must ask for a login.
        PmCacheHelper.getInstance().userLogout();
        MemberGroupListActivity list = AppRoutes.start("/Distribution/MemberGroupList");
        MemberGroupListFragment groups = fragment(list, MemberGroupListFragment.class);
        // Waits until the adapter holds exactly one group before reading its first child row.
        until(() -> groups.getAdapter().getData().size() == 1);
        View row = groups.mRvList.getChildAt(0);
        assertEquals("王五", ((TextView) row.findViewById(R.id.tv_group_master_name)).getText().toString());
        assertEquals("还差2人成团", ((TextView) row.findViewById(R.id.tv_diff_num)).getText().toString());

        row.findViewById(R.id.tv_member_group).performClick();
        assertEquals("您还未登录，请先登录", toast());
    }

    @Test
    public void formingGroupIsSharedAndAFullGroupIsDone() {
        Login.as("wangwu", "pass1234");
        MemberGroupStatusActivity forming = AppRoutes.start("/Distribution/MemberGroupStatus", "subjectId", 9002);
        until(() -> text(forming.findViewById(R.id.tv_last_count_tips)).length() > 0);
        assertEquals("还差2人拼团成功", text(forming.findViewById(R.id.tv_last_count_tips)));
        assertEquals("已有1人参团", text(forming.findViewById(R.id.tv_ready_count_tips)));
        // share(0) on a forming group ends with the cancelled toast.
        forming.getBinding().tvShareCollageBuy.performClick();
        share(0);
        until(() -> toast().equals("分享已取消"));

        // Group 9001 is full; the button text changes to the success text, and tapping it closes
        // the screen.
        MemberGroupStatusActivity full = AppRoutes.start("/Distribution/MemberGroupStatus", "subjectId", 9001);
        until(() -> text(full.findViewById(R.id.tv_share_collage_buy)).equals("拼团成功，立即体验"));
        full.getBinding().tvShareCollageBuy.performClick();
        assertTrue(full.isFinishing());
    }

    @Test
    public void onlyTheFirstAvatarOfAFormingGroupIsTheGroupLeader() {
        Login.as("wangwu", "pass1234");
        MemberGroupStatusActivity forming = AppRoutes.start("/Distribution/MemberGroupStatus", "subjectId", 9002);
        RecyclerView avatars = forming.getBinding().rcyMemberCollage;
        // Waits until all three avatar rows are laid out, then requires exactly one 团长 text
        // overall, placed in the first row.
        until(() -> avatars.getChildCount() == 3);
        assertEquals(1, Collections.frequency(Ui.texts(avatars), "团长"));
        assertEquals("[团长]", Ui.texts(avatars.getChildAt(0)).toString());
    }
}
