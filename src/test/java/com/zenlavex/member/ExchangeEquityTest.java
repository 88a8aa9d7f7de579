/*
 * Logs in as a test member and opens the exchange page through the router with a type extra: 1 for
 * skill courses and 2 for tickets. Each test waits for the server's data to fill the list or the
 * counters before checking anything. The checks cover the counts, each item's state, the row views
 * of an out-of-stock item, the route an item tap takes, that a recreated page holds a single list
 * fragment, the refusal toast for the member's tier, and the contrast of the header text.
 */
package com.zenlavex.member;

import static com.zenlavex.testing.Screens.await;
import static com.zenlavex.testing.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.zenlavex.common.entity.member.ExchangeSkillCourseEntity;
import com.zenlavex.lib_base.base.BaseAdapter;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.member.ui.exchange.ExchangeEquityActivity;
import com.zenlavex.testing.AppRoutes;
import com.zenlavex.testing.Login;
import com.zenlavex.testing.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** M2: a member's skill-course exchange (counts, items by stock and own exchanges, an item opens its exchange page); a ticket exchange the tier doesn't allow. */
@RunWith(RobolectricTestRunner.class)
public class ExchangeEquityTest {

    @Test
    public void memberExchangesSkillCourses() throws Exception {
        Login.as("zhangsan", "123456");
        ExchangeEquityActivity page = AppRoutes.start("/Member/ExchangeEquity", "type", 1);
        RecyclerView list = page.findViewById(com.zenlavex.lib_base.R.id.rv_list);
        // Waits for the rows and the counter text together, so that none of the assertions below
        // runs on an unfilled view.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && !text(page.findViewById(R.id.tv_exchanged_count)).isEmpty());
        assertEquals("兑换技能课", text(page.findViewById(R.id.tv_toolbar_title)));
        assertEquals("1门", text(page.findViewById(R.id.tv_exchanged_count)));
        assertEquals("还可兑1门", text(page.findViewById(R.id.tv_remaining_number)));
        @SuppressWarnings("unchecked")
        List<ExchangeSkillCourseEntity> items = ((BaseAdapter<ExchangeSkillCourseEntity>) list.getAdapter()).getData();
        // in stock, exchanged already, out of stock
        assertEquals(0, items.get(0).getState());
        assertEquals(-1, items.get(1).getState());
        assertEquals(1, items.get(2).getState());

        shadowOf(Screens.app()).clearNextStartedActivities();
        // A measure and layout pass within a 1080×1920 frame creates the view holders; without it
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // The first item is the one in stock, and tapping it routes to a web page.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent web = AppRoutes.nextIntent();
        // ARouter starts screens from its own threads: one an earlier step started may come first
        while (web.getStringExtra("webUrl") == null) web = AppRoutes.nextIntent();
        // The web address carries type=1 and that item's id, 201.
        assertTrue(web.getStringExtra("webUrl").endsWith("/web/member/exchange.html?type=1&id=201"));
    }

    @Test
    public void outOfStockCourseOffersNoStudy() throws Exception {
        Login.as("zhangsan", "123456");
        ExchangeEquityActivity page = AppRoutes.start("/Member/ExchangeEquity", "type", 1);
        RecyclerView list = page.findViewById(com.zenlavex.lib_base.R.id.rv_list);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 2);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // the third item is out of stock: only its status shows, not 去学习
        View row = list.findViewHolderForAdapterPosition(2).itemView;
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_exchanged_status).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.tv_go_study).getVisibility());
    }

    @Test
    public void recreatedPageHoldsOneList() throws Exception {
        Login.as("zhangsan", "123456");
        ARouterHelper.getInstance().startActivity("/Member/ExchangeEquity", "type", 1);
        // Building the activity from the routed intent, instead of calling AppRoutes.start, keeps
        // the controller that recreate needs.
        ActivityController<ExchangeEquityActivity> page = Robolectric.buildActivity(ExchangeEquityActivity.class, AppRoutes.nextIntent()).setup();
        page.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // Fragment state survives recreate, so exactly one fragment in fly_content means the
        // restored list was not joined by a second one.
        long lists = page.get().getSupportFragmentManager().getFragments().stream().filter(f -> f.getId() == R.id.fly_content).count();
        assertEquals(1, lists);
    }

    @Test
    public void ticketsAreNotForOrdinaryMembers() throws Exception {
        Login.as("zhangsan", "123456");
        ExchangeEquityActivity page = AppRoutes.start("/Member/ExchangeEquity", "type", 2);
        await(() -> !Screens.lastToast().isEmpty());
        assertEquals("您的会员等级不能兑换大会门票，升级高级会员后即可兑换", Screens.lastToast());
        // After the refusal, the counter stays blank.
        assertEquals("", text(page.findViewById(R.id.tv_exchanged_count)));
    }

    @Test
    public void headerWordsStandOutFromItsBackground() throws Exception {
        Login.as("zhangsan", "123456");
        ExchangeEquityActivity page = AppRoutes.start("/Member/ExchangeEquity", "type", 1);
        await(() -> !text(page.findViewById(R.id.tv_exchanged_count)).isEmpty());
        TextView title = (TextView) Screens.withText(page.getWindow().getDecorView(), "兑换技能课");
        android.graphics.drawable.Drawable bg = page.findViewById(R.id.appbar).getBackground();
        // The app bar background can be a gradient, a Material shape or a plain colour, and each
        // is reduced to an array of colours; any other drawable fails the ColorDrawable cast.
        int[] colours = bg instanceof GradientDrawable ? ((GradientDrawable) bg).getColors()
                : bg instanceof MaterialShapeDrawable ? new int[]{((MaterialShapeDrawable) bg).getFillColor().getDefaultColor()}
                : new int[]{((ColorDrawable) bg).getColor()};
        for (int c : colours) {
            // Every background colour must differ from 0xFF6200EE, and its luminance must be more
            // than half the scale away from the title's.
            assertNotEquals("the header is the theme's purple", 0xFF6200EE, c);
            assertTrue("the header's words do not stand out", Math.abs(luminance(title.getCurrentTextColor()) - luminance(c)) > 0.5);
        }
    }

    private static double luminance(int c) {
        // Weighted RGB luminance on a 0 to 1 scale: white gives (0.299+0.587+0.114)×255/255 = 1.0
        // and black gives 0, so white text on black differs by 1.0.
        return (0.299 * Color.red(c) + 0.587 * Color.green(c) + 0.114 * Color.blue(c)) / 255;
    }
}
