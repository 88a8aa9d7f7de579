package com.zenlavex.startschool.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.blwsplayer.BlwsPlayerActivity;
import com.zenlavex.startschool.ui.BuyCourseActivity;
import com.zenlavex.stubserver.Data;
import com.zenlavex.testing.LegacyServer;
import com.zenlavex.testing.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * L13, buying a course from its player: the price with its time-limited offer; an empty promo code
 * is refused, an expired one refuses the order, a valid one takes its amount off the price and the order; paying
 * by Alipay makes an unpaid order that the payment service (a stand-in) answers as cancelled, so
 * the course stays unbought; the page opened again takes that order's code.
 */
@RunWith(RobolectricTestRunner.class)
public class BuyCourseTest {

    @Test
    public void promoCodesAndAnUnpaidOrder() {
        BlwsPlayerActivity player = PlayerTest.openPlayer("lgbuyer", "产品经理", "产品经理入门30讲");
        Screens.untilShown(player.findViewById(R.id.blwsplayer_viewpager), "十年产品经验");
        View buy = player.findViewById(R.id.tv_buy_course);
        assertTrue(buy.isShown());
        Screens.forgetStarted();
        buy.performClick();
        BuyCourseActivity page = Screens.startNext();
        View root = page.getWindow().getDecorView();
        Screens.untilShown(root, "产品经理入门30讲");
        Screens.untilShown(root, "￥99.0");

        // promo codes: an empty one is refused at once, an expired one when the order is made
        EditText code = page.findViewById(R.id.buymember_codeedit);
        page.findViewById(R.id.confirmtv).performClick();
        PlayerTest.untilDialog("邀请码或优惠码不能为空");
        page.findViewById(R.id.zhifublayout).performClick();
        code.setText("160100");
        page.findViewById(R.id.buymember_btn).performClick();
        PlayerTest.untilDialog("优惠码已过期");

        // a valid code shows its row and the price less it; paid by Alipay: an unpaid order at that price, cancelled by the payment service
        code.setText("160101");
        page.findViewById(R.id.confirmtv).performClick();
        Screens.untilShown(page.findViewById(R.id.codereduce_layout), "-￥20.0");
        assertTrue(Screens.texts(page.findViewById(R.id.codereduce_layout)).contains("优惠码优惠"));
        Screens.untilShown(root, "￥79.0");
        page.findViewById(R.id.buymember_btn).performClick();
        Screens.untilToast("取消购买");
        JsonObject order = null;
        for (JsonElement e : LegacyServer.get().data.section("orders").getAsJsonArray("records")) {
            if (e.getAsJsonObject().get("uid").getAsInt() == 10601) order = e.getAsJsonObject();
        }
        assertEquals(101, order.get("productId").getAsInt());
        assertEquals(79.0, order.get("totalFee").getAsDouble(), 0.001);
        assertEquals(0, order.get("state").getAsInt());
        assertFalse(page.isFinishing());
        assertTrue(Screens.texts(root).containsAll(java.util.List.of("￥79.0", "￥199.0", "-￥100.0")));

        // opened again, the page takes the last order's code and price
        page.finish();
        Screens.forgetStarted();
        buy.performClick();
        BuyCourseActivity again = Screens.startNext();
        Screens.untilShown(again.getWindow().getDecorView(), "￥79.0");
        assertEquals("160101", ((EditText) again.findViewById(R.id.buymember_codeedit)).getText().toString());
    }

    /** A knowledge course (type 7) with no time-limited offer: the page shows its list price to pay. */
    @Test
    public void knowledgeCourseWithoutAnOffer() {
        JsonObject price = Data.find(LegacyServer.get().data.list("courses"), "id", 187).getAsJsonObject("coursePrice");
        JsonElement discount = price.get("discountPrice");
        price.addProperty("discountPrice", 0);
        try {
            BuyCourseActivity page = Screens.create(new Intent(RuntimeEnvironment.getApplication(), BuyCourseActivity.class)
                    .putExtra("key_courseId", "187"));
            View root = page.getWindow().getDecorView();
            Screens.untilShown(root, "产品经理成长专辑");
            Screens.settle();
            assertEquals("￥399.0", ((TextView) page.findViewById(R.id.buymember_price_actual)).getText().toString());
        } finally {
            price.add("discountPrice", discount);
        }
    }
}
