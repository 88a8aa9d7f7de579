/*
 * Logs in as a member or a non-member and opens the member lives page through the router, mostly
 * with type 3. listOf waits until the ViewPager2 page at a given index is bound and its list has
 * items. Several tests rely on it: to check the lives shown, that they survive recreation, and
 * that each type tab's label fits on one line. The remaining tests check the future plans dialog
 * and its two tabs, the title bar text, and the refusal toast a non-member gets.
 */
package com.zenlavex.member;

import static com.zenlavex.testing.Screens.await;
import static com.zenlavex.testing.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zenlavex.common.entity.member.LiveCourseEntity;
import com.zenlavex.lib_base.base.BaseAdapter;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.member.ui.memberlive.MemberLivesActivity;
import com.zenlavex.testing.AppRoutes;
import com.zenlavex.testing.Login;
import com.zenlavex.testing.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** M3: member lives of one type and the future live plans; a non-member gets the server's refusal. */
@RunWith(RobolectricTestRunner.class)
public class MemberLivesTest {

    @Test
    public void memberSeesLivesOfTheTypeAndThePlans() throws Exception {
        Login.as("zhangsan", "123456");
        MemberLivesActivity page = AppRoutes.start("/Member/MemberLives", "type", 3);
        // Reads the list at pager position 3, which the test expects to hold the type-3 lives.
        RecyclerView list = listOf(page, 3);
        @SuppressWarnings("unchecked")
        BaseAdapter<LiveCourseEntity> lives = (BaseAdapter<LiveCourseEntity>) list.getAdapter();
        assertEquals(1, lives.getData().size());
        assertEquals("简历修改直播答疑", lives.getData().get(0).getCourseName());
        assertEquals("求职辅导直播", lives.getData().get(0).getLiveCourseTypeName());

        withText(page.getWindow().getDecorView(), "未来直播计划").performClick();
        // The plans open in a dialog, and the most recently shown dialog is the one read.
        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog plans = ShadowDialog.getLatestDialog();
        TabLayout tabs = plans.findViewById(R.id.tab_plan_type);
        assertEquals(2, tabs.getTabCount());
        assertEquals("专业技能", tabs.getTabAt(0).getText().toString());
        assertEquals("大会直播", tabs.getTabAt(1).getText().toString());
    }

    @Test
    public void nonMemberIsRefused() throws Exception {
        Login.as("lisi", "abc12345");
        AppRoutes.start("/Member/MemberLives");
        await(() -> Screens.lastToast().equals("开通会员后即可观看会员直播"));
    }

    @Test
    public void titleBarNamesThePage() throws Exception {
        Login.as("zhangsan", "123456");
        MemberLivesActivity page = AppRoutes.start("/Member/MemberLives", "type", 3);
        await(() -> withText(page.getWindow().getDecorView(), "未来直播计划") != null);
        assertNotNull("the title bar does not say 会员直播", withText(page.getWindow().getDecorView(), "会员直播"));
    }

    /**
     * Native graphics on a fixed 360×780 dp xxhdpi screen give real text measurement, so the line
     * counts and widths below are meaningful.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    public void eachLiveTypeTabShowsItsWholeName() throws Exception {
        Login.as("zhangsan", "123456");
        MemberLivesActivity page = AppRoutes.start("/Member/MemberLives", "type", 3);
        // Only waits for the pages to load, so that the tabs are read with data in place.
        listOf(page, 3);
        TabLayout tabs = page.findViewById(R.id.tab_live_type);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            String name = tabs.getTabAt(i).getText().toString();
            TextView label = (TextView) withText(tabs, name);
            assertEquals(name + " wraps", 1, label.getLineCount());
            // The label must be at least as wide as its whole measured text, or part of the name
            // is cut off.
            assertTrue(name + " is cut", label.getWidth() >= label.getPaint().measureText(name));
        }
    }

    @Test
    public void recreatedPageKeepsTheLivesOfItsType() throws Exception {
        Login.as("zhangsan", "123456");
        ARouterHelper.getInstance().startActivity("/Member/MemberLives", "type", 3);
        // The controller from buildActivity is what allows recreate below.
        ActivityController<MemberLivesActivity> page = Robolectric.buildActivity(MemberLivesActivity.class, AppRoutes.nextIntent()).setup();
        listOf(page.get(), 3);
        // After recreate, listOf looks up the new activity's pager and waits for it again.
        page.recreate();
        @SuppressWarnings("unchecked")
        BaseAdapter<LiveCourseEntity> lives = (BaseAdapter<LiveCourseEntity>) listOf(page.get(), 3).getAdapter();
        assertEquals("简历修改直播答疑", lives.getData().get(0).getCourseName());
        assertEquals(1, lives.getData().size());
    }

    /** The list of the page at a tab, once its first page has come. */
    static RecyclerView listOf(MemberLivesActivity page, int tab) {
        // ViewPager2 keeps its pages in an inner RecyclerView as its first child, and that view's
        // layout manager only returns a page by position once the page is bound.
        RecyclerView pages = (RecyclerView) ((ViewPager2) page.findViewById(R.id.vp_live)).getChildAt(0);
        // A one-element array lets the lambda hand back the list it found.
        RecyclerView[] list = new RecyclerView[1];
        await(() -> {
            View p = pages.getLayoutManager().findViewByPosition(tab);
            list[0] = p == null ? null : p.findViewById(com.zenlavex.lib_base.R.id.rv_list);
            // Lists with no items do not count, so the caller gets a list whose first page has
            // already arrived.
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() > 0;
        });
        return list[0];
    }
}
