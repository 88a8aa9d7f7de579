/*
 * Checks buying a membership by group. With Alipay installed, the group checkout for member type 1
 * shows the group price, group size and term, and paying ends in a cancel toast with an unpaid
 * order on the test server. Opening subject 9001 is expected to produce only the full-group toast.
 */
package com.zenlavex.order;

import static com.zenlavex.testing.Screens.await;
import static com.zenlavex.testing.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.zenlavex.order.ui.act.BuyMemberByGroupActivity;
import com.zenlavex.testing.AppRoutes;
import com.zenlavex.testing.Login;
import com.zenlavex.testing.Orders;
import com.zenlavex.testing.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** M8: opening a membership group at the group price ends with an unpaid group order (Alipay answers cancelled); a full group takes no one. */
@RunWith(RobolectricTestRunner.class)
public class BuyMemberByGroupTest {

    @Test
    public void groupOrderStaysUnpaid() {
        Login.as("zhangsan", "123456");
        Screens.install("com.eg.android.AlipayGphone");
        BuyMemberByGroupActivity page = AppRoutes.start("/Order/BuyMemberByGroup", "subjectId", 0, "memberType", 1);
        // The group price loads asynchronously, so the test waits for non-empty text before
        // asserting exact values.
        await(() -> !text(page.findViewById(R.id.tv_group_price)).isEmpty());
        assertEquals("¥199", text(page.findViewById(R.id.tv_group_price)));
        assertEquals("3人拼团", text(page.findViewById(R.id.tv_group_people_num)));
        assertEquals("一年", text(page.findViewById(R.id.tv_member_time)));

        page.findViewById(R.id.lly_ali_pay).performClick();
        page.findViewById(R.id.tv_buy_member).performClick();
        await(() -> Screens.lastToast().equals("已取消支付"));
        JsonObject order = Orders.latest(10001);
        // The "PT" prefix of the order number is how the test tells the group order apart. Its fee
        // must equal the 199 shown.
        assertTrue(order.get("orderno").getAsString().startsWith("PT"));
        assertEquals(199.0, order.get("totalFee").getAsDouble(), 0);
        assertEquals(0, order.get("state").getAsInt());
    }

    @Test
    public void fullGroupTakesNoOne() {
        Login.as("zhangsan", "123456");
        // No memberType extra is passed here; only the subject id matters for the toast.
        AppRoutes.start("/Order/BuyMemberByGroup", "subjectId", 9001);
        await(() -> Screens.lastToast().equals("该团已满员，请开新团"));
    }
}
