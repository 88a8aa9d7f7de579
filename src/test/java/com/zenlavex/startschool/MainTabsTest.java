package com.zenlavex.startschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.app.hubert.guide.core.GuideLayout;
import com.zenlavex.startschool.ui.act.MainActivity;
import com.zenlavex.testing.AppRoutes;
import com.zenlavex.testing.Flows;
import com.zenlavex.testing.Login;
import com.zenlavex.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * S1, U8 as the main screen shows them (M1: member/MemberTabTest): for a logged-out user the tab tapped in the tab bar, for a
 * logged-in one the main screen opened on that tab ("index"), each showing what the server's data says.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    /** The page of the selected tab once it has its view; tapped first unless the screen opened on it. */
    static View tab(MainActivity main, int index, boolean tap) {
        if (tap) {
            main.getBinding().tabFrag.getTabAt(index).view.performClick();
        }
        Fragment[] page = new Fragment[1];
        Flows.until(() -> (page[0] = main.getSupportFragmentManager().findFragmentByTag("f" + index)) != null && page[0].getView() != null);
        assertEquals(index, main.getBinding().vpMainFrag.getCurrentItem());
        return page[0].getView();
    }

    static void shows(View tab, String text) {
        Flows.until(() -> Flows.find(tab, text) != null);
    }

    /** S1: the study center is empty for a logged-out user; a student sees his streak, courses and lives. */
    @Test
    public void studyCenterTab() {
        View out = tab(AppRoutes.start("/App/Main"), 2, true);
        shows(out, "最近学习");
        assertNotNull(Flows.find(out, "暂无数据"));

        Login.as("xiaoming", "123456");
        View home = tab(AppRoutes.start("/App/Main", "index", 2), 2, false);
        shows(home, "4门");
        assertEquals("3", ((TextView) home.findViewById(R.id.tv_last_continue_days)).getText().toString());
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_my_live).getVisibility());
    }

    /** U8: the "my" tab offers a logged-out user the login, with its guide on the first visit; a member sees his name, tier and unread messages. */
    @Test
    public void myTab() {
        MainActivity main = AppRoutes.start("/App/Main");
        View out = tab(main, 3, true);
        shows(out, "点击登录");
        assertNotNull(Flows.find(out, "开通会员，海量课程免费学"));
        // the first visit shows the tab's guide, two pages each saying what the highlighted entry holds and
        // closed by its button
        ViewGroup decor = (ViewGroup) main.getWindow().getDecorView();
        View guide = decor.getChildAt(decor.getChildCount() - 1);
        assertTrue(guide instanceof GuideLayout);
        String[] says = {"在这里查看全部订单", "在这里查看我的收藏"};
        for (String step : says) {
            Flows.until(() -> guide.findViewById(com.zenlavex.user.R.id.tv_confirm) != null && Ui.texts(guide).contains(step));
            guide.findViewById(com.zenlavex.user.R.id.tv_confirm).performClick();
        }
        // it fades out
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(guide.getParent());

        Login.as("xufei", "123456");
        View mine = tab(AppRoutes.start("/App/Main", "index", 3), 3, false);
        shows(mine, "许飞");
        assertNotNull(Flows.find(mine, "帮助中心"));
        assertNotNull(Flows.find(mine, "会员畅学中，续费享优惠"));
        shows(mine.findViewById(R.id.tv_unread_tips), "1");
    }
}
