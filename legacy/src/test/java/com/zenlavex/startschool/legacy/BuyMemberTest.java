package com.zenlavex.startschool.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.blwsplayer.BlwsPlayerActivity;
import com.zenlavex.startschool.ui.BuyMemberActivity;
import com.zenlavex.testing.LegacyServer;
import com.zenlavex.testing.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * L14, buying membership from a course's "open membership" offer: the member prices of the server's
 * configuration by period; an empty and a wrong promo code are refused, a valid one takes its
 * amount off the order;
 * paying by Alipay makes an unpaid member order, cancelled by the payment service, and the user
 * stays without membership.
 */
@RunWith(RobolectricTestRunner.class)
public class BuyMemberTest {

    /** The page as lg16buyer opens it from a course's player: its "open membership" offer. */
    private static BuyMemberActivity open() {
        BlwsPlayerActivity player = PlayerTest.openPlayer("lg16buyer", "产品经理", "产品经理入门30讲");
        Screens.untilShown(player.findViewById(R.id.blwsplayer_viewpager), "十年产品经验");
        View open = player.findViewById(R.id.tv_open_member);
        assertTrue(open.isShown());
        Screens.forgetStarted();
        open.performClick();
        return Screens.startNext();
    }

    @Test
    public void pricesCodesAndAnUnpaidOrder() {
        BuyMemberActivity page = open();
        View root = page.getWindow().getDecorView();
        Screens.untilShown(root, "￥259.0"); // the ordinary half year, at its discount price
        page.findViewById(R.id.buymember_package2_fralayout).performClick();
        Screens.untilShown(root, "￥399.0");

        // promo codes: an empty and a wrong one are refused
        EditText code = page.findViewById(R.id.buymember_codeedit);
        page.findViewById(R.id.confirmtv).performClick();
        PlayerTest.untilDialog("邀请码或优惠码不能为空");
        code.setText("169999");
        page.findViewById(R.id.confirmtv).performClick();
        PlayerTest.untilDialog("社员邀请码或优惠码错误");

        // a valid code, paid by Alipay: an unpaid member order less the code, cancelled
        code.setText("160102");
        page.findViewById(R.id.zhifublayout).performClick();
        page.findViewById(R.id.buymember_btn).performClick();
        Screens.untilToast("支付失败");
        JsonObject order = null;
        for (JsonElement e : LegacyServer.get().data.section("orders").getAsJsonArray("records")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("uid").getAsInt() == 10601 && o.get("ptype").getAsInt() == 2) order = o;
        }
        assertEquals(12, order.get("validPeriod").getAsInt());
        assertEquals(349.0, order.get("totalFee").getAsDouble(), 0.001);
        assertEquals(0, order.get("state").getAsInt());
        assertFalse(LegacyServer.get().users.memberActive(LegacyServer.get().users.byId(10601)));
    }

    /** The period and the way to pay are chosen by tapping their words: 2年 by Alipay makes a two-year order. */
    @Test
    public void periodAndWayToPayChosenByTappingTheirWords() {
        BuyMemberActivity page = open();
        Screens.untilShown(page.getWindow().getDecorView(), "￥259.0"); // loaded: 半年 at its discount price
        MyJobsTest.tapRow(page, "2年");
        Screens.untilShown(page.getWindow().getDecorView(), "￥699.0");
        assertTrue(page.findViewById(R.id.pack3tick).isShown());
        assertFalse(page.findViewById(R.id.pack2tick).isShown());
        MyJobsTest.tapRow(page, "支付宝支付");
        page.findViewById(R.id.buymember_btn).performClick();
        Screens.untilToast("支付失败"); // Alipay's answer; WeChat would not come here
        JsonObject order = null;
        for (JsonElement e : LegacyServer.get().data.section("orders").getAsJsonArray("records")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("uid").getAsInt() == 10601 && o.get("ptype").getAsInt() == 2) order = o;
        }
        assertEquals(24, order.get("validPeriod").getAsInt());
        assertEquals(699.0, order.get("totalFee").getAsDouble(), 0.001);
    }
}
