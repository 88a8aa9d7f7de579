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
import com.zenlavex.startschool.ui.MainActivity;
import com.zenlavex.testing.LegacyServer;
import com.zenlavex.testing.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * L14, buying membership from a course's "open membership" offer: a new buyer starts on the ordinary
 * year, with the member prices of the server's configuration by period; an empty and a wrong promo
 * code are refused, a valid one takes its amount off the price and the order;
 * paying by Alipay makes an unpaid member order, cancelled by the payment service, and the user
 * stays without membership.
 */
@RunWith(RobolectricTestRunner.class)
public class BuyMemberTest {

    /** The page as lgbuyer opens it from a course's player: its "open membership" offer. */
    private static BuyMemberActivity open() {
        BlwsPlayerActivity player = PlayerTest.openPlayer("lgbuyer", "产品经理", "产品经理入门30讲");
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
        Screens.untilShown(root, "￥399.0"); // a new buyer starts on the ordinary year, at its discount price
        assertTrue(page.findViewById(R.id.pack2tick).isShown());
        assertFalse(page.findViewById(R.id.pack1tick).isShown());
        assertTrue(Screens.texts(root).containsAll(List.of("半年", "1年(多送1个月)", "2年(多送2个月)")));

        // promo codes: an empty and a wrong one are refused
        EditText code = page.findViewById(R.id.buymember_codeedit);
        page.findViewById(R.id.confirmtv).performClick();
        PlayerTest.untilDialog("邀请码或优惠码不能为空");
        code.setText("169999");
        page.findViewById(R.id.confirmtv).performClick();
        PlayerTest.untilDialog("社员邀请码或优惠码错误");

        // a valid code takes its amount off at once, with no dialog; paid by Alipay: an unpaid member order at that price
        code.setText("160102");
        int dialogs = ShadowDialog.getShownDialogs().size();
        page.findViewById(R.id.confirmtv).performClick();
        Screens.untilShown(page.findViewById(R.id.codereduce_layout), "-￥50.0");
        Screens.untilShown(root, "￥349.0");
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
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
        Screens.untilShown(page.getWindow().getDecorView(), "￥399.0"); // loaded: 1年 at its discount price
        MyJobsTest.tapRow(page, "2年(多送2个月)");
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

    /** A member renews from the "my" tab: the page opens on his tier with the renewal discount and no code row. */
    @Test
    public void aMemberRenewsWithoutACode() {
        MainActivity main = AccountTest.loggedIn("lgmember", "123456");
        main.findViewById(R.id.main_user_ktsy_setitemlayout).performClick();
        BuyMemberActivity page = Screens.startNext();
        Screens.until("the renewal discount", () -> page.findViewById(R.id.membercontinue_reduce_layout).isShown());
        assertFalse(page.findViewById(R.id.buymember_codelayout).isShown());
        assertTrue(page.findViewById(R.id.buymember_viptick).isShown());
    }
}
