/*
 * Exercises course checkout against the stub TestServer: the native checkout with WeChat, a
 * discount that ends mid-checkout, an already bought course, the web checkout whose HTML calls
 * back into the app through QdJavascriptInterface, the group-buy button, and the empty coupon
 * dialog. Each test logs in, opens a screen through AppRoutes, waits with await for the data to
 * render, then checks the screen and the orders that the server recorded. The discount test edits
 * the server's course data in place and undoes the edit in finally.
 */
package com.zenlavex.order;

import static com.zenlavex.testing.Screens.await;
import static com.zenlavex.testing.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonObject;
import com.zenlavex.common.helper.QdJavascriptInterface;
import com.zenlavex.common.helper.ScenesJumpHelper;
import com.zenlavex.common.ui.act.CommonWebViewActivity;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.event.pay.PayResultEvent;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.order.ui.act.BuyCourseActivity;
import com.zenlavex.testing.Orders;
import com.zenlavex.testing.AppRoutes;
import com.zenlavex.testing.Login;
import com.zenlavex.testing.Screens;
import com.zenlavex.testing.TestServer;
import com.zenlavex.stubserver.Data;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** M6: buying a course through WeChat or the web checkout sends the pay request and the order stays unpaid (no WeChat answers here); a course bought already needs no payment. */
@RunWith(RobolectricTestRunner.class)
public class BuyCourseTest {

    @Test
    public void weChatRequestLeavesTheOrderUnpaid() throws Exception {
        Login.as("zhangsan", "123456");
        Screens.install("com.tencent.mm");
        BuyCourseActivity page = AppRoutes.start("/Order/BuyCourse", "courseId", 102, "playType", 3);
        await(() -> text(page.findViewById(R.id.tv_course_title)).equals("数据分析实战"));
        // The ¥299 shown here is the same amount that totalFee must hold once the order exists.
        assertEquals("¥299", text(page.findViewById(R.id.tv_real_pay_price)));

        page.findViewById(R.id.tv_buy_course).performClick();
        // No WeChat answer ever comes, so the test waits for the cached WeChat pay type to reach
        // 0xFF02 instead of waiting for a toast.
        await(() -> PmCacheHelper.getInstance().getWeChatNowPayType() == 0xFF02);
        JsonObject order = Orders.latest(10001);
        assertEquals(102, order.get("productId").getAsInt());
        // A delta of 0 requires the stored fee to match exactly.
        assertEquals(299.0, order.get("totalFee").getAsDouble(), 0);
        assertEquals(0, order.get("state").getAsInt());
        assertFalse(page.isFinishing());
    }

    /** The time-limited discount ends while the checkout is open; the order info reloaded after a payment result charges the full price. */
    @Test
    public void endedDiscountIsNoLongerSubtractedOnReload() throws Exception {
        Login.as("lisi", "abc12345");
        BuyCourseActivity page = AppRoutes.start("/Order/BuyCourse", "courseId", 103, "playType", 4);
        await(() -> text(page.findViewById(R.id.tv_course_title)).equals("用户增长直播课"));
        assertEquals("¥49", text(page.findViewById(R.id.tv_real_pay_price)));

        // Data.find returns course 103's object inside the live server data, so editing it changes
        // what the server serves on the next request.
        JsonObject price = Data.find(TestServer.get().data.list("courses"), "id", 103).getAsJsonObject("coursePrice");
        // A discount end time one second in the past ends the discount. The shown price then goes
        // from ¥49 to the full ¥99.
        price.addProperty("discountEndTime", System.currentTimeMillis() - 1000);
        try {
            // The result event is posted straight onto RxBus, so the reload runs without any pay
            // client.
            RxBus.getInstance().post(new PayResultEvent(65283));
            await(() -> text(page.findViewById(R.id.tv_real_pay_price)).equals("¥99"));
        } finally {
            // Removing the added key brings the discount back for later tests, even when the await
            // above fails.
            price.remove("discountEndTime");
        }
    }

    @Test
    public void boughtCourseNeedsNoPayment() throws Exception {
        Login.as("zhangsan", "123456");
        // The order count is taken before opening the checkout. An unchanged count afterwards
        // shows that no order was made.
        int before = Orders.count(10001);
        BuyCourseActivity page = AppRoutes.start("/Order/BuyCourse", "courseId", 101, "playType", 0);
        // For course 101 the checkout is expected to finish by itself.
        await(page::isFinishing);
        assertEquals(before, Orders.count(10001));
    }

    /** The course page's buy button opens the web checkout, which makes the order; its page pays through the app's bridge, and Alipay answers cancelled. */
    @Test
    public void webCheckoutPaysThroughTheBridge() throws Exception {
        Login.as("zhangsan", "123456");
        Screens.install("com.eg.android.AlipayGphone");
        // buyCourse stands in for the course page's buy button. startNext then starts the activity
        // that it requested.
        ScenesJumpHelper.buyCourse(102, -1);
        CommonWebViewActivity web = AppRoutes.startNext();
        ShadowWebView page = shadowOf(web.getBinding().webContent);
        String html;
        // The shadow WebView runs no page, so the HTML is fetched from the loaded URL over a real
        // connection. Try-with-resources closes the stream.
        try (InputStream in = new URL(page.getLastLoadedUrl()).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // The page must contain the bridge call with these arguments. The test then makes that
        // call itself, as the page's script would. The HTML is the failure message.
        assertTrue(html, html.contains("qdJsBridge.goAppPay(1,102,299)"));

        ((QdJavascriptInterface) page.getJavascriptInterface(QdJavascriptInterface.alias)).goAppPay(1, 102, 299);
        await(() -> Screens.lastToast().equals("已取消支付"));
        JsonObject order = Orders.latest(10001);
        assertEquals(102, order.get("productId").getAsInt());
        assertEquals(0, order.get("state").getAsInt());
    }

    /** A course page's group button checks out at the group price of the course's share settings. */
    @Test
    public void groupButtonChecksOutAtTheGroupPrice() throws Exception {
        Login.as("lisi", "abc12345");
        Activity course = AppRoutes.start("/Course/LiveCourse", "courseId", 103);
        // The button's text already carries the group price, so it is awaited before tapping.
        await(() -> Screens.withText(course.getWindow().getDecorView(), "发起拼团 ¥29") != null);
        BuyMemberTest.tap(course.getWindow().getDecorView(), "发起拼团 ¥29");
        CommonWebViewActivity web = AppRoutes.startNext();
        String html;
        try (InputStream in = new URL(shadowOf(web.getBinding().webContent).getLastLoadedUrl()).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // Both the amount shown and the bridge call must use the group price 29, not the course's
        // own price.
        assertTrue(html, html.contains("实付：¥29.0") && html.contains("qdJsBridge.goAppPay(0,103,29)"));
    }

    /** A buyer with no coupon for the course taps the coupon row; the dialog says there is none. */
    @Test
    public void couponDialogWithNoCouponSaysSo() throws Exception {
        Login.as("zhangsan", "123456");
        BuyCourseActivity page = AppRoutes.start("/Order/BuyCourse", "courseId", 102, "playType", 3);
        await(() -> text(page.findViewById(R.id.tv_course_title)).equals("数据分析实战"));
        BuyMemberTest.tap(page.getWindow().getDecorView(), "优惠券");
        // The dialog is awaited because it opens only after the coupon row's tap is handled.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View empty = Screens.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "暂无可用优惠券");
        // Finding the text is not enough: the view must also be shown inside the dialog.
        assertTrue("the empty coupon dialog has no words", empty != null && empty.isShown());
    }
}
