/*
 * Covers the membership checkout. It checks ordering with an Alipay cancel, a price of nothing
 * refused with a toast, choosing Huabei instalments in a dialog, the upgrade rule hidden from new
 * buyers, and the upgrade price under a tax threshold raised on the server. Elements are found by
 * id or by their shown words through tap, which climbs to the nearest clickable ancestor. tap is
 * package-visible and is also used by BuyCourseTest.
 */
package com.zenlavex.order;

import static com.zenlavex.testing.Screens.await;
import static com.zenlavex.testing.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonObject;
import com.zenlavex.order.ui.act.BuyMemberActivity;
import com.zenlavex.testing.Orders;
import com.zenlavex.testing.AppRoutes;
import com.zenlavex.testing.Login;
import com.zenlavex.testing.Screens;
import com.zenlavex.testing.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** M5: buying a year of membership with the owned coupon ends with an unpaid order (Alipay answers cancelled), which a second try pays again; a price of 0 places no order. */
@RunWith(RobolectricTestRunner.class)
public class BuyMemberTest {

    @Test
    public void orderIsMadeAndStaysUnpaid() throws Exception {
        Login.as("zhangsan", "123456");
        Screens.install("com.eg.android.AlipayGphone");
        BuyMemberActivity page = AppRoutes.start("/Order/BuyMember", "BecomeMemberType", 1, "isRenewal", false);
        await(() -> text(page.findViewById(R.id.tv_account)).equals("(zhangsan)"));
        // ¥369 is the price with the owned coupon applied; the order's promoCode below must name
        // that coupon.
        assertEquals("¥369", text(page.findViewById(R.id.tv_real_pay_price)));
        assertEquals("一年(赠送1个月)", text(page.findViewById(R.id.tv_one_year)));
        assertEquals("两年(赠送2个月)", text(page.findViewById(R.id.tv_two_year)));

        page.findViewById(R.id.lly_ali_pay).performClick();
        page.findViewById(R.id.tv_buy_member).performClick();
        await(() -> Screens.lastToast().equals("已取消支付"));
        JsonObject order = Orders.latest(10001);
        assertEquals("会员年卡", order.get("productTitle").getAsString());
        assertEquals(369.0, order.get("totalFee").getAsDouble(), 0);
        assertEquals("VIP30", order.get("promoCode").getAsString());
        assertEquals(0, order.get("state").getAsInt());
        assertFalse(page.isFinishing());

        // the same choice again pays the open order instead of making another
        int orders = Orders.count(10001);
        // The second click waits until tv_count_down has text.
        await(() -> text(page.findViewById(R.id.tv_count_down)).length() > 0);
        // Clearing the toasts makes sure the next await matches the second attempt's toast, not
        // the one from the first attempt.
        ShadowToast.reset();
        page.findViewById(R.id.tv_buy_member).performClick();
        await(() -> Screens.lastToast().equals("已取消支付"));
        assertEquals(orders, Orders.count(10001));
    }

    @Test
    public void priceOfNothingPlacesNoOrder() throws Exception {
        Login.as("zhangsan", "123456");
        int before = Orders.count(10001);
        BuyMemberActivity page = AppRoutes.start("/Order/BuyMember", "BecomeMemberType", 3, "isRenewal", false);
        await(() -> text(page.findViewById(R.id.tv_account)).equals("(zhangsan)"));
        page.findViewById(R.id.tv_buy_member).performClick();
        // There is no await here, so the refusal toast must appear during the click itself, with
        // no request made.
        assertEquals("升级高级会员，解锁全部课程", Screens.lastToast());
        assertEquals(before, Orders.count(10001));
    }

    @Test
    public void huabeiPeriodsAreChosenByTheirNames() throws Exception {
        Login.as("lisi", "abc12345");
        BuyMemberActivity page = AppRoutes.start("/Order/BuyMember", "BecomeMemberType", 2, "isRenewal", false);
        await(() -> text(page.findViewById(R.id.tv_account)).equals("(lisi)"));
        // The two-year plan is tapped by whatever text tv_two_year currently shows, so the label
        // need not be hard-coded.
        tap(page.getWindow().getDecorView(), text(page.findViewById(R.id.tv_two_year)));
        tap(page.getWindow().getDecorView(), "花呗分期");
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "6期");
        // The hint ending in "6期" shows the choice reached the page. The next line checks that the
        // dialog closed itself.
        await(() -> text(page.findViewById(R.id.tv_ant_hint)).endsWith("6期"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void upgradeRuleIsNotOfferedToANewBuyer() throws Exception {
        Login.as("zhangsan", "123456");
        BuyMemberActivity page = AppRoutes.start("/Order/BuyMember", "BecomeMemberType", 1, "isRenewal", false);
        await(() -> text(page.findViewById(R.id.tv_account)).equals("(zhangsan)"));
        // Waiting for the price ensures the rule's absence is checked on a loaded page, not on an
        // empty one.
        await(() -> text(page.findViewById(R.id.tv_real_pay_price)).equals("¥369"));
        assertFalse(com.zenlavex.testing.Ui.texts(page.getWindow().getDecorView()).contains("升级规则"));
    }

    @Test
    public void upgradeTaxIsJudgedAgainstTheChosenPlan() throws Exception {
        // This object is live server data, so raising membersUpgrade to 40 takes effect on the
        // page's next request.
        JsonObject taxes = TestServer.get().data.section("orders").getAsJsonObject("memberTaxPoints");
        taxes.addProperty("membersUpgrade", 40);
        try {
            Login.as("chenyi", "123456");
            BuyMemberActivity page = AppRoutes.start("/Order/BuyMember", "BecomeMemberType", 3, "isRenewal", true);
            await(() -> text(page.findViewById(R.id.tv_account)).equals("(chenyi)"));
            await(() -> text(page.findViewById(R.id.tv_real_pay_price)).length() > 0);
            // the one-year upgrade (500 - 100 - 399 * 100 / 365 = 290.68) is 58% of its list price 500, not below 40%: no tax
            assertEquals("¥290.68", text(page.findViewById(R.id.tv_real_pay_price)));
            assertEquals(View.GONE, page.findViewById(R.id.lly_tax_point).getVisibility());
        } finally {
            // Writing the value back in finally keeps the 40 threshold from leaking into other
            // tests when an assertion fails.
            taxes.addProperty("membersUpgrade", 0);
        }
    }

    /** Taps the shown words: the view that holds them and takes the tap. */
    static void tap(View root, String words) {
        View v = Screens.withText(root, words);
        while (v != null && !v.isClickable()) v = v.getParent() instanceof View ? (View) v.getParent() : null;
        // Fails with the words in the message if the text is missing, no clickable ancestor
        // exists, or the target is hidden.
        assertTrue("nothing to tap at " + words, v != null && v.isShown());
        v.performClick();
        await(() -> true);
    }
}
